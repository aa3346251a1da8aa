package com.talbeza.orlandoresort.controller.userinterface.detail;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;

import org.parceler.Parcel;

/**
 * Configuration for a map detail view: the explore type, the map tile to start on, the selected point of interest
 * and the query serialized to JSON.
 */
@Parcel
public class MapDetailConfig {
    /**
     * Package-private fields so MapDetailConfig$$Parcelable can read and assign them without
     * setters.
     */
    PointOfInterest2 pointOfInterestEntity;
    /**
     * Holds the Builder's query already serialized to JSON by Gson, so only a String is parceled.
     */
    String simpleSQLiteQuery;
    /**
     * Boxed so an unset tile stays null. The parcel writes a flag before the value.
     */
    Long mapTileId;
    int exploreType;

    /**
     * Used by MapDetailConfig$$Parcelable.read before it assigns the fields.
     */
    MapDetailConfig() {
        // Required
    }

    /**
     * Copies through the Builder getters, so the query is serialized at this point.
     */
    private MapDetailConfig(Builder builder) {
        exploreType = builder.getExploreType();
        mapTileId = builder.getMapTileId();
        pointOfInterestEntity = builder.getPointOfInterestEntity();
        simpleSQLiteQuery = builder.getSimpleSQLiteQuery();
    }

    public int getExploreType() {
        return exploreType;
    }

    public Long getMapTileId() {
        return mapTileId;
    }

    public PointOfInterest2 getPointOfInterestEntity() {
        return pointOfInterestEntity;
    }

    public String getSimpleSQLiteQuery() {
        return simpleSQLiteQuery;
    }

    /**
     * Builder Object to ensure the correct fields are initialized properly.
     */
    public static final class Builder {

        Long mapTileId;
        int exploreType;
        PointOfInterest2 pointOfInterestEntity;
        SupportSQLiteQuery query;

        /**
         * Query and exploreType are required. The tile id and point of interest stay null unless
         * set.
         */
        public Builder(SupportSQLiteQuery query, int exploreType) {
            this.query = query;
            this.exploreType = exploreType;
        }

        /**
         *
         * @return -> An instance of MapDetailConfig
         */
        public MapDetailConfig build() {
            return new MapDetailConfig(this);
        }

        /**
         * Used to configure the exploreType value during detail view creation.
         */
        public int getExploreType() {
            return this.exploreType;
        }

        /**
         * Used to configure the mapTileId value during detail view creation.
         *
         * @return -> The mapTileId to start the map on.
         */
        public Long getMapTileId() {
            return this.mapTileId;
        }

        /**
         * Used to place back what the detail view is associated with.
         */
        public PointOfInterest2 getPointOfInterestEntity() {
            return pointOfInterestEntity;
        }

        /**
         * Used to configure the simpleSQLiteQuery value during Detail view start.
         *
         * @return -> The query serialized to JSON.
         */
        public String getSimpleSQLiteQuery() {
            // Serializes on every call. build() calls it once, so later changes to the query show
            // only in later builds.
            return new Gson().toJson(this.query);
        }

        /**
         * An optional setter.
         *
         * @param mapTileId the map tile to start the map on.
         * @return The builder Object (useful for chaining the construction of the object.
         */
        public Builder setMapTileId(Long mapTileId) {
            this.mapTileId = mapTileId;
            return this;
        }

        public Builder setPointOfInterestEntity(PointOfInterest2 pointOfInterestEntity) {
            this.pointOfInterestEntity = pointOfInterestEntity;
            return this;
        }
    }
}
