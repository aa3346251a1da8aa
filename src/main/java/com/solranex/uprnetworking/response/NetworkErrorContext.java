package com.solranex.uprnetworking.response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A response that also carries the body of a failed call, parsed into the error type given as the
 * type argument, e.g. {@code class CardResponse extends NetworkErrorContext<ErrorResponse>}.
 * Only SimpleApiResponse error types are parsed. transient keeps both out of the Gson output.
 */
public class NetworkErrorContext<E> extends ApiResponse {

    transient Class inferredNetworkErrorResponseClass;

    transient SimpleApiResponse networkErrorResponse;

    /**
     * The error type, read once from the subclass's type argument; null when it is not a class.
     */
    public Class<?> getNetworkErrorResponseClass() {
        if (inferredNetworkErrorResponseClass == null) {
            Class<?> clazz = getClass();
            while (clazz.getSuperclass() != null && clazz.getSuperclass() != NetworkErrorContext.class) {
                clazz = clazz.getSuperclass();
            }
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    inferredNetworkErrorResponseClass = (Class<?>) argument;
                }
            }
        }
        return inferredNetworkErrorResponseClass;
    }

    /**
     * Parses the error body into the error type; null when it is not a SimpleApiResponse type or
     * the body does not parse.
     */
    public void setNetworkErrorResponse(String errorBody) {
        Class<?> errorClass = getNetworkErrorResponseClass();
        if (errorClass != null && SimpleApiResponse.class.isAssignableFrom(errorClass)) {
            networkErrorResponse = (SimpleApiResponse) GsonObject.fromJson(errorBody, errorClass);
        } else {
            networkErrorResponse = null;
        }
    }

    @SuppressWarnings("unchecked")
    public E getNetworkErrorResponse() {
        return (E) networkErrorResponse;
    }
}
