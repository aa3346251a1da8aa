/*
 * Keeps the service token in PrefsStore and fetches a new one from the control-properties endpoint
 * when none is usable. TokenInterceptor reads getStoredToken for each request and calls
 * refreshToken(null) when nothing is stored, while TokenAuthenticator calls refreshToken with the
 * rejected token after a 401. A successful refresh passes through handleTokenResponse, which saves
 * the token and the whole config response. It then updates state, geofences, swimlanes and map
 * tiles from that response. refreshToken is synchronized, so concurrent callers take turns, and a
 * caller whose token was already replaced gets the newer stored token without another network
 * call.
 */
package com.solranex.coredatalayer.network

import android.content.Context
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.map.MapTiles
import com.solranex.coredatalayer.model.state.DataLayerState
import com.solranex.coredatalayer.model.state.StateRegistry
import com.solranex.coredatalayer.network.response.ConfigResponse
import com.solranex.coredatalayer.network.response.ControlPropertiesBodyParams
import com.solranex.coredatalayer.persistence.CoreDatabase
import com.solranex.coredatalayer.persistence.sharedpreference.PrefsStore
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import timber.log.Timber

class AuthTokenRepository(
    controlPropsRetrofitInstance: Retrofit,
    private val context: Context,
    private val configuration: AppConfiguration,
    private val database: CoreDatabase
    ) {
    /**
     * Created once from the injected Retrofit, so it uses that instance's base URL, converters and
     * client.
     */
    private val controlPropsService: ApiService = controlPropsRetrofitInstance.create(ApiService::class.java)

    /**
     * JSON payload for the locally built 401 in unauthorizedResponse, shaped like a server error
     * body.
     */
    private val unauthorizedBody =
        "{\"httpCode\": \"401\"," +
                "\"httpMessage\": \"\"," +
                "\"moreInformation\": \"This server could not verify that you are authorized to access the URL\" " +
                "} "


    fun getStoredToken(): String? {
        return PrefsStore.getToken(context)
    }

    // Persists the control-properties response and returns the token it carries, if any.
    private fun handleTokenResponse(response: retrofit2.Response<*>?): String? {
        // A null, failed or non-2xx response returns null and persists nothing.
        if (response?.isSuccessful == true) {
            // A null body makes the let below skip, so the method falls through and returns null.
            val config = response.body() as ConfigResponse?
            return config?.let {
                val newToken = it.token
                // A response without a token still has its properties saved below, but the method
                // then returns null, so callers treat the refresh as failed.
                if (newToken != null) {
                    PrefsStore.saveToken(this.context, newToken)
                }
                PrefsStore.saveControlProp(this.context, it)
                StateRegistry.update(this.context, this.configuration, it)

                // A geofence row is inserted only when resolveGeofence yields one for this
                // response.
                DataLayerState.resolveGeofence(it, configuration)?.let { locationEntity ->
                    database.getGeofenceDao().insertGeofences(listOf(locationEntity))
                }

                database.getSwimlaneDao().rebuildSwimlanes(
                    database.getEventSeriesDao(),
                    it.inParkEventSeries,
                    it.outOfParkEventSeries
                )

                MapTiles.syncPrimaryTiles(this.context, this.controlPropsService, this.configuration, it)

                // Non-local return from handleTokenResponse out of the let block.
                return newToken
            }
        }
        return null
    }

    private fun logRefreshError(error: Throwable) {
        Timber.e(error, "Exception while making control properties call")
    }

    /**
     * Ends the chain with a synthetic 401 and never contacts the server.
     */
    fun unauthorizedResponse(chain: Interceptor.Chain): Response {
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_0)
            .code(401)
            .body(ResponseBody.create(MediaType.parse("application/json"), unauthorizedBody))
            .message("No Token available to make the call").build()
    }

    // Only requests a new token when the rejected token is still the stored one (or none is stored).
    @Synchronized
    fun refreshToken(token: String?): String? {
        // Example: if stored is "B" and the rejected token is "A", another caller already
        // refreshed, so "B" is returned unchanged; if stored is "A" or nothing, a new token is
        // requested.
        var storedToken = getStoredToken()
        if ((token == storedToken) || (storedToken == null)) {
            // Cleared first so that a failed or tokenless refresh returns null instead of the
            // rejected token.
            storedToken = null
            PrefsStore.clearToken(this.context)
            controlPropsService.postRequest(
                    configuration.currentTimestamp,
                    configuration.parkServicesToken,
                    ControlPropertiesBodyParams(configuration.clientName, configuration.signature)
            ).subscribe(
                {
                    // The method returns whatever this callback has assigned by the time subscribe
                    // returns; if it has not run yet, null is returned.
                    storedToken = handleTokenResponse(it)
                },
                {
                    error -> logRefreshError(error)
                }
            )
        }
        return storedToken
    }
}
