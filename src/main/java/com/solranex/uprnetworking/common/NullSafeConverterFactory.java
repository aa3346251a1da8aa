/*
 * Retrofit converter factory that wraps the next response-body converter, so that an empty body
 * becomes null instead of reaching that converter.
 */
package com.solranex.uprnetworking.common;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> convertBody(delegate, body);
    }

    private static Object convertBody(Converter<ResponseBody, ?> delegateConverter, ResponseBody body) throws IOException {
        // Only a declared length of 0 counts as empty; an unknown length of -1 still goes to the
        // delegate.
        if (body.contentLength() == 0) {
            return null;
        }
        return delegateConverter.convert(body);
    }
}
