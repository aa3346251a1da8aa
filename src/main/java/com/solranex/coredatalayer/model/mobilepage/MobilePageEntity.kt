/*
 * Holds one mobile page record as the JSON parser reads it. Each @SerializedName ties a
 * capitalized JSON key to a Kotlin property. Every property is nullable, so a key missing from the
 * payload leaves null instead of failing the parse.
 */
package com.solranex.coredatalayer.model.mobilepage

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.ExternalIds

data class MobilePageEntity(
    @SerializedName("Id") val id: Long?,
    @SerializedName("TridionID") val tridionId: Int?,
    @SerializedName("TitleName") val titleName: String?,
    @SerializedName("MobileDisplayName") val mobileDisplayName: String?,
    @SerializedName("ThumbnailImage") val thumbnailImageUrl: String?,
    @SerializedName("VenueName") val venueName: String?,
    @SerializedName("LandName") val landName: String?,
    @SerializedName("MobileShortDescription") val shortDescription: String?,
    @SerializedName("PageIdentifier") val pageIdentifier: String?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("Url") val url: String?,
    @SerializedName("ExternalIds") val externalIds: ExternalIds?
)
