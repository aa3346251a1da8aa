/*
 * Base for typed API calls: a subclass passes its response class, tag, priority, retry limit and
 * body. The success and failure handlers turn a Retrofit result into an ApiResponse, which is
 * stored under the tag. A success is saved as given. A failure builds a new instance of the
 * response class by reflection and marks it with the HTTP status, or with -1 or -2. onResponse
 * records the current time, which is saved with each stored response, so it has to run before a
 * handler for that handler's record to carry a time.
 */
package com.solranex.uprnetworking.request;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.response.ApiResponse;
import com.solranex.uprnetworking.response.HttpStatusUtils;
import com.solranex.uprnetworking.response.NetworkErrorContext;
import com.solranex.uprnetworking.response.SimpleApiResponse;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public abstract class ApiRequest<T extends ApiResponse>
{
    ////////////////////////////////////
    /////////////// Tag ////////////////
    ////////////////////////////////////
    private static final String logTag = "d";


    /**
     * Null until onResponse has run at least once.
     */
    protected Long getResponseTimeMillis()
    {
        return responseTimeMillis;
    }

    /**
     * Call whose execute, request and clone return null and whose enqueue and cancel do nothing,
     * so a callback passed to it never fires.
     */
    static private class NoOpCall<E> implements Call<E>
    {

        @Override
        public Response<E> execute() throws IOException
        {
            return null;
        }

        @Override
        public void enqueue(Callback<E> callback)
        {

        }

        @Override
        public Request request()
        {
            return null;
        }

        public Call<E> clone()
        {
            return null;
        }

        public boolean isCanceled()
        {
            return false;
        }

        public void cancel()
        {

        }

        public boolean isExecuted()
        {
            return false;
        }

        public okio.Timeout timeout()
        {
            return okio.Timeout.NONE;
        }
    }

    // no-op implementation of Call
    public static final Call emptyCall = new NoOpCall<>();

    /**
     * Casts the single shared no-op instance to the caller's type instead of creating a new Call
     * each time.
     */
    public static final <F> Call<F> createEmptyCall()
    {
        return (Call<F>) emptyCall;
    }

    private final int retryLimit;
    private final BaseRequest body;
    private final int priority;
    private final String tag;
    private final String className;
    /**
     * Needs an accessible no-argument constructor, because handleFailure creates error responses
     * from it by reflection.
     */
    private Class<T> responseClass;
    private Long responseTimeMillis;

    protected ApiRequest(Class<T> responseClass, String tag, int priority, int retryLimit, BaseRequest body)
    {
        this.responseClass = responseClass;
        this.tag = tag;
        // Built from the runtime subclass, so each concrete request gets its own sender tag.
        this.className = NetworkUtils.generateSenderTag(getClass());
        this.priority = priority;

        this.retryLimit = retryLimit;

        this.body = body;
    }

    private static void showToast(Context context, StringBuilder message)
    {
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
    }

    private void saveResponse(Context context, ApiResponse response)
    {
        String tag = getTag();

        // A null tag means the response is not stored at all.
        if (tag != null)
        {
            NetworkUtils.storeResponse(context, getBody(), response, tag, getClassName(), getResponseTimeMillis());
        }
    }

    ////////////////////////////////////////
    /////////////// Getters ////////////////
    ////////////////////////////////////////

    protected int getRetryLimit()
    {
        return retryLimit;
    }

    protected BaseRequest getBody()
    {
        return body;
    }

    /**
     * Returns the priority of this request.
     */
    protected int getPriority()
    {
        return priority;
    }

    /**
     * Returns the class name of the originating class.
     */
    public String getClassName()
    {
        return className;
    }

    /**
     * Returns the tag of the originating class.
     */
    protected String getTag()
    {
        return tag;
    }

    public abstract RequestInfo getListener();

    /**
     * Handles successful replies.
     *
     * @param context          The Context passed in.
     * @param successResponse The response object.
     */
    protected final void handleSuccess(Context context, ApiResponse successResponse)
    {
        deliverSuccess(context, successResponse, false);
    }

    /**
     * Only logs and stores the response; it makes no other callback here.
     */
    public final void deliverSuccess(Context context, ApiResponse successResponse, boolean isMock)
    {
        Timber.tag(logTag).i("handleSuccess");

        // save the response
        saveResponse(context, successResponse);
    }

    /**
     * Handles success and failure replies
     *
     * @param context         The Context passed in.
     * @param response        The response of the failed call, or null.
     * @param nonregularError The Throwable of the failure.
     */
    protected final void handleFailure(Context context, Response<T> response, Throwable nonregularError)
    {
        Timber.tag(logTag).d("handleFailure: class = %s", responseClass.getSimpleName());
        Timber.tag(logTag).d("handleFailure: error = %s", response);

        ApiResponse errorResponse = null;

        try
        {
            // If instantiation throws, the catch below logs it and errorResponse stays null for
            // the save at the end.
            errorResponse = responseClass.newInstance();

            if (response != null)
            {
                int code = response.code();
                // A non-success code keeps the real status, such as 404; a success code that
                // reaches this method is marked -2 instead.
                if (!HttpStatusUtils.isSuccess(code))
                {
                    errorResponse.setHttpStatusCode(code);
                    errorResponse.setNewResponse(response);

                    // In debug mode a long toast shows the response class name, then a line such
                    // as "404: Not Found".
                    if (NetworkManager.getInstance().getNetworkDelegate().isDebug())
                    {
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append(errorResponse.getClass().getSimpleName());
                        errorMessage.append("\n");
                        errorMessage.append(response.code());
                        errorMessage.append(": ");
                        errorMessage.append(response.message());

                        // Toasts must be shown from the main thread, so the toast is posted to the
                        // context's main looper in case this runs elsewhere.
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post(() -> showToast(context, errorMessage));
                    }
                }
                else
                {
                    errorResponse.setHttpStatusCode(-2);
                    errorResponse.setNewResponse(response);
                }
            }
            else
            {
                // -1 marks a failure that came with no Response object at all.
                errorResponse.setHttpStatusCode(-1);
            }

            if (errorResponse instanceof NetworkErrorContext)
            {
                NetworkErrorContext networkErrorContext = (NetworkErrorContext) errorResponse;

                try {
                    Class<?> networkErrorResponseClass = networkErrorContext.getNetworkErrorResponseClass();
                    // The raw error body is copied only when the declared error class is a
                    // SimpleApiResponse subtype and a response exists.
                    if (networkErrorResponseClass != null && SimpleApiResponse.class.isAssignableFrom(networkErrorResponseClass))
                    {
                        if (response != null)
                        {
                            networkErrorContext.setNetworkErrorResponse(response.errorBody().string());
                        }
                    }
                } catch (Exception e)
                {
                    // Any exception while reading the body, including one from a null errorBody,
                    // leaves an empty string instead.
                    networkErrorContext.setNetworkErrorResponse("");
                }
            }

            // The throwable is attached whatever the status; it may be null for a plain HTTP
            // error.
            errorResponse.setThrowable(nonregularError);
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            Timber.e(e);
        }

        // Save last failure response
        saveResponse(context, errorResponse);
    }


    public void onResponse(Retrofit response)
    {
        // Wall-clock time that saveResponse passes along with every response stored afterwards.
        responseTimeMillis = System.currentTimeMillis();
    }
}
