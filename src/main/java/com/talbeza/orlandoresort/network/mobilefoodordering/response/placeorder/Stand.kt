/*
 * Describes one food stand as Gson reads it from an order response, with its listing and map
 * links, crowdedness values, alcohol messages and ancestor location fields. Each JSON key maps to
 * a private nullable property, and the nested "tout" object is parsed into Tout, which in turn
 * holds a SizeRatio.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.response.placeorder

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor for Gson to use, and
 * keys absent from the JSON stay null rather than failing. The map coordinates, hide_on_map and
 * service_types arrive as strings and are kept unparsed.
 */
data class Stand(

	@SerializedName("express_crowdedness")
	private val expressCrowdedness: String? = null,

	@SerializedName("poi_meridian_id")
	private val poiMeridianId: String? = null,

	@SerializedName("map_detail")
	private val mapDetail: String? = null,

	@SerializedName("poi_section")
	private val poiSection: String? = null,

	@SerializedName("listing_url")
	private val listingUrl: String? = null,

	@SerializedName("map_url")
	private val mapUrl: String? = null,

	@SerializedName("active")
	private val active: Boolean? = null,

	@SerializedName("walkup_crowdedness")
	private val walkupCrowdedness: String? = null,

	@SerializedName("tout")
	private val tout: Tout? = null,

	@SerializedName("uuid")
	private val uuid: String? = null,

	@SerializedName("ancestor_location_park_resort")
	private val ancestorLocationParkResort: String? = null,

	@SerializedName("poi_name")
	private val poiName: String? = null,

	@SerializedName("alcohol_warning_message")
	private val alcoholWarningMessage: String? = null,

	@SerializedName("alcohol_limit_message")
	private val alcoholLimitMessage: String? = null,

	@SerializedName("product_type")
	private val productType: String? = null,

	@SerializedName("map_id")
	private val mapId: String? = null,

	@SerializedName("ancestor_location_land_area")
	private val ancestorLocationLandArea: String? = null,

	@SerializedName("hide_on_map")
	private val hideOnMap: String? = null,

	@SerializedName("vendor_id")
	private val vendorId: String? = null,

	@SerializedName("name")
	private val name: String? = null,

	@SerializedName("map_x")
	private val mapX: String? = null,

	@SerializedName("service_types")
	private val serviceTypes: String? = null,

	@SerializedName("poi_category")
	private val poiCategory: String? = null,

	@SerializedName("map_y")
	private val mapY: String? = null
)
