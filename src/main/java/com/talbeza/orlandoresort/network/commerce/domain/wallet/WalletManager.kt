/*
 * Sends an identity-token request for a coordinate and passes the outcome to a WalletCallback from
 * the caller. Construction registers a ResponseReceiver on the local broadcast manager, which
 * hands responses back through handleNetworkResponse, and unregister() must be called to remove
 * it. Each sendLocationRequest replaces the stored callback, so any response arriving here goes to
 * whichever callback was set last.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.Coordinate
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetIdentityTokenRequest
import com.solranex.uprnetworking.common.NetworkUtils
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.common.ResponseReceiver
import com.solranex.uprnetworking.common.ResponseAddedFilter
import com.solranex.uprnetworking.response.ApiResponse

class WalletManager : ResponseHandler{

    private var callback: WalletCallback? = null

    override fun getSenderTag(): String {
        return WalletManager::class.java.name
    }


    private val receiver = ResponseReceiver(this)

    init {
        val filter = ResponseAddedFilter()
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(receiver, filter)
    }

    fun sendLocationRequest(latitude: Double, longitude: Double, callback: WalletCallback){
        this.callback = callback
        val coordinate = Coordinate(latitude, longitude)
        val request = GetIdentityTokenRequest.Builder(this, coordinate)
                .setRetries(1)
                .setPriority(1)
                .build()

        // The request is queued first, and the network service is started afterwards.
        NetworkUtils.addRequest(request)
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext())

    }

    fun unregister(){
        //Unregister network receiver
        LocalBroadcastManager
                .getInstance(UniversalOrlandoApplication.getAppContext())
                .unregisterReceiver(receiver)
    }

    /**
     * A null response and a non-success status both go to onFailure, which can therefore receive
     * null.
     */
    override fun handleNetworkResponse(response: ApiResponse?) {
        if(response != null && response.isHttpStatusCodeSuccess)
            callback?.onSuccess(response)
        else
            callback?.onFailure(response)
    }

}
