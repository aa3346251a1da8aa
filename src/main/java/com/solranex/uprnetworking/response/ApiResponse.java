package com.solranex.uprnetworking.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.common.ErrorResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Base class of the API responses; each one carries an HTTP Status Code.
 */
public abstract class ApiResponse extends GsonObject {

    /**
     * This is the HTTP Status Code that was returned upon this network request.
     * <br/>
     * NOTE: It is a separate property from {@link StatusCodeResponse#getStatusCode()}.
     */
    @SerializedName("HttpStatusCode")
    Integer httpStatusCode;

    /**
     * transient keeps both out of Java serialization and out of Gson output, so they are null on
     * any instance read back from JSON or a stream.
     */
    transient Response newResponse;
    transient Throwable throwable;

    /**
     * Returns null when networkResponse or its errorBody() is null, when reading throws IOException, when
     * the text is null or empty, or when it is not valid ErrorResponse JSON.
     */
    public ErrorResponse getHttpErrorResponse(Response networkResponse) {
        String responseString = null;
        try {
            if (networkResponse != null && networkResponse.errorBody() != null) {
                responseString = networkResponse.errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(responseString)) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(responseString, ErrorResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public Integer getHttpStatusCode() {
        return httpStatusCode;
    }

    public Response getNewResponse() {
        return newResponse;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isHttpStatusCodeSuccess() {
        return HttpStatusUtils.isSuccess(httpStatusCode);
    }

    public void setHttpStatusCode(final Integer httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setNewResponse(Response newResponse) {
        this.newResponse = newResponse;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

}
