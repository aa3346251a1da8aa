package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A hotel from the Hotels list of the points-of-interest feed.
 */
public class Hotel extends PointOfInterest {

    /**
     * The hotel perks as the feed names them (HotelPerks, and a benefit's perk key).
     */
    public enum PerkType {
        PERK_EARLY_ADMISSION("EarlyParkAdmission"),
        PERK_FREE_EXPRESS_PASS("FreeExpressPass");

        private final String key;

        PerkType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    @SerializedName("HotelPerks")
    private List<String> hotelPerks;

    @SerializedName("ReservationsPhoneNumber")
    private String reservationsPhoneNumber;

    @SerializedName("ReservationCopy")
    private String reservationCopy;

    @SerializedName("BenefitsInfo")
    private List<BenefitsInfo> benefitsInfo;

    public List<String> getHotelPerks() {
        return hotelPerks;
    }

    public String getReservationsPhoneNumber() {
        return reservationsPhoneNumber;
    }

    public String getReservationCopy() {
        return reservationCopy;
    }

    public List<BenefitsInfo> getBenefitsInfo() {
        return benefitsInfo;
    }
}
