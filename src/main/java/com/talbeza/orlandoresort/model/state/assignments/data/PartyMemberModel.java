/*
 * Holds one travel party member's name parts and numeric sequence id for data binding and
 * parcelling. Static factories build it from an account response list, from an order item's
 * assignment or from bare names, and each one rejects input it cannot use. Equality and hashing
 * look only at sequenceId, so two models with the same id but different names are equal. Two
 * display formats are offered: getName and getFullName.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.network.commerce.domain.account.common.TravelPartyMember;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.TravelPartyMembers;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.talbeza.orlandoresort.utils.ArrayUtils;
import com.talbeza.orlandoresort.utils.HashCodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

/**
 * A model class for party member data
 */
@Parcel
public class PartyMemberModel extends BaseObservable {

    /**
     * Package-private so the generated parcel wrapper can read and write the fields directly.
     */
    Integer sequenceId;
    String firstName;
    String lastName;
    String suffix;

    /**
     * The no-argument constructor is what the parcel wrapper uses to rebuild an instance.
     */
    PartyMemberModel() { }

    /**
     * Returns null rather than an empty list when the input is null or yields no valid member.
     */
    public static List<PartyMemberModel> from(TravelPartyMembers ticket){
        List<PartyMemberModel> result = new ArrayList<>();

        if (ticket != null
                && ticket.getPartyMembers() != null
                && !ticket.getPartyMembers().isEmpty()
                ) {

            for (TravelPartyMember partyMember : ticket.getPartyMembers()) {
                PartyMemberModel model = PartyMemberModel.from(partyMember);
                if (model != null) {
                    result.add(model);
                }
            }
        }

        if (result.isEmpty()) {
            return null;
        }

        // order by first name, then last name, then suffix
        Collections.sort(result, new Comparator<PartyMemberModel>() {
            @Override
            public int compare(PartyMemberModel m1, PartyMemberModel m2) {
                // A model or first name that is null sorts ahead of the rest, and two such entries
                // compare equal.
                if (m1 == null || m1.getFirstName() == null) {
                    if (m2 == null || m2.getFirstName() == null) {
                        return 0;
                    }
                    else {
                        return -1;
                    }
                }

                int order = 0;

                if (m1.getFirstName() != null) {
                    order = m1.getFirstName().compareToIgnoreCase(m2.getFirstName());
                }

                if (order == 0) {
                    // Last names are compared only when first names match ignoring case, so "ann
                    // Lee" and "Ann Kim" are ordered by last name.
                    if (m1.getLastName() != null) {
                        order = m1.getLastName().compareToIgnoreCase(m2.getLastName());
                    }
                    if (order == 0) {
                        // A missing suffix sorts before a present one, so "John Smith" comes
                        // before "John Smith" with suffix "Jr".
                        if (m1.getSuffix() != null) {
                            order = m2.getSuffix() != null ? m1.getSuffix().compareToIgnoreCase(m2.getSuffix()) : 1;
                        } else if (m2.getSuffix() != null) {
                            order = -1;
                        }
                    }
                }
                return order;
            }
        });

        return result;
    }

    /**
     * Skips members without a sequence id or with an empty first or last name, while the suffix
     * may be null.
     */
    private static PartyMemberModel from(TravelPartyMember ticket) {
        if (ticket == null || ticket.getSequenceId() == null || TextUtils.isEmpty(ticket.getFirstName()) || TextUtils.isEmpty(ticket.getLastName())) {
            return null;
        }

        PartyMemberModel model = new PartyMemberModel();

        model.sequenceId = ticket.getSequenceId();
        model.firstName = ticket.getFirstName();
        model.lastName = ticket.getLastName();
        model.suffix = ticket.getSuffix();

        return model;
    }

    public static PartyMemberModel from(OrderItem orderItem, Integer partyMemberId) {
        if (orderItem == null) {
            return null;
        }
        // Null when the order item has no member assigned for this id.
        String assignedPartyMemberId = orderItem.getAssignedPartyMemberId(partyMemberId);
        if (assignedPartyMemberId == null) {
            return null;
        }

        PartyMemberModel model = new PartyMemberModel();

        // Keeps only the digits, so "PM-0042" becomes 42. If there are no digits at all, parseInt
        // throws and the model is returned with every field null, because the names are set inside
        // the try.
        String digitsOnly = assignedPartyMemberId.replaceAll("\\D+", "");
        try {
            model.sequenceId = Integer.parseInt(digitsOnly);

            model.firstName = orderItem.getAssignedPartyMemberFirstName(partyMemberId);
            model.lastName = orderItem.getAssignedPartyMemberLastName(partyMemberId);
            model.suffix = orderItem.getAssignedPartyMemberSuffix(partyMemberId);

        }
        catch (NumberFormatException e) { /* ignore field */ }

        return model;
    }


    /**
     * Builds a name-only model whose sequenceId stays null.
     */
    public static PartyMemberModel from(String firstName, String lastName, String suffix) {
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            return null;
        }

        PartyMemberModel model = new PartyMemberModel();

        model.firstName = firstName;
        model.lastName = lastName;
        model.suffix = suffix;

        return model;
    }


    private Object[] getSignificantFields() {
        return new Object[]{sequenceId};
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {//fast reference equality check
            return true;
        }
        if (!(obj instanceof PartyMemberModel)) {
            return false;
        }

        return ArrayUtils.arraysEqual(getSignificantFields(), ((PartyMemberModel) obj).getSignificantFields());
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Seeds the hash with 23 over the same fields that equals compares, so equal models hash
        // alike.
        return HashCodeUtils.hashObject(23, getSignificantFields());
    }

    /**
     * Gives "First Last, Suffix", such as "Jane Doe, Jr". The space is added only when both names
     * are non-null, so empty strings are still appended.
     */
    public String getName() {
        StringBuilder sb = new StringBuilder();
        if (firstName != null) {
            sb.append(firstName);
        }
        if (firstName != null && lastName != null) {
            sb.append(" ");
        }
        if (lastName != null) {
            sb.append(lastName);
        }
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(", ");
            sb.append(suffix);
        }
        return sb.toString();
    }

    /**
     * Skips empty parts and joins the rest with single spaces and no comma, so Jane, Doe, Jr gives
     * "Jane Doe Jr" and a last name alone gives "Doe".
     */
    public String getFullName(){

        StringBuilder sb = new StringBuilder();

        if(!TextUtils.isEmpty(firstName)) {
            sb.append(firstName);
        }

        if(!TextUtils.isEmpty(lastName)){
            if(!TextUtils.isEmpty(sb)){
                sb.append(" ");
            }
            sb.append(lastName);
        }

        if(!TextUtils.isEmpty(suffix)){
            if(!TextUtils.isEmpty(sb)){
                sb.append(" ");
            }
            sb.append(suffix);
        }

        return sb.toString();
    }


    public Integer getSequenceId() {
        return sequenceId;
    }

    /**
     * Unlike the name setters, this one sends no binding notification.
     */
    public void setSequenceId(Integer sequenceId) {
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

    /**
     * Notifies data-binding observers of this property under a fixed id.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(414);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(618);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        notifyPropertyChanged(1202);
    }
}
