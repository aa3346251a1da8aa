package com.solranex.coredatalayer.model.pointofinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A show from the Shows list of the points-of-interest feed; parades share its fields.
 */
public class PointOfInterest3 extends PointOfInterest {

    /**
     * The kind of a row of table_show_times.
     */
    public enum ShowTimeType {
        START_TIME(0),
        END_TIME(1);

        private final int value;

        ShowTimeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("ExpressPassAccepted")
    private Boolean expressPassAccepted;

    @SerializedName("ShowTypes")
    private List<String> showTypes;

    @SerializedName("AccessibilityOptions")
    private List<String> accessibilityOptions;

    @SerializedName("ReservationsPhoneNumber")
    private String reservationsPhoneNumber;

    @SerializedName("IsContinuousUntilParkClose")
    private Boolean isContinuousUntilParkClose;

    @SerializedName("WaitTime")
    private Integer waitTime;

    public Boolean getExpressPassAccepted() {
        return expressPassAccepted;
    }

    public List<String> getShowTypes() {
        return showTypes;
    }

    public List<String> getAccessibilityOptions() {
        return accessibilityOptions;
    }

    public String getReservationsPhoneNumber() {
        return reservationsPhoneNumber;
    }

    public Boolean isContinuousUntilParkClose() {
        return isContinuousUntilParkClose;
    }

    public Integer getWaitTime() {
        return waitTime;
    }
}
