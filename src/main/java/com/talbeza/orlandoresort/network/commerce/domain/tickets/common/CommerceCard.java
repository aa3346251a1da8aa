package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A ticket card: groups of items offered together. What kind of card it is (days, parks, annual
 * pass, Florida residents) is read from its first item's attributes, and its texts from that
 * item's content.
 */
@Parcel
public class CommerceCard extends GsonObject {

    @SerializedName("id")
    String id;

    @SerializedName("groups")
    List<CommerceGroup> groups;

    /** A card put in the list for an offer (a special offer card). */
    @SerializedName("injected")
    boolean injected;

    /** The card's groups use the first purchase option's texts. */
    @SerializedName("useGroup1Options")
    boolean useGroup1Options;

    @SerializedName("offer")
    CommerceCardOffer offer;

    public String getId() {
        return id;
    }

    public List<CommerceGroup> getGroups() {
        return groups;
    }

    public boolean isInjected() {
        return injected;
    }

    public boolean isUseGroup1Options() {
        return useGroup1Options;
    }

    public CommerceCardOffer getOffer() {
        return offer;
    }

    /**
     * The first item of the first group that has one, or null.
     */
    public CommerceCardItem getFirstCardItem() {
        if (groups != null) {
            for (CommerceGroup group : groups) {
                if (group != null && group.getFirstCardItem() != null) {
                    return group.getFirstCardItem();
                }
            }
        }
        return null;
    }

    /**
     * The labels of the card's first item.
     */
    public TridionLabelSpec getTridionLabelSpec() {
        CommerceCardItem item = getFirstCardItem();
        return ContentLabelResolver.getLabelSpec(item != null ? item.getIdForTridion() : null);
    }

    public boolean isAnnualPass() {
        CommerceCardItem item = getFirstCardItem();
        return item != null && CommerceAttributes.isAnnualPassItem(item.getAttributeMap());
    }

    public boolean isFloridaPoo() {
        CommerceCardItem item = getFirstCardItem();
        return item != null && CommerceAttributes.isFlorida(item.getAttributeMap());
    }

    public int getNumDays() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? item.getNumDays() : 0;
    }

    /**
     * The number of parks of the card (its PARK_NUM attribute); 0 when it names none.
     */
    public int getNumParks() {
        CommerceCardItem item = getFirstCardItem();
        try {
            return item != null ? Integer.parseInt(CommerceAttributes.getParkNumber(item.getAttributeMap())) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getShopItemType() {
        CommerceCardItem item = getFirstCardItem();
        return item != null ? CommerceAttributes.getItemTypeCode(item.getAttributeMap()) : 0;
    }

    public boolean hasBuyableItems() {
        if (groups != null) {
            for (CommerceGroup group : groups) {
                if (group != null && group.getCardItems() != null) {
                    for (CommerceCardItem item : group.getCardItems()) {
                        if (item != null && item.isBuyable()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The legal lines shown under an annual pass card, one per line of its annualPassFooter label.
     */
    public List<String> getAnnualPassFooterStrings() {
        List<String> lines = new ArrayList<>();
        String footer = getTridionLabelSpec().getLabel("annualPassFooter");
        if (footer != null) {
            for (String line : footer.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }
}
