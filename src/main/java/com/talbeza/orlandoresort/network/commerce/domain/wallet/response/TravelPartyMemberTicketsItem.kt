/*
 * Models one ticket held by a travel party member in a wallet response. Gson fills each nullable
 * property from the JSON key named in its @SerializedName, and a key missing from the JSON leaves
 * that property null. The class also inherits the network error state of NetworkErrorContext,
 * typed to LinkTicketErrorResponse. @Parcel lets it cross Android parcels through
 * TravelPartyMemberTicketsItem$$Parcelable.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.NetworkErrorContext
import org.parceler.Parcel

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor.
 * The parcel reader calls that constructor and then sets these val fields by reflection, looking
 * them up by property name. A renamed property must therefore also be renamed in the field-name
 * strings that the reader and writer pass to InjectionUtil.
 */
@Parcel
data class TravelPartyMemberTicketsItem(

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("guest_details")
    val guestDetails: GuestDetails? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("is_modifiable")
    val isModifiable: Boolean? = null,

    @SerializedName("is_shared_unlinkable")
    val isSharedUnlinkable: Boolean? = null,

    @SerializedName("is_upgradeable")
    val isUpgradeable: Boolean? = null,

    @SerializedName("issued_datetime")
    val issuedDatetime: String? = null,

    @SerializedName("lineage")
    val lineage: List<Lineage>? = null,

    @SerializedName("model_id")
    val modelId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("order_details")
    val orderDetails: OrderDetails? = null,

    @SerializedName("plu")
    val plu: String? = null,

    @SerializedName("purchase_price")
    val purchasePrice: Double? = null,

    @SerializedName("redeemed_datetime")
    val redeemedDatetime: String? = null,

    @SerializedName("revision")
    val revision: String? = null,

    @SerializedName("shared_entitlement_list")
    val sharedEntitlementList: List<SharedEntitlement>? = null,

    @SerializedName("shared_from_entitlement_id")
    val sharedFromEntitlementId: String? = null,

    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("source")
    val source: Source? = null,

    @SerializedName("source_system_details")
    val sourceSystemDetails: SourceSystemDetails? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("tracking")
    val tracking: Tracking? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("usages")
    val usages: List<Usage>? = null,

    @SerializedName("validity")
    val validity: ValidityDates? = null,

    @SerializedName("validity_details")
    val validityDetails: List<ValidityDetail>? = null,

    @SerializedName("visual_id")
    val visualId: String? = null

) : NetworkErrorContext<LinkTicketErrorResponse>()
