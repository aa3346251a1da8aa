/*
 * Request body that carries one Coordinate, serialized by Gson under the "coordinate" key and set
 * once at construction.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.request.BaseRequest

class GetIdentityTokenBodyParams : BaseRequest {

    @SerializedName("coordinate")
    private val coordinate: Coordinate;

    constructor(coordinate: Coordinate) : super() {
        this.coordinate = coordinate;
    }

}
