package com.solranex.coredatalayer.network.retrofitConverters

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A converter factory that maps an empty response body to null instead of passing it to the
 * next converter.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    /**
     * Converts the body with the delegate. If body is empty, returns null.
     * @param delegate A converter for the delegate factory
     * @param body The response body to convert
     * @return Converted Response body or null if body empty
     * */
    private fun convertBody(delegate: Converter<ResponseBody, Any>, body: ResponseBody): Any? =
        if (body.contentLength() == 0L) null else delegate.convert(body)

    /**
     * Creates a converter used by the retrofit instance to modify the response body before it reaches
     * its callback
     * @param type A type of the data being requested
     * @param annotations A list of annotations assigned for a method's return value
     * @param retrofit The retrofit instance
     * @return A converter that returns null for an empty body and delegates otherwise
     * */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // nextResponseBodyConverter skips this factory and returns the next one that can handle
        // the type. This factory must therefore be added before the real body converter, or it is
        // never consulted.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only a length of exactly 0 gives null. An unknown length (-1) still goes to the
        // delegate.
        return Converter<ResponseBody, Any?> { convertBody(delegate, it) }
    }
}
