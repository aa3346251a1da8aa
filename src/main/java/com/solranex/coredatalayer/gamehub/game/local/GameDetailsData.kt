/*
 * Holds optional game detail fields, each nullable and defaulting to null, so callers can build
 * partial instances with named arguments. As a data class, equals and hashCode cover all sixteen
 * constructor properties, including the mutable var ones. Changing a var after using an instance
 * as a map key or set element therefore breaks lookups.
 */
package com.solranex.coredatalayer.gamehub.game.local

/**
 * This GHGameDetailsData contains full details about GH Game. Things like long description,
 * additional images as well as additional fields like unAuthenticatedHeader,
 * unAuthenticatedDetail ...
 * */
data class GameDetailsData(
    val contentId: String? = null,
    var displayName: String? = null,
    var shortDescription: String? = null,
    var longDescription: String? = null,
    var detailImageUrls: List<String>? = null,

    var gameHubType: String? = null,

    var unAuthenticatedHeader: String? = null,
    var unAuthenticatedDetail: String? = null,

    var primaryColorLighter: String? = null,
    var primaryColorVariant: String? = null,

    var category: String? = null,

    var longitude: Double? = null,
    var latitude: Double? = null,

    val gameRestrictions: List<GameRestriction>? = null,
    val gameRequirements: List<GameRequirements>? = null,
    val additionalGameImages: List<GamePreviewImages>? = null
) {

    /**
     * Overrides the generated text to print the GHGameDetailsData label; the fields are listed by
     * hand, so a new property must be added here to appear in the output.
     */
    override fun toString(): String {
        return "GHGameDetailsData(contentId=$contentId, displayName=$displayName, shortDescription=$shortDescription, longDescription=$longDescription, detailImageUrls=$detailImageUrls, gameHubType=$gameHubType, unAuthenticatedHeader=$unAuthenticatedHeader, unAuthenticatedDetail=$unAuthenticatedDetail, primaryColorLighter=$primaryColorLighter, primaryColorVariant=$primaryColorVariant, category=$category, longitude=$longitude, latitude=$latitude, gameRestrictions=$gameRestrictions, gameRequirements=$gameRequirements, additionalGameImages=$additionalGameImages)"
    }
}
