/*
 * Gson model for a cards-list response. Each lookup walks result and then its page, and returns
 * null when either one is missing. The cards list and the UI control list both come from that
 * page. hasCalendarControl and findControlIdentifier both scan the control list by control type,
 * ignoring case.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardsPage;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

public class CardsResponse extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;

    @SerializedName("result")
    GetCardsResult result;

    public GetCardsResult getResult() {
        return result;
    }

    /**
     * True as soon as a control's type equals CALENDAR or NONSEASONALCALENDAR, ignoring case; a
     * null or empty control list gives false.
     */
    public boolean hasCalendarControl(){

        List<CommerceUIControl> list = getUiControls();
        if(list != null) {
            for (CommerceUIControl control : list) {
                if ("CALENDAR".equalsIgnoreCase(control.getControlType()) || "NONSEASONALCALENDAR".equalsIgnoreCase(control.getControlType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<CommerceCard> getCards() {
        GetCardsResult result = getResult();
        if (result != null) {
            CommerceCardsPage commerceCardsPage = result.getPage();
            if (commerceCardsPage != null) {
                return commerceCardsPage.getCards();
            }
        }
        return null;
    }

    /**
     * Reads the result field directly instead of calling getResult; a missing result or page gives
     * null, not an empty list.
     */
    public List<CommerceUIControl> getUiControls() {
        GetCardsResult getCardsResult = result;
        if (getCardsResult != null) {
            CommerceCardsPage commerceCardsPage = getCardsResult.getPage();
            if (commerceCardsPage != null) {
                return commerceCardsPage.getControls();
            }
        }
        return null;
    }

    /**
     * Returns the default identifier of the first control whose non-null type matches controlType
     * ignoring case, so "calendar" matches "CALENDAR"; a null controlType or no match gives null.
     */
    public String findControlIdentifier(String controlType) {
        List<CommerceUIControl> list = getUiControls();
        if(list != null) {
            for (CommerceUIControl control : list) {
                if (control.getControlType() != null && control.getControlType().equalsIgnoreCase(controlType)) {
                    return control.getDefaultIdentifier();
                }
            }
        }
        return null;
    }
}
