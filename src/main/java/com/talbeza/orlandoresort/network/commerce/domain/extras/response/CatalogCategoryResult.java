/*
 * Holds a catalog category's name and id, which Gson fills from the JSON keys of the same names.
 * Its fields are package-private so the generated Parcelable wrapper can set them directly.
 */
package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class CatalogCategoryResult extends GsonObject {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
