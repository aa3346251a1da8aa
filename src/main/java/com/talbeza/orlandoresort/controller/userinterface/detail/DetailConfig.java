/*
 * Carries the detail-page type number, the venue, the point of interest and an optional secondary
 * id from DetailNavigator to DetailActivity. The values are set on the nested builder and copied
 * into the config by build().
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.venue.Venue2;

public class DetailConfig {

    int poiTypeId;
    /**
     * Boxed so it stays null when withSecondaryId is never called, which lets readers tell an
     * absent id from zero.
     */
    Long secondaryId;
    Venue2 venue;
    PointOfInterest2 poi;

    /**
     * Only reachable through DetailConfigBuilder.build(), which passes the builder itself. Fields
     * are copied at that moment, so later changes to the builder do not reach a config that is
     * already built.
     */
    private DetailConfig(DetailConfigBuilder builder){
        this.poiTypeId = builder.getPoiTypeId();
        this.secondaryId = builder.getSecondaryId();
        this.venue = builder.getVenue();
        this.poi = builder.getPoi();
    }

    public int getPoiTypeId() {
        return poiTypeId;
    }

    public Long getSecondaryId() {
        return secondaryId;
    }

    public PointOfInterest2 getPoi() {
        return poi;
    }

    public Venue2 getVenue() {
        return venue;
    }

    public static class DetailConfigBuilder{

        int poiTypeId;
        Long secondaryId;
        Venue2 venue;
        PointOfInterest2 poi;

        /**
         * The type number, venue and poi are required up front; the secondary id is the only
         * optional value.
         */
        public DetailConfigBuilder(int poiTypeId, Venue2 venue, PointOfInterest2 poi) {
            this.poiTypeId = poiTypeId;
            this.venue = venue;
            this.poi = poi;
        }

        public DetailConfig build(){
            return new DetailConfig(this);
        }

        public int getPoiTypeId() {
            return poiTypeId;
        }

        public Long getSecondaryId() {
            return secondaryId;
        }

        public PointOfInterest2 getPoi() {
            return poi;
        }

        public Venue2 getVenue() {
            return venue;
        }

        /**
         * Takes a primitive long, which is boxed on assignment, and returns the builder so calls
         * can be chained before build().
         */
        public DetailConfigBuilder withSecondaryId(long secondaryId) {
            this.secondaryId = secondaryId;
            return this;
        }
    }
}
