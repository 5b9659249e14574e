/*
 * Base RxJava observer for network calls that hides the view's loading indicator and turns
 * failures into an error title and message shown on a BaseView. Subclasses supply handleSuccess,
 * which onNext calls after hiding loading; onError sorts the Throwable into HTTP status ranges,
 * timeouts, other I/O failures and everything else. The view is held through a WeakReference, so
 * every UI call first checks that it is still reachable and nothing is shown once it is gone.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.HttpException;

public abstract class BaseNetworkObserver<T> extends io.reactivex.observers.DisposableObserver<T>
{
    /**
     * A weak reference does not keep the view reachable while a call is pending; getViewRef
     * exposes it to subclasses.
     */
    private WeakReference<BaseView> viewRef;

    public BaseNetworkObserver(BaseView baseView)
    {
        this.viewRef = new WeakReference<>(baseView);
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable e)
    {
        String errorMessage = "";
        String errorTitle = "Error";
        // Read once so the same view instance, or null, is used for both the 401 callback and the
        // final error display.
        BaseView view = viewRef.get();
        if(e instanceof HttpException)
        {
            Response errorResponse = ((HttpException)e).response();
            int errorCode = errorResponse.code();
            // A 401 starts from the fixed text, switches to the error body when it is non-empty,
            // and tells the view it is unauthorized before the error below is shown; a failed body
            // read keeps the fixed text.
            if(errorCode == 401)
            {
                errorMessage = "You don't have permission to access this resource";
                try
                {
                    String message = errorResponse.errorBody().string();
                    if(!message.isEmpty())
                        errorMessage = message;
                }
                catch(IOException ex)
                {
                }

                if(view != null)
                    ((BaseView)view).onUnauthorized();
            }
            else if(errorCode >= 400 && errorCode < 500)
            {
                // Other 4xx codes take their message from the body, stripped of the server's
                // exception suffix.
                errorMessage = extractErrorMessage(errorResponse);
            }
            else if (errorCode >= 500 && errorCode < 600)
                errorMessage = "Something wrong happened in the server";
            else
                errorMessage = "Something wrong happened";
        }
        else if(e instanceof SocketTimeoutException)
        {
            // SocketTimeoutException is itself an IOException, so this branch has to come before
            // the IOException one or timeouts would be reported as network errors.
            errorMessage = "It's taking too time to get the response";
            errorTitle = "Timeout";
        }
        else if(e instanceof IOException)
        {
            errorMessage = "Unable to make Network call";
            errorTitle = "Network error";
        }
        else
            errorMessage = e.getMessage();

        // Runs for every error kind, after any onUnauthorized call, so loading is hidden and the
        // error shown even when the message is a default.
        if(view != null) {
            ((BaseView)view).hideLoading();
            ((BaseView)view).showError(errorTitle, errorMessage);
        }
    }

    // Cuts the server's exception suffix off the error body
    private String extractErrorMessage(Response errorResponse)
    {
        String bodyError;
        // Kept when the body holds none of the four markers or cannot be read. Example: a body of
        // Duplicate entry 'x' for key 'uk_device_uniqueid' -
        // MySQLIntegrityConstraintViolationException is cut to Duplicate entry 'x' for key
        // 'uk_device_uniqueid' and then becomes Duplicate entry 'x' for key 'IMEI'.
        bodyError = "Something wrong happened during call";
        try
        {
            String message = errorResponse.errorBody().string();
            // Each branch keeps only the text before the marker's first occurrence; markers are
            // tested in this order, so a body containing several is cut at the first one matched
            // here.
            if (message.contains(" - SecurityException"))
            {
                int index = message.indexOf(" - SecurityException");
                bodyError = message.substring(0, index);
            }
            else if(message.contains(" - MySQLIntegrityConstraintViolationException"))
            {
                int index = message.indexOf(" - MySQLIntegrityConstraintViolationException");
                bodyError = message.substring(0, index);
                bodyError = translateErrorKeys(bodyError);
            }
            else if(message.contains(" - IllegalArgumentException"))
            {
                int index = message.indexOf(" - IllegalArgumentException");
                bodyError = message.substring(0, index);
            }
            else if(message.contains(" - RuntimeException"))
            {
                int index = message.indexOf(" - RuntimeException");
                bodyError = message.substring(0, index);
            }

            System.out.println(bodyError);
        }
        catch(IOException ex)
        {
        }
        return bodyError;
    }

    // Replaces database unique-key names with readable field names
    private String translateErrorKeys(String bodyError)
    {
        // Because of the else-if chain only the first matching key is translated, though replace
        // swaps every occurrence of that key.
        if(bodyError.contains("uk_device_uniqueid"))
            bodyError = bodyError.replace("uk_device_uniqueid", "IMEI");
        else if(bodyError.contains("uk_user_username"))
            bodyError = bodyError.replace("uk_user_username", "Username");
        else if(bodyError.contains("uk_user_email"))
            bodyError = bodyError.replace("uk_user_email", "Email");
        return bodyError;
    }

    protected abstract void handleSuccess(T element);

    @Override
    public void onNext(T element)
    {
        // Loading is hidden before the element reaches the subclass, so handleSuccess can start a
        // new loading state without it being cleared afterwards.
        if(viewRef.get() != null)
            ((BaseView)viewRef.get()).hideLoading();
        handleSuccess(element);
    }

    public WeakReference<BaseView> getViewRef()
    {
        return viewRef;
    }
}
