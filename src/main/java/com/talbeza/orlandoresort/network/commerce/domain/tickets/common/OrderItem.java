package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/**
 * One line of the cart. Its attributes, keyed by group and then by attribute name, carry the
 * flex-pay choice and the party members the line is assigned to.
 */
@Parcel
public class OrderItem extends GsonObject {

    @SerializedName("orderItemId")
    String orderItemId;

    @SerializedName("attributeMap")
    Map<String, Map<String, String>> attributeMap;

    @SerializedName("messages")
    List<CommerceMessage> messages;

    public String getOrderItemId() {
        return orderItemId;
    }

    public Map<String, Map<String, String>> getAttributeMap() {
        return attributeMap;
    }

    public List<CommerceMessage> getMessages() {
        return messages;
    }

    /**
     * Assigned once the line carries a party member id.
     */
    public boolean isAssigned() {
        return CommerceAttributes.hasPartyMemberId(attributeMap);
    }

    public boolean isFlexPay() {
        return CommerceAttributes.isFlexpay(attributeMap);
    }

    public Integer getAssignedPartyCountAdult() {
        return CommerceAttributes.getPartyCountAdult(attributeMap);
    }

    public Integer getAssignedPartyCountChild() {
        return CommerceAttributes.getPartyCountChild(attributeMap);
    }

    public String getAssignedPartyMemberId(Integer partyMemberNumber) {
        return CommerceAttributes.getPartyMemberId(partyMemberNumber, attributeMap);
    }

    public String getAssignedPartyMemberFirstName(Integer partyMemberNumber) {
        return CommerceAttributes.getPartyMemberFirstName(partyMemberNumber, attributeMap);
    }

    public String getAssignedPartyMemberLastName(Integer partyMemberNumber) {
        return CommerceAttributes.getPartyMemberLastName(partyMemberNumber, attributeMap);
    }

    public String getAssignedPartyMemberSuffix(Integer partyMemberNumber) {
        return CommerceAttributes.getPartyMemberSuffix(partyMemberNumber, attributeMap);
    }

    public String getAssignedPartyMemberBirthDate(Integer partyMemberNumber) {
        return CommerceAttributes.getPartyMemberBirthdate(partyMemberNumber, attributeMap);
    }
}
