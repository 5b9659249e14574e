package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.mvp.model.Position;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import q.E;
import q.r_2;

/**
 * Observer for a single Position. Unlike BaseNetworkObserver, failures never show an error dialog.
 * They only hide loading and, on a 401, notify the view.
 */
public abstract class PositionObserver extends g.c.f.a_2<Position>
{
    private WeakReference<BaseView> viewRef;
    private Position position;


    public PositionObserver(BaseView baseView, Position position)
    {
        this.viewRef = new WeakReference<>(baseView);
        // This position is stored but never read in this class. onPositionReceived gets the
        // emitted value instead.
        this.position = position;
    }

    @Override
    public void d()
    {
    }

    @Override
    public void b(Position position)
    {
        if(viewRef.get() != null)
            ((BaseView)viewRef.get()).hideLoading();
        onPositionReceived(position);
    }

    protected abstract void onPositionReceived(Position position);

    @Override
    public void a(Throwable e)
    {
        BaseView view = viewRef.get();
        if(e instanceof r_2)
        {
            E errorResponse = ((r_2)e).a();
            int errorCode = errorResponse.b();
            // Only a 401 reaches the view. All other HTTP codes and network errors are dropped
            // without a message.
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
