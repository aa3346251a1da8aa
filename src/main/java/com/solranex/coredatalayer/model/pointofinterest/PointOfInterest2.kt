/*
 * Holds one point of interest as a flat, mostly nullable record and carries it between Android
 * components through Parcelable. Each apply method copies attributes from one kind of sub-type
 * source into shared fields. Every apply method except applyGameHub also replaces subTypeFlags,
 * which hasSubType then tests bit by bit. writeToParcel and the Parcel constructor are a pair that
 * must handle values in exactly the same sequence, and that sequence is not the declaration order.
 * CREATOR hands that constructor to the platform, and because several apply methods write the same
 * fields, the last one called decides those fields.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.solranex.coredatalayer.model.common.ExternalIds

/**
 * Every property has a default, so the no-argument constructor yields an empty record. Nullable
 * numbers and Booleans are parcelled with writeValue, so a null survives the round trip. capacity,
 * sortOrder, indoor, subTypeFlags and optionFlags are plain values that always carry a number or
 * flag.
 */
class PointOfInterest2() : Parcelable {
    var name: String? = null
    var categoryId: Long? = null
    var externalId: Long? = null
    var description: String? = null
    var title: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var code: String? = null
    var ownerId: Long? = null
    var imageUrl: String? = null
    var phone: String? = null
    var tags: MutableList<String>? = null
    var enabled: Boolean? = null
    var subtitle: String? = null
    var url: String? = null
    var address: String? = null
    var brand: String? = null
    var category: String? = null
    var hours: String? = null
    /**
     * A fresh object starts with false, yet a parcelled null reads back as null, since readValue
     * restores whatever was written.
     */
    var hidden: Boolean? = false
    var capacity = 0
    /**
     * A new object starts at -1 rather than 0. The value round-trips through writeInt and readInt,
     * so any value, negatives included, is kept.
     */
    var sortOrder = -1
    var closed: Boolean? = null
    /**
     * Travels as one byte, 1 for true and 0 for false.
     */
    var indoor = false
    var mapLabel: String? = null
    var areaName: String? = null
    var zone: String? = null
    var region: String? = null
    var district: String? = null
    var street: String? = null
    var minAge: Int? = null
    var maxAge: Int? = null
    var expressPassAccepted: Boolean? = null
    var waitTime: Int? = null
    var photoAllowed: Boolean? = null
    var seatCount: Int? = null
    var floor: Int? = null
    var city: String? = null
    var ageLimit: Int? = null
    var heightLimit: Int? = null
    var freeEntry: Boolean? = null
    var bookable: Boolean? = null
    var languages: MutableList<String>? = null
    var summary: String? = null
    var notes: String? = null
    var guided: Boolean? = null
    var departure: String? = null
    var rideable: Boolean? = null
    var seasonal: Boolean? = null
    var features: MutableList<String>? = null
    var amenities: MutableList<String>? = null
    var routes: MutableList<String>? = null
    var showTypes: MutableList<String>? = null
    var reservationsPhoneNumber: String? = null
    var dietaryOptions: MutableList<String>? = null
    var priceTiers: MutableList<String>? = null
    var menus: MutableList<String>? = null
    var continuousUntilParkClose: Boolean? = null
    var publicAccess: Boolean? = null
    var ticketed: Boolean? = null
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var privateEvent: Boolean? = null
    var contactEmail: String? = null
    var contactName: String? = null
    var websiteUrl: String? = null
    var bookingUrl: String? = null
    var featured: Boolean? = null
    /**
     * Filled by applyDining and applyEntertainment, whichever runs later, and parcelled with
     * writeParcelable.
     */
    var location: DailyHours? = null
    var aliases: MutableList<String>? = null
    var hasTour: Boolean? = null
    var exhibits: MutableList<String>? = null
    /**
     * Sent with writeTypedList and rebuilt through DiningMenuLink's companion creator, so the
     * element type's own parcel code sets its layout.
     */
    var sessions: MutableList<DiningMenuLink>? = null
    /**
     * No apply method sets venue; it only changes by direct assignment or by reading a parcel.
     */
    var venue: ExternalIds? = null
    var alternateNames: MutableList<String>? = null
    var reservable: Boolean? = null
    var events: MutableList<String>? = null
    /**
     * entries is written and read as the last field of the parcel.
     */
    var entries: MutableList<PoiEventSeriesTime>? = null
    var amenityNames: MutableList<String>? = null
    var label: String? = null
    var tagLabels: MutableList<String>? = null
    var altTitle: String? = null
    var wheelchair: Boolean? = null
    var hasParking: Boolean? = null
    var hasRestroom: Boolean? = null
    var iconName: String? = null
    var reviews: MutableList<EventActivity>? = null
    var imageCaption: String? = null
    var verified: Boolean? = null
    var serviceUrl: String? = null
    /**
     * The six id lists are sent with writeList and read into freshly created lists, so after
     * reading from a parcel none of them is null, even if the sender's was.
     */
    var childIds: MutableList<Long>? = null
    var parentIds: MutableList<Long>? = null
    var linkedIds: MutableList<Long>? = null
    var ownerIds: MutableList<Long>? = null
    var ownerName: String? = null
    var relatedPlaceIds: MutableList<Long>? = null
    var nearbyIds: MutableList<Long>? = null

    /**
     * Bit mask tested by hasSubType. Apply methods overwrite it with the source's mask instead of
     * combining bits, so only the last applied source's bits remain.
     */
    var subTypeFlags: Long = 0L
    /**
     * Set only by applyRide, applyShow, applyDining and applyParade, and never tested in this
     * class; in the parcel it travels right after subTypeFlags.
     */
    var optionFlags: Long = 0L
    var places: MutableList<BenefitsInfo>? = null
    var accessibilityOptions: MutableList<String>? = null
    var monthlyRentals: MutableList<String>? = null
    var lockerTypes: MutableList<String>? = null
    var lockers: MutableList<Dimensions>? = null
    var serviceAnimalAllowed: Boolean? = null
    var subCategory: String? = null
    var groups: MutableList<String>? = null

    var code2: String? = null
    var displayName: String? = null
    var dateRange: String? = null
    var shortName: String? = null
    var searchText: String? = null
    var legacyId: String? = null
    /**
     * Read back with readList using PoiAdditionalImage's class loader, so its elements must be
     * values that writeList can write and that loader can resolve.
     */
    var attachments: MutableList<PoiAdditionalImage>? = null

    /**
     * Returns true when subTypeFlags shares a bit with targetFlag. With subTypeFlags 6 (binary
     * 110), a target of 4 gives 4 and true, a target of 5 (binary 101) also gives 4 and true, and
     * a target of 8 gives 0 and false.
     */
    fun hasSubType(targetFlag: Long): Boolean {
        return flagsIntersect(subTypeFlags, targetFlag)
    }

    /**
     * ANDs the two masks and compares the result with zero; it is public, so callers can test
     * optionFlags or any other mask the same way.
     */
    fun flagsIntersect(value: Long, flags: Long): Boolean {
        return (value and flags) > 0
    }

    /**
     * Rebuilds an object from a parcel written by writeToParcel. Each read consumes the next value
     * in the stream, so adding, removing or moving a read here without the identical change in
     * writeToParcel shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // readValue returns the boxed value or null, and the safe cast turns a null into a null
        // field instead of throwing; every nullable number and Boolean below follows this pattern.
        categoryId = parcel.readValue(Long::class.java.classLoader) as? Long
        externalId = parcel.readValue(Long::class.java.classLoader) as? Long
        description = parcel.readString()
        title = parcel.readString()
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        code = parcel.readString()
        ownerId = parcel.readValue(Long::class.java.classLoader) as? Long
        imageUrl = parcel.readString()
        phone = parcel.readString()
        // createStringArrayList mirrors writeStringList, returning null for a list written as null
        // and a new list otherwise.
        tags = parcel.createStringArrayList()
        enabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        subtitle = parcel.readString()
        url = parcel.readString()
        address = parcel.readString()
        brand = parcel.readString()
        category = parcel.readString()
        hours = parcel.readString()
        hidden = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        capacity = parcel.readInt()
        sortOrder = parcel.readInt()
        closed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Any nonzero byte counts as true, matching the 1 written for true.
        indoor = parcel.readByte() != 0.toByte()
        mapLabel = parcel.readString()
        areaName = parcel.readString()
        zone = parcel.readString()
        region = parcel.readString()
        district = parcel.readString()
        street = parcel.readString()
        // Both masks sit here in the stream, after street and before minAge, even though they are
        // declared much later; writeToParcel uses the same position.
        subTypeFlags = parcel.readLong()
        optionFlags = parcel.readLong()
        minAge = parcel.readValue(Int::class.java.classLoader) as? Int
        maxAge = parcel.readValue(Int::class.java.classLoader) as? Int
        expressPassAccepted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        waitTime = parcel.readValue(Int::class.java.classLoader) as? Int
        photoAllowed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        seatCount = parcel.readValue(Int::class.java.classLoader) as? Int
        floor = parcel.readValue(Int::class.java.classLoader) as? Int
        city = parcel.readString()
        ageLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        heightLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        freeEntry = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        bookable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Read between bookable and languages to match the write position rather than the
        // declaration order.
        accessibilityOptions = parcel.createStringArrayList()
        languages = parcel.createStringArrayList()
        summary = parcel.readString()
        notes = parcel.readString()
        guided = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        departure = parcel.readString()
        rideable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        seasonal = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        features = parcel.createStringArrayList()
        amenities = parcel.createStringArrayList()
        routes = parcel.createStringArrayList()
        showTypes = parcel.createStringArrayList()
        reservationsPhoneNumber = parcel.readString()
        menus = parcel.createStringArrayList()
        monthlyRentals = parcel.createStringArrayList()
        continuousUntilParkClose = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        publicAccess = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        ticketed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        dietaryOptions = parcel.createStringArrayList()
        priceTiers = parcel.createStringArrayList()
        minPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        maxPrice = parcel.readValue(Double::class.java.classLoader) as? Double
        privateEvent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        contactEmail = parcel.readString()
        contactName = parcel.readString()
        websiteUrl = parcel.readString()
        bookingUrl = parcel.readString()
        featured = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // readParcelable uses the expected type's class loader to find its creator; a null written
        // by writeParcelable comes back as null.
        location = parcel.readParcelable(DailyHours::class.java.classLoader)
        aliases = parcel.createStringArrayList()
        hasTour = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        exhibits = parcel.createStringArrayList()
        // DiningMenuLink's companion object serves as the creator, pairing with writeTypedList on
        // the write side; BenefitsInfo, Dimensions and EventActivity below work the same way.
        sessions = parcel.createTypedArrayList(DiningMenuLink)
        venue = parcel.readParcelable(ExternalIds::class.java.classLoader)
        alternateNames = parcel.createStringArrayList()
        reservable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        events = parcel.createStringArrayList()
        ownerName = parcel.readString()
        groups = parcel.createStringArrayList()
        subCategory = parcel.readString()
        places = parcel.createTypedArrayList(BenefitsInfo)
        serviceAnimalAllowed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        lockers = parcel.createTypedArrayList(Dimensions)
        lockerTypes = parcel.createStringArrayList()
        amenityNames = parcel.createStringArrayList()
        label = parcel.readString()
        tagLabels = parcel.createStringArrayList()
        altTitle = parcel.readString()
        wheelchair = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasParking = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasRestroom = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        iconName = parcel.readString()
        reviews = parcel.createTypedArrayList(EventActivity)
        imageCaption = parcel.readString()
        verified = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        serviceUrl = parcel.readString()
        // The list exists before readList fills it, so childIds is non-null after this read
        // whatever the writer held.
        childIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        parentIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        linkedIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        ownerIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        relatedPlaceIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        nearbyIds = mutableListOf<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        }
        // These six Strings are read in the reverse of their declaration order, exactly as
        // writeToParcel writes them.
        legacyId = parcel.readString()
        searchText = parcel.readString()
        shortName = parcel.readString()
        dateRange = parcel.readString()
        displayName = parcel.readString()
        code2 = parcel.readString()
        // Built the same way as the id lists, so attachments is never null after reading.
        attachments = mutableListOf<PoiAdditionalImage>().apply {
            parcel.readList(this, PoiAdditionalImage::class.java.classLoader)
        }
        // Reads the count that writeToParcel wrote and builds that many entries. MutableList runs
        // the initializer for index 0 upward, and Kotlin evaluates arguments left to right, so the
        // eight reads per entry follow the write order. A count of 0, which is what a null list
        // produces, yields an empty list, not null.
        entries = MutableList(parcel.readInt()) {
            PoiEventSeriesTime(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }
    }

    /**
     * Copies shared attribute data from a sub-type entity into the unified model.
     */
    fun applyRide(ride: PoiAttributeState) {
        // Each source property replaces one field, even when the source value is null. minAge and
        // maxAge take the source's minimum and maximum heights, and ageLimit and heightLimit take
        // its recommended ages.
        minAge = ride.minHeightInInches
        maxAge = ride.maxHeightInInches
        expressPassAccepted = ride.expressPassAccepted
        seatCount = ride.topSpeedInMph
        floor = ride.peakHeightInFeet
        city = ride.adaDescription
        ageLimit = ride.minRecommendedAge
        heightLimit = ride.maxRecommendedAge
        freeEntry = ride.hasSingleRiderLine
        bookable = ride.hasChildSwap
        accessibilityOptions = ride.accessibilityOptions
        languages = ride.rideTypes
        summary = ride.funFact
        notes = ride.opensAt
        guided = ride.hasNominalFee
        // Both masks are replaced outright, so bits set by an earlier apply call are lost.
        subTypeFlags = ride.subTypeFlags
        optionFlags = ride.optionFlags
    }

    /**
     * Writes the same fields as applyParade and also sets waitTime, which applyParade leaves
     * alone. accessibilityOptions is also written by applyRide and applyParade, so the later call
     * wins.
     */
    fun applyShow(show: PointOfInterest3) {
        expressPassAccepted = show.expressPassAccepted
        showTypes = show.showTypes
        accessibilityOptions = show.accessibilityOptions
        reservationsPhoneNumber = show.reservationsPhoneNumber
        continuousUntilParkClose = show.isContinuousUntilParkClose()
        subTypeFlags = show.subTypeFlags
        optionFlags = show.optionFlags
        waitTime = show.waitTime
    }

    /**
     * Sets subTypeFlags but leaves optionFlags as it was.
     */
    fun applyShop(shop: Shop) {
        rideable = shop.sellsExpressPass
        seasonal = shop.hasPackagePickup
        features = shop.shopTypes
        subTypeFlags = shop.subTypeFlags
    }

    /**
     * Only wheelchair and subTypeFlags change; every other field keeps its current value.
     */
    fun applyRestroom(restroom: Restroom) {
        wheelchair = restroom.isFamilyFriendly
        subTypeFlags = restroom.subTypeFlags
    }

    /**
     * nearbyIds and childIds change only when the source list is non-null, and then receive a new
     * list holding the same ids, so later edits to this object's lists leave the event's lists
     * alone.
     */
    fun applyEvent(event: Event) {
        // A null eventTimes clears entries, and writeToParcel then sends a count of 0.
        entries = event.eventTimes
        hasParking = event.requiresAnnualPass
        hasRestroom = event.requireSeparateTicket
        iconName = event.location
        reviews = event.eventActivities
        imageCaption = event.buyNowUrl
        event.eventSeriesIds
            ?.let { nearbyIds = mutableListOf<Long>().apply { addAll(it) } }
        verified = event.displayInEventList
        serviceUrl = event.ticketedEventDetails
        event.groupedEventIds
            ?.let { childIds = mutableListOf<Long>().apply { addAll(it) } }
        subTypeFlags = event.subTypeFlags
    }

    /**
     * Overlaps with applyEntertainment on minPrice, maxPrice, contactName, websiteUrl, location
     * and subTypeFlags, so whichever of the two runs last decides them. Of the two, only this one
     * sets optionFlags.
     */
    fun applyDining(dining: DiningDetails) {
        publicAccess = dining.quickServeParticipant
        ticketed = dining.diningPlanAccepted
        dietaryOptions = dining.diningServices
        priceTiers = dining.diningTypes
        minPrice = dining.minPrice
        maxPrice = dining.maxPrice
        privateEvent = dining.hasHealthyOptions
        contactEmail = dining.phoneNumber
        contactName = dining.generalOpenTime
        websiteUrl = dining.generalCloseTime
        bookingUrl = dining.menuUrl
        featured = dining.areReservationsSuggested
        location = dining.dailyHours
        aliases = dining.menuImages
        hasTour = dining.hasCocaColaFreestyleMachine
        exhibits = dining.dietaryOptions
        sessions = dining.diningMenuLinks
        alternateNames = dining.mfdoOptions
        subTypeFlags = dining.subTypeFlags
        optionFlags = dining.optionFlags
    }

    /**
     * reservable and events are written only here; optionFlags is left unchanged.
     */
    fun applyEntertainment(entertainment: EntertainmentDetails) {
        reservable = entertainment.partyPassAccepted
        minPrice = entertainment.minPrice
        maxPrice = entertainment.maxPrice
        contactName = entertainment.generalOpenTime
        websiteUrl = entertainment.generalCloseTime
        location = entertainment.dailyHours
        events = entertainment.entertainmentTypes
        subTypeFlags = entertainment.subTypeFlags
    }

    /**
     * amenityNames, label, tagLabels and altTitle are written by no other apply method.
     */
    fun applyRentalServices(rentalServices: Rental) {
        amenityNames = rentalServices.rentalTypes
        label = rentalServices.category
        tagLabels = rentalServices.rentalPrices
        altTitle = rentalServices.termsConditions
        subTypeFlags = rentalServices.subTypeFlags
    }

    fun applyLockers(lockers: PoiLockers) {
        serviceAnimalAllowed = lockers.isFree
        // this is needed because the parameter named lockers shadows the property. toMutableList
        // leaves null as null and otherwise builds a new list.
        this.lockers = lockers.lockerSizes?.toMutableList()
        lockerTypes = lockers.lockerPrices?.toMutableList()
        subTypeFlags = lockers.subTypeFlags
    }

    /**
     * Only ownerName and subTypeFlags change.
     */
    fun applyGateway(gateway: PoiGateway) {
        ownerName = gateway.gatewayType
        subTypeFlags = gateway.subTypeFlags
    }

    /**
     * Unlike every other apply method, this one leaves both masks untouched, so a game hub source
     * adds no bits for hasSubType to find. attachments becomes a new mutable list, or null when
     * images is null.
     */
    fun applyGameHub(gameHub: PoiGameHub) {
        legacyId = gameHub.type
        searchText = gameHub.unAuthenticatedHeader
        shortName = gameHub.unAuthenticatedDetail
        dateRange = gameHub.primaryColorLighter
        displayName = gameHub.primaryColorVariant
        code2 = gameHub.characterAsset
        attachments = gameHub.images?.toMutableList()
    }

    /**
     * Sets the same fields as applyShow except waitTime, so a waitTime from an earlier applyShow
     * call survives.
     */
    fun applyParade(parade: Parade) {
        expressPassAccepted = parade.expressPassAccepted
        showTypes = parade.showTypes
        accessibilityOptions = parade.accessibilityOptions
        reservationsPhoneNumber = parade.reservationsPhoneNumber
        continuousUntilParkClose = parade.isContinuousUntilParkClose()
        subTypeFlags = parade.subTypeFlags
        optionFlags = parade.optionFlags
    }

    /**
     * reservationsPhoneNumber is also written by applyShow and applyParade, so call order decides
     * which value stays.
     */
    fun applyHotel(hotel: Hotel) {
        groups = hotel.hotelPerks
        reservationsPhoneNumber = hotel.reservationsPhoneNumber
        subCategory = hotel.reservationCopy
        places = hotel.benefitsInfo
        subTypeFlags = hotel.subTypeFlags
    }

    /**
     * Zero declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back one for one.
     * writeValue tags each value's type and so can carry null, while capacity, sortOrder and the
     * two masks use raw writes that always need a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(categoryId)
        parcel.writeValue(externalId)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(code)
        parcel.writeValue(ownerId)
        parcel.writeString(imageUrl)
        parcel.writeString(phone)
        parcel.writeStringList(tags)
        parcel.writeValue(enabled)
        parcel.writeString(subtitle)
        parcel.writeString(url)
        parcel.writeString(address)
        parcel.writeString(brand)
        parcel.writeString(category)
        parcel.writeString(hours)
        parcel.writeValue(hidden)
        parcel.writeInt(capacity)
        parcel.writeInt(sortOrder)
        parcel.writeValue(closed)
        // false is written as 0.
        parcel.writeByte(if (indoor) 1 else 0)
        parcel.writeString(mapLabel)
        parcel.writeString(areaName)
        parcel.writeString(zone)
        parcel.writeString(region)
        parcel.writeString(district)
        parcel.writeString(street)
        // This position, between street and minAge, must match the two readLong calls in the
        // constructor.
        parcel.writeLong(subTypeFlags)
        parcel.writeLong(optionFlags)
        parcel.writeValue(minAge)
        parcel.writeValue(maxAge)
        parcel.writeValue(expressPassAccepted)
        parcel.writeValue(waitTime)
        parcel.writeValue(photoAllowed)
        parcel.writeValue(seatCount)
        parcel.writeValue(floor)
        parcel.writeString(city)
        parcel.writeValue(ageLimit)
        parcel.writeValue(heightLimit)
        parcel.writeValue(freeEntry)
        parcel.writeValue(bookable)
        parcel.writeStringList(accessibilityOptions)
        parcel.writeStringList(languages)
        parcel.writeString(summary)
        parcel.writeString(notes)
        parcel.writeValue(guided)
        parcel.writeString(departure)
        parcel.writeValue(rideable)
        parcel.writeValue(seasonal)
        parcel.writeStringList(features)
        parcel.writeStringList(amenities)
        parcel.writeStringList(routes)
        parcel.writeStringList(showTypes)
        parcel.writeString(reservationsPhoneNumber)
        parcel.writeStringList(menus)
        parcel.writeStringList(monthlyRentals)
        parcel.writeValue(continuousUntilParkClose)
        parcel.writeValue(publicAccess)
        parcel.writeValue(ticketed)
        parcel.writeStringList(dietaryOptions)
        parcel.writeStringList(priceTiers)
        parcel.writeValue(minPrice)
        parcel.writeValue(maxPrice)
        parcel.writeValue(privateEvent)
        parcel.writeString(contactEmail)
        parcel.writeString(contactName)
        parcel.writeString(websiteUrl)
        parcel.writeString(bookingUrl)
        parcel.writeValue(featured)
        // flags is passed through so the nested Parcelable receives the same write flags.
        parcel.writeParcelable(location, flags)
        parcel.writeStringList(aliases)
        parcel.writeValue(hasTour)
        parcel.writeStringList(exhibits)
        // writeTypedList writes each element's data without a class name, which is why the reader
        // names the creator explicitly.
        parcel.writeTypedList(sessions)
        parcel.writeParcelable(venue, flags)
        parcel.writeStringList(alternateNames)
        parcel.writeValue(reservable)
        parcel.writeStringList(events)
        parcel.writeString(ownerName)
        parcel.writeStringList(groups)
        parcel.writeString(subCategory)
        parcel.writeTypedList(places)
        parcel.writeValue(serviceAnimalAllowed)
        parcel.writeTypedList(lockers)
        parcel.writeStringList(lockerTypes)
        parcel.writeStringList(amenityNames)
        parcel.writeString(label)
        parcel.writeStringList(tagLabels)
        parcel.writeString(altTitle)
        parcel.writeValue(wheelchair)
        parcel.writeValue(hasParking)
        parcel.writeValue(hasRestroom)
        parcel.writeString(iconName)
        parcel.writeTypedList(reviews)
        parcel.writeString(imageCaption)
        parcel.writeValue(verified)
        parcel.writeString(serviceUrl)
        // Written even when null so the reading constructor stays aligned.
        parcel.writeList(childIds)
        parcel.writeList(parentIds)
        parcel.writeList(linkedIds)
        parcel.writeList(ownerIds)
        parcel.writeList(relatedPlaceIds)
        parcel.writeList(nearbyIds)
        parcel.writeString(legacyId)
        parcel.writeString(searchText)
        parcel.writeString(shortName)
        parcel.writeString(dateRange)
        parcel.writeString(displayName)
        parcel.writeString(code2)
        parcel.writeList(attachments)
        // PoiEventSeriesTime is not Parcelable, so each entry is written field by field.
        parcel.writeInt(entries?.size ?: 0)
        // eventDateId is a non-null Long written raw, while the other seven fields use writeValue
        // so each may be null. This sequence is the argument order the constructor reads.
        entries?.forEach {
            parcel.writeLong(it.eventDateId)
            parcel.writeString(it.startDate)
            parcel.writeString(it.endDate)
            parcel.writeValue(it.startDateUnix)
            parcel.writeValue(it.endDateUnix)
            parcel.writeValue(it.poiTypeId)
            parcel.writeValue(it.flags)
            parcel.writeValue(it.poiId)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the platform looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PointOfInterest2> {
        override fun createFromParcel(parcel: Parcel): PointOfInterest2 {
            return PointOfInterest2(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the platform then
         * populates.
         */
        override fun newArray(size: Int): Array<PointOfInterest2?> {
            return arrayOfNulls(size)
        }
    }
}
