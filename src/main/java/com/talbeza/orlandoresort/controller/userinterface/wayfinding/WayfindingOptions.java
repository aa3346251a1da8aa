/*
 * Holds the choices for one wayfinding request: a target point of interest and two flags for
 * walking-only and accessible-only routes. Values are collected on the nested Builder, whose
 * setters return the same builder so calls can be chained. build then passes the builder to the
 * private constructor, which copies the current values into a new options object. The outer class
 * has only getters.
 */
package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;

public class WayfindingOptions {

    private PointOfInterest2 pointOfInterest;

    private boolean walkingOnly;

    private boolean accessibleOnly;

    /**
     * Private, so build is the only way to create an instance. The fields are copied, so later
     * builder changes do not alter an object already built.
     */
    private WayfindingOptions(Builder builder) {
        this.pointOfInterest = builder.getPointOfInterest();
        this.walkingOnly = builder.isWalkingOnly();
        this.accessibleOnly = builder.isAccessibleOnly();
    }

    public PointOfInterest2 getPointOfInterest() {
        return this.pointOfInterest;
    }

    public boolean isWalkingOnly() {
        return this.walkingOnly;
    }

    public boolean isAccessibleOnly() {
        return this.accessibleOnly;
    }

    public static class Builder {

        private PointOfInterest2 pointOfInterest;

        private boolean walkingOnly;

        private boolean accessibleOnly;

        /**
         * Each call returns a new object. If nothing was set, the point of interest is null and
         * both flags are false.
         */
        public WayfindingOptions build() {
            return new WayfindingOptions(this);
        }

        public PointOfInterest2 getPointOfInterest() {
            return this.pointOfInterest;
        }

        public boolean isWalkingOnly() {
            return this.walkingOnly;
        }

        public boolean isAccessibleOnly() {
            return this.accessibleOnly;
        }

        public Builder setPointOfInterest(PointOfInterest2 pointOfInterest) {
            this.pointOfInterest = pointOfInterest;
            return this;
        }

        public Builder setWalkingOnly(boolean walkingOnly) {
            this.walkingOnly = walkingOnly;
            return this;
        }

        public Builder setAccessibleOnly(boolean accessibleOnly) {
            this.accessibleOnly = accessibleOnly;
            return this;
        }

    }

}
