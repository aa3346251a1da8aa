package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * A member of the guest's travel party by name, with the sequence number the party lists them by
 * (0 for the guest).
 */
public class TravelPartyMember extends GsonObject {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("suffix")
    private String suffix;

    @SerializedName("sequenceId")
    private Integer sequenceId;

    public TravelPartyMember(String firstName, String lastName, String suffix, Integer sequenceId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.suffix = suffix;
        this.sequenceId = sequenceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public Integer getSequenceId() {
        return sequenceId;
    }
}
