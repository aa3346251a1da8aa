/*
 * Implements the APIGuard initialization callback by logging each event through Timber at debug
 * level. A companion property maps the AppConfig environment checks to a short environment name.
 */
package com.talbeza.orlandoresort.network.shape

import com.apiguard3.APIGuard
import com.talbeza.orlandoresort.config.AppConfig
import java.security.cert.Certificate
import timber.log.Timber

class ApiGuardCallback : APIGuard.InitializationCallback {
    override fun onInitializationSuccess() {
        Timber.d("Initialization Successful")
    }

    override fun onInitializationFailure(s: String?) {
        Timber.d("Initialization failed, %s", s)
    }

    override fun checkCertificates(list: List<Certificate>?, hostname: String?) {
        // Logs only the number of certificates, or 0 when the list is null.
        Timber.d("Certificate.size: %s", list?.size ?: 0)
    }

    override fun log(s: String?) {
        Timber.d("log: %s", s)
    }

    companion object {
        /** Returns the name of the configured environment */
        val environmentName: String get() = when {
            AppConfig.isDev() -> "dev"
            AppConfig.isQa() -> "qa"
            AppConfig.isUat() -> "uat"
            AppConfig.isStg() -> "stg"
            AppConfig.isStg02() -> "stg02"
            AppConfig.isProd() -> "prod"
            else -> "default"
        }
    }
}
