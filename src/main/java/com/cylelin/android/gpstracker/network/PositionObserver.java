/*
 * Observer for a Position stream that hides the view's loading indicator and passes each emitted
 * Position to onPositionReceived. Errors are never shown to the user: a 401 calls the view's
 * onUnauthorized, and every error hides loading. Like the other observers it holds the view weakly
 * and skips UI calls once it is gone.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.mvp.model.Position;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.HttpException;

public abstract class PositionObserver extends io.reactivex.observers.DisposableObserver<Position>
{
    private WeakReference<BaseView> viewRef;
    private Position position;


    public PositionObserver(BaseView baseView, Position position)
    {
        this.viewRef = new WeakReference<>(baseView);
        this.position = position;
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onNext(Position position)
    {
        // Hides loading before the subclass handles the position, so any loading state it starts
        // is not cleared afterwards.
        if(viewRef.get() != null)
            ((BaseView)viewRef.get()).hideLoading();
        onPositionReceived(position);
    }

    protected abstract void onPositionReceived(Position position);

    @Override
    public void onError(Throwable e)
    {
        BaseView view = viewRef.get();
        if(e instanceof HttpException)
        {
            Response errorResponse = ((HttpException)e).response();
            int errorCode = errorResponse.code();
            // Only a 401 reaches the view; other HTTP codes, timeouts and I/O failures just end
            // the loading state below.
            if(errorCode == 401 && view != null)
                ((BaseView)view).onUnauthorized();
        }
        else if(!(e instanceof SocketTimeoutException) && !(e instanceof IOException))
            e.getMessage();

        if(view != null) {
            ((BaseView)view).hideLoading();
        }
    }
}
