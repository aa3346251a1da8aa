package com.solranex.coredatalayer.model.pointofinterest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solranex.coredatalayer.model.common.ExternalIds;

import java.util.List;

/**
 * A point of interest as the points-of-interest feed sends it. Each list of the feed holds one
 * sub-type (rides, shows, shops, ...); the plain types (ATMs, lands, ...) use this class as it is.
 * PoiMapper turns it into the stored PointOfInterest2.
 */
public class PointOfInterest implements Parcelable {

    /**
     * The type of a point of interest; the id is what table_point_of_interest.poiTypeId holds.
     */
    public enum PoiType {
        RIDE(1),
        DINING(2),
        SHOW(3),
        HOTEL(4),
        PARADE(5),
        RESTROOM(6),
        ATM(7),
        PARKING(8),
        SHOP(9),
        LOCKERS(10),
        SERVICE_ANIMAL_REST_AREA(11),
        SMOKING_AREA(12),
        PACKAGE_PICKUP(13),
        LOST_AND_FOUND_STATION(14),
        GUEST_SERVICES_BOOTH(15),
        FIRST_AID_STATION(16),
        CHARGING_STATION(17),
        ENTERTAINMENT(18),
        EVENT(19),
        OFFER(20),
        GEN_LOCATION(21),
        GATEWAY(22),
        RENTALS(23),
        FAMILY_SERVICES(24),
        LANDS(25),
        GAME_HUB(26);

        private final int id;

        PoiType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Option bits of table_point_of_interest.optionFlags: one per accessibility option the feed
     * lists for a ride or show.
     */
    public enum PoiFlag {
        STANDARD_WHEELCHAIR(1L),
        ANY_WHEELCHAIR(1L << 1),
        WHEELCHAIR_MUST_TRANSFER(1L << 2),
        ECV_MUST_TRANSFER(1L << 3),
        STATIONARY_SEATING(1L << 4),
        CLOSED_CAPTION(1L << 5),
        SIGN_LANGUAGE(1L << 6),
        ASSISTIVE_LISTENING(1L << 7),
        PARENTAL_DISCRETION_ADVISED(1L << 8),
        NO_UNATTENDED_CHILDREN(1L << 9),
        LIFE_VEST_REQUIRED(1L << 10),
        EXTRA_INFO(1L << 11),
        TEST_SEAT_AVAILABLE(1L << 12);

        private final long value;

        PoiFlag(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    /**
     * The accessibility options as the feed names them (AccessibilityOptions), each with its bit.
     */
    public enum AccessibilityOption {
        STANDARD_WHEELCHAIR("StandardWheelchair", PoiFlag.STANDARD_WHEELCHAIR),
        ANY_WHEELCHAIR("AnyWheelchair", PoiFlag.ANY_WHEELCHAIR),
        WHEELCHAIR_MUST_TRANSFER("WheelchairMustTransfer", PoiFlag.WHEELCHAIR_MUST_TRANSFER),
        ECV_MUST_TRANSFER("ECVMustTransfer", PoiFlag.ECV_MUST_TRANSFER),
        STATIONARY_SEATING("StationarySeating", PoiFlag.STATIONARY_SEATING),
        CLOSED_CAPTION("ClosedCaption", PoiFlag.CLOSED_CAPTION),
        SIGN_LANGUAGE("SignLanguage", PoiFlag.SIGN_LANGUAGE),
        ASSISTIVE_LISTENING("AssistiveListening", PoiFlag.ASSISTIVE_LISTENING),
        PARENTAL_DISCRETION_ADVISED("ParentalDiscretionAdvised", PoiFlag.PARENTAL_DISCRETION_ADVISED),
        NO_UNATTENDED_CHILDREN("NoUnattendedChildren", PoiFlag.NO_UNATTENDED_CHILDREN),
        LIFE_VEST_REQUIRED("LifeVestRequired", PoiFlag.LIFE_VEST_REQUIRED),
        EXTRA_INFO("ExtraInfo", PoiFlag.EXTRA_INFO),
        TEST_SEAT_AVAILABLE("TestSeatAvailable", PoiFlag.TEST_SEAT_AVAILABLE);

        private final String id;
        private final PoiFlag flag;

        AccessibilityOption(String id, PoiFlag flag) {
            this.id = id;
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        /**
         * The option bits of the given option names; unknown names add nothing.
         */
        public static long flagsOf(List<String> options) {
            long flags = 0L;
            if (options != null) {
                for (AccessibilityOption option : values()) {
                    if (options.contains(option.id)) {
                        flags |= option.flag.getValue();
                    }
                }
            }
            return flags;
        }
    }

    /**
     * Reads nothing, as writeToParcel writes nothing for a plain point of interest; also holds the
     * flag test that the screens call on stored flags.
     */
    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<PointOfInterest> {

        @Override
        public PointOfInterest createFromParcel(Parcel source) {
            return new PointOfInterest();
        }

        @Override
        public PointOfInterest[] newArray(int size) {
            return new PointOfInterest[size];
        }

        public boolean hasAttribute(long flags, long flag) {
            return hasSubType(flags, flag);
        }

        /**
         * The id of the POI type whose sub types hold the flag (every sub-type bit belongs to one
         * type), or -1 for a bit no type holds.
         */
        public int poiSubTypeFlagCategoryById(Long flag) {
            for (PoiAttributeState.RideAttribute attribute : PoiAttributeState.RideAttribute.values()) {
                if (attribute.getValue() == flag) {
                    return PoiType.RIDE.getId();
                }
            }
            for (PointOfInterest3.ShowGenre genre : PointOfInterest3.ShowGenre.values()) {
                if (genre.getFlag() == flag) {
                    return PoiType.SHOW.getId();
                }
            }
            for (DiningDetails.Option option : DiningDetails.Option.values()) {
                if (option.getFlag() == flag) {
                    return PoiType.DINING.getId();
                }
            }
            for (DiningDetails.DiningAttribute attribute : DiningDetails.DiningAttribute.values()) {
                if (attribute.getValue() == flag) {
                    return PoiType.DINING.getId();
                }
            }
            for (Restroom.Type type : Restroom.Type.values()) {
                if (type.getFlag() == flag) {
                    return PoiType.RESTROOM.getId();
                }
            }
            for (Shop.ShopAttribute attribute : Shop.ShopAttribute.values()) {
                if (attribute.getValue() == flag) {
                    return PoiType.SHOP.getId();
                }
            }
            for (Rental.RentalAttribute attribute : Rental.RentalAttribute.values()) {
                if (attribute.getValue() == flag) {
                    return PoiType.RENTALS.getId();
                }
            }
            return -1;
        }
    }

    /**
     * True when any bit of flag is set in flags.
     */
    public static boolean hasSubType(long flags, long flag) {
        return (flags & flag) > 0;
    }

    @SerializedName("Id")
    private Long id;

    @SerializedName("MblDisplayName")
    private String displayName;

    @SerializedName("LandId")
    private Long landId;

    @SerializedName("VenueId")
    private Long venueId;

    @SerializedName("MblLongDescription")
    private String longDescription;

    @SerializedName("MblShortDescription")
    private String shortDescription;

    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("UrlEndpoint")
    private String urlEndpoint;

    @SerializedName("ListImageUrl")
    private String listImageUrl;

    @SerializedName("ThumbnailImageUrl")
    private String thumbnailImageUrl;

    @SerializedName("DetailImageUrls")
    private List<String> detailImageUrls;

    @SerializedName("IsRoutable")
    private Boolean isRoutable;

    @SerializedName("SiteUrl")
    private String siteUrl;

    @SerializedName("SocialSharingText")
    private String socialSharingText;

    @SerializedName("Tags")
    private List<String> tags;

    @SerializedName("OfferIds")
    private List<Long> offerIds;

    @SerializedName("InteractiveExperiences")
    private List<Long> interactiveExperiences;

    @SerializedName("PhotoFrameExperienceIds")
    private List<Long> photoFrameExperienceIds;

    @SerializedName("VideoImageUrl")
    private String videoImageUrl;

    @SerializedName("VideoUrl")
    private String videoUrl;

    @SerializedName("QueueImage")
    private String queueImage;

    /**
     * Kept on the device; the feed does not send it.
     */
    private Boolean isFavorite;

    @SerializedName("GroupedPoiIds")
    private List<Long> groupedPoiIds;

    @SerializedName("VirtualLineEnabled")
    private Boolean virtualLineEnabled;

    @SerializedName("EventSeriesOnly")
    private boolean eventSeriesOnly;

    @SerializedName("SupplementalTime")
    private String supplementalTime;

    @SerializedName("SupplementalTimingDetails")
    private String supplementalTimingDetails;

    @SerializedName("LocationId")
    private String locationId;

    @SerializedName("UniversalPlayUrl")
    private String universalPlayUrl;

    @SerializedName("UniversalPlayText")
    private String universalPlayText;

    @SerializedName("UniversalPlayHeaderColor")
    private String universalPlayHeaderColor;

    @SerializedName("LotteryUrl")
    private String lotteryUrl;

    @SerializedName("ExternalIds")
    private ExternalIds externalIds;

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getLandId() {
        return landId;
    }

    public Long getVenueId() {
        return venueId;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getUrlEndpoint() {
        return urlEndpoint;
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public List<String> getDetailImageUrls() {
        return detailImageUrls;
    }

    public Boolean getIsRoutable() {
        return isRoutable;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSocialSharingText() {
        return socialSharingText;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Long> getOfferIds() {
        return offerIds;
    }

    public List<Long> getInteractiveExperiences() {
        return interactiveExperiences;
    }

    public List<Long> getPhotoFrameExperienceIds() {
        return photoFrameExperienceIds;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getQueueImage() {
        return queueImage;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public List<Long> getGroupedPoiIds() {
        return groupedPoiIds;
    }

    public Boolean getVirtualLineEnabled() {
        return virtualLineEnabled;
    }

    public boolean getEventSeriesOnly() {
        return eventSeriesOnly;
    }

    public String getSupplementalTime() {
        return supplementalTime;
    }

    public String getSupplementalTimingDetails() {
        return supplementalTimingDetails;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getUniversalPlayUrl() {
        return universalPlayUrl;
    }

    public String getUniversalPlayText() {
        return universalPlayText;
    }

    public String getUniversalPlayHeaderColor() {
        return universalPlayHeaderColor;
    }

    public String getLotteryURL() {
        return lotteryUrl;
    }

    public ExternalIds getExternalIds() {
        return externalIds;
    }

    /**
     * Sub-type bits of this point of interest; sub-types that have any add theirs.
     */
    public long getSubTypeFlags() {
        return 0L;
    }

    /**
     * Option bits of this point of interest; sub-types that have any add theirs.
     */
    public long getOptionFlags() {
        return 0L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only sub-types that travel in a Parcel (PoiGameHub) write their fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
