/*
 * Holds the settings for an explore screen: a type, a title, optional itinerary, filter options
 * and point of interest, and whether to open on the list. Instances are made through
 * ExploreConfigBuilder, which requires the title and type and lets the other values be set by
 * chaining. The fields are package-private so the companion Parcelable class in this package can
 * read and write them directly, and the no-argument constructor gives it an empty object to fill.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary;

import org.parceler.Parcel;

@Parcel
public class ExploreConfig {
    int exploreType;
    String actionBarTitle;

    RecommendedItinerary recommendedItinerary;
    FilterOptions filterOptions;
    PointOfInterest2 pointOfInterestEntity;
    boolean defaultToList;

    /**
     * Used when rebuilding from a Parcel; every field keeps its Java default until the reader sets
     * it.
     */
    ExploreConfig()
    {  // Empty Constructor.
    }

    /**
     * Copies each builder value once; later changes to the builder do not reach a config that is
     * already built, though referenced objects are shared.
     */
    private ExploreConfig(ExploreConfigBuilder builder)
    {
        exploreType = builder.getExploreType();
        actionBarTitle = builder.getActionBarTitle();

        recommendedItinerary = builder.getRecommendedItinerary();
        filterOptions = builder.getFilterOptions();
        pointOfInterestEntity = builder.getPointOfInterestEntity();
        defaultToList = builder.isDefaultToList();
    }

    public int getExploreType()
    {
        return exploreType;
    }

    public String getActionBarTitle()
    {
        return actionBarTitle;
    }

    public RecommendedItinerary getRecommendedItinerary()
    {
        return recommendedItinerary;
    }

    public FilterOptions getFilterOptions()
    {
        return filterOptions;
    }

    public PointOfInterest2 getPointOfInterestEntity ()
    {
        return pointOfInterestEntity;
    }

    public boolean isDefaultToList()
    {
        return defaultToList;
    }

    /**
     * Optional values left unset stay null, and defaultToList stays false.
     */
    public static class ExploreConfigBuilder
    {
        int exploreType;
        String actionBarTitle;

        RecommendedItinerary recommendedItinerary;
        FilterOptions filterOptions;
        PointOfInterest2 pointOfInterestEntity;
        boolean defaultToList = false;

        /**
         * Title and type are the only values required up front; the title may be null, since
         * nothing checks it.
         */
        public ExploreConfigBuilder(String actionBarTitle, int exploreType)
        {
            this.actionBarTitle = actionBarTitle;
            this.exploreType = exploreType;
        }

        public ExploreConfig build()
        {
            return new ExploreConfig(this);
        }

        public int getExploreType()
        {
            return exploreType;
        }

        public String getActionBarTitle()
        {
            return actionBarTitle;
        }

        public FilterOptions getFilterOptions()
        {
            return filterOptions;
        }

        public PointOfInterest2 getPointOfInterestEntity()
        {
            return pointOfInterestEntity;
        }

        public RecommendedItinerary getRecommendedItinerary()
        {
            return recommendedItinerary;
        }

        public boolean isDefaultToList()
        {
            return defaultToList;
        }

        /**
         * Each setter returns the builder itself, so calls can be chained before build().
         */
        public ExploreConfigBuilder setFilterOptions(FilterOptions filterOptions)
        {
            this.filterOptions = filterOptions;
            return this;
        }

        public ExploreConfigBuilder setPointOfInterestEntity(PointOfInterest2 pointOfInterestEntity)
        {
            this.pointOfInterestEntity = pointOfInterestEntity;
            return this;
        }

        public ExploreConfigBuilder setDefaultToList(boolean defaultToList)
        {
            this.defaultToList = defaultToList;
            return this;
        }

        public ExploreConfigBuilder setRecommendedItinerary(RecommendedItinerary recommendedItinerary)
        {
            this.recommendedItinerary = recommendedItinerary;
            return this;
        }
    }
}
