package com.cynetor.vncore.error;

import org.json.JSONObject;

/**
 * An error handed to the client: its code, a text to show, and for a failed request the HTTP
 * status and body. The exception that caused it, if any, is the cause.
 */
public class VNError extends Exception {

    private final VNErrorCode errorCode;
    private final String description;
    private final String responseString;
    private final int statusCode;

    protected VNError(Throwable cause, VNErrorCode errorCode, String description, String responseString, int statusCode) {
        super(description, cause);
        this.errorCode = errorCode;
        this.description = description;
        this.responseString = responseString;
        this.statusCode = statusCode;
    }

    public static VNError buildCartValidationError(VNErrorCode errorCode, String description) {
        return new VNError(null, errorCode, description, null, 0);
    }

    /**
     * Without a description, the text comes from the body's "message" or "error" entry when the
     * body is a JSON object, else from the body itself, else from the cause.
     */
    public static VNError buildServerResponseError(Exception cause, VNErrorCode errorCode, String description,
                                                   String responseString, int statusCode) {
        String text = description;
        if (text == null && responseString != null) {
            JSONObject body = null;
            try {
                body = new JSONObject(responseString);
            } catch (Exception e) {
                // not a JSON object
            }
            if (body != null) {
                text = body.optString("message", body.optString("error", null));
            }
            if (text == null || text.isEmpty()) {
                text = responseString;
            }
        }
        if ((text == null || text.isEmpty()) && cause != null) {
            text = cause.toString();
        }
        return new VNError(cause, errorCode, text, responseString, statusCode);
    }

    public String getDescription() {
        return description;
    }

    public VNErrorCode getCode() {
        return errorCode;
    }

    public String getResponseString() {
        return responseString;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
