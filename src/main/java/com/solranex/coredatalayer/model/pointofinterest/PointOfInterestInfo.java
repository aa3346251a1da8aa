/*
 * Read-only accessor contract for point-of-interest data: flags, location, ids, media, schedule
 * and text fields.
 */
package com.solranex.coredatalayer.model.pointofinterest;

import com.solranex.coredatalayer.model.venue.VenueHours;

import java.util.List;

public interface PointOfInterestInfo {
    /**
     * Start and update times are primitive longs, so unlike the boxed getters they cannot return
     * null.
     */
    long getStartTime();
    /**
     * The Boolean, Integer, Double and Long getters are boxed and can return null, so callers must
     * check before unboxing.
     */
    Boolean getAccessible();
    Boolean getEnabled();
    Boolean getFavorite();
    Boolean getSeasonal();
    Boolean getActive();
    Boolean getVisible();
    Boolean getNew();
    Boolean getFeatured();
    Boolean getPublic();
    Integer getCapacity();
    Double getLatitude();
    Double getLongitude();
    Double getDistance();
    Long getQueueId();
    Long getVenueId();
    Double getRating();
    List<String> getImages();
    List<String> getTags();
    long getUpdatedAt();
    List<VenueHours> getVenues();
    String getCategory();
    String getCode();
    String getDescription();
    String getImageUrl();
    String getName();
    String getSubtitle();
    String getPhone();
    String getStatus();
    String getWebsite();
    int getSortOrder();
    String getAddress();
}
