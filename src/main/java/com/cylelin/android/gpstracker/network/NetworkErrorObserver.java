/*
 * Variant of BaseNetworkObserver whose error handling neither parses the body of non-401 4xx
 * responses nor calls onUnauthorized on a 401. Success handling and the weak view reference come
 * from the base class, so subclasses still implement handleSuccess and onNext still hides loading
 * first.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;
import retrofit2.HttpException;

public abstract class NetworkErrorObserver<T> extends BaseNetworkObserver<T>
{
    public NetworkErrorObserver(BaseView baseView)
    {
        super(baseView);
    }

    @Override
    public void onError(Throwable e)
    {
        String errorMessage = "";
        String errorTitle = "Error";
        BaseView view = getViewRef().get();
        if(e instanceof HttpException)
        {
            Response errorResponse = ((HttpException)e).response();
            int errorCode = errorResponse.code();
            // A 401 still shows the error body text when it is non-empty, but the view's
            // unauthorized callback is not triggered here.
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

            }
            else if(errorCode >= 400 && errorCode < 500)
            {
                // Any other 4xx gets this fixed text; the server's message is not read.
                errorMessage = "Something wrong happened during call";
            }
            else if (errorCode >= 500 && errorCode < 600)
                errorMessage = "Something wrong happened in the server";
            else
                errorMessage = "Something wrong happened";
        }
        else if(e instanceof SocketTimeoutException)
        {
            // Kept ahead of the IOException branch because SocketTimeoutException is a subclass of
            // it.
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

        if(view != null) {
            ((BaseView)view).hideLoading();
            ((BaseView)view).showError(errorTitle, errorMessage);
        }
    }
}
