/*
 * Holds a Gson-parsed, paged search result, with paging fields and a list of Venue2 results; only
 * the results list has a getter, returned without copying and null when the key is absent.
 */
package com.solranex.coredatalayer.network.response;

import com.solranex.coredatalayer.model.venue.Venue2;

import java.util.List;

public final class SearchResponse {
    @com.google.gson.annotations.SerializedName("NextPage")
    private String nextPage;

    @com.google.gson.annotations.SerializedName("Pages")
    private Integer pages;

    @com.google.gson.annotations.SerializedName("PreviousPage")
    private String previousPage;

    @com.google.gson.annotations.SerializedName("Results")
    private List<Venue2> results;

    @com.google.gson.annotations.SerializedName("TotalCount")
    private Integer totalCount;

    public final List<Venue2> getResults() {
        return results;
    }
}
