/*
 * Rewrites every outgoing request with fixed Accept and Accept-Language headers plus client
 * identification: app version, platform, OS release and device. It then passes the request down
 * the chain.
 */
package com.solranex.coredatalayer.network

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.solranex.coredatalayer.AppConfiguration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultHeadersInterceptor(
        private val context: Context,
        private val configuration: AppConfiguration) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // header() replaces any existing value with the same name, so these defaults override
        // caller-set values.
        val builder: Request.Builder =
                originalRequest
                    .newBuilder()
                    .header("Accept", "application/json")
                    .header("Accept-Language", configuration.localeTag)

        var packageInfo: PackageInfo? = null

        try {
            // Flag 0 asks for basic package info only, which is enough to read versionName.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // The app version header is simply left out.
        }

        // The version header is sent only when the package lookup succeeded.
        packageInfo?.let { builder.header("X-UNIWebService-AppVersion", it.versionName) }

        builder.header("X-UNIWebService-Platform", "Android")
                .header("X-UNIWebService-PlatformVersion", Build.VERSION.RELEASE)
                .header("X-UNIWebService-Device", "${Build.MANUFACTURER} ${Build.MODEL}")

        val method = originalRequest.method()
        // Re-applies the original method and body to the rebuilt request.
        builder.method(method, originalRequest.body())

        return chain.proceed(builder.build())
    }
}
