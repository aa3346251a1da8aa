/*
 * Holds one news item parsed from JSON and lets it pass between Android components as a Parcel.
 * Gson fills the fields through @SerializedName, and convertDatesToMillis then turns three of the
 * date strings into millisecond values through DateUtils. writeToParcel and the Parcel constructor
 * work as a pair: values are read back in exactly the order they were written. CREATOR is how the
 * platform reaches that constructor.
 */
package com.solranex.coredatalayer.model.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.ExternalIds
import com.solranex.coredatalayer.utils.DateUtils

/**
 * The InMillis fields and hasBeenRead are var so they can be set after parsing. Because they sit
 * in the primary constructor, changing them also changes equals and hashCode.
 */
data class News(
    @SerializedName("Id") val id: Long?,
    @SerializedName("CreatedDate") val createdDate: String?,
    @SerializedName("LastUpdatedDate") val lastUpdatedDate: String?,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("ExpirationDate") val expirationDate: String?,
    @SerializedName("Heading") val heading: String?,
    @SerializedName("Body") val body: String?,
    @SerializedName("DetailImage") val detailImageUrl: String?,
    @SerializedName("InParkNotification") val inParkNotification: String?,
    @SerializedName("OutofParkNotification") val outOfParkNotification: String?,
    @SerializedName("NotificationTypeId") val notificationTypeId: String?,
    @SerializedName("LinkId") val linkId: Long?,
    @SerializedName("LinkDestination") val linkDestination: String?,
    @SerializedName("IsExternalLink") val isExternalLink: Boolean?,
    @SerializedName("IOSLink") val iosLink: String?,
    @SerializedName("AndroidLink") val androidLink: String?,
    @SerializedName("Url") val urlEndpoint: String?,
    @SerializedName("ExternalIds") val externalIds: ExternalIds?,
    @SerializedName("StartDateInMillis") var startDateInMillis: Long?,
    @SerializedName("ExpirationDateInMillis") var expirationDateInMillis: Long?,
    @SerializedName("LastUpdatedDateInMillis") var lastUpdatedDateInMillis: Long?,
    @SerializedName("CreatedDateInMillis") var createdDateInMillis: Long?,
    @SerializedName("HasBeenRead") var hasBeenRead: Boolean?
) : Parcelable {
    // Rebuilds a News from a Parcel, and each read must match writeToParcel position for position
    // or later values land in the wrong fields. readValue gives back null when null was written,
    // and as? turns any other type into null rather than throwing.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ExternalIds::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    // Fills startDateInMillis, expirationDateInMillis and lastUpdatedDateInMillis from their
    // strings, and leaves createdDateInMillis as it was. Until it runs, these fields hold only
    // what the JSON supplied for them.
    fun convertDatesToMillis() {
        startDateInMillis = DateUtils.parseDateToMillis(startDate)
        expirationDateInMillis = DateUtils.parseDateToMillis(expirationDate)
        lastUpdatedDateInMillis = DateUtils.parseDateToMillis(lastUpdatedDate)
    }

    // Nullable Long and Boolean values use writeValue, which stores a type tag so that null
    // survives the round trip. Any field that is added or moved here must be read in the same
    // position in the constructor above.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(createdDate)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(startDate)
        parcel.writeString(expirationDate)
        parcel.writeString(heading)
        parcel.writeString(body)
        parcel.writeString(detailImageUrl)
        parcel.writeString(inParkNotification)
        parcel.writeString(outOfParkNotification)
        parcel.writeString(notificationTypeId)
        parcel.writeValue(linkId)
        parcel.writeString(linkDestination)
        parcel.writeValue(isExternalLink)
        parcel.writeString(iosLink)
        parcel.writeString(androidLink)
        parcel.writeString(urlEndpoint)
        parcel.writeParcelable(externalIds, flags)
        parcel.writeValue(startDateInMillis)
        parcel.writeValue(expirationDateInMillis)
        parcel.writeValue(lastUpdatedDateInMillis)
        parcel.writeValue(createdDateInMillis)
        parcel.writeValue(hasBeenRead)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Replaces the generated data-class text. Some labels differ from the property names
    // (messageHeading, messageBody, iOSLink), so searches in logs must use these labels.
    override fun toString(): String {
        return "News(id=$id, createdDate=$createdDate, lastUpdatedDate=$lastUpdatedDate, startDate=$startDate" +
                ", expirationDate=$expirationDate, messageHeading=$heading, messageBody=$body, detailImageUrl=$detailImageUrl" +
                ", inParkNotification=$inParkNotification, outOfParkNotification=$outOfParkNotification" +
                ", notificationTypeId=$notificationTypeId, linkId=$linkId, linkDestination=$linkDestination" +
                ", isExternalLink=$isExternalLink, iOSLink=$iosLink, androidLink=$androidLink, urlEndpoint=$urlEndpoint" +
                ", externalIds=$externalIds, startDateInMillis=$startDateInMillis, expirationDateInMillis=$expirationDateInMillis" +
                ", lastUpdatedDateInMillis=$lastUpdatedDateInMillis, createdDateInMillis=$createdDateInMillis" +
                ", hasBeenRead=$hasBeenRead)"
    }

    // Naming the companion CREATOR gives the compiled class the static CREATOR field that Android
    // looks up when it unparcels a News.
    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News = News(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }
}
