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

    /**
     * Show types as bits of subTypeFlags; the name is the show type the feed sends.
     */
    public enum ShowGenre {
        ACTION(1L << 19, "Action"),
        COMEDY(1L << 20, "Comedy"),
        MUSIC(1L << 21, "Music"),
        PARADE(1L << 22, "Parade"),
        CHARACTER(1L << 23, "Character"),
        HHN_SCAREZONE(1L << 24, "HHNScareZone");

        private final long flag;
        private final String showType;

        ShowGenre(long flag, String showType) {
            this.flag = flag;
            this.showType = showType;
        }

        public long getFlag() {
            return flag;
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

    /**
     * One bit for each show type the feed lists; unknown types add nothing.
     */
    @Override
    public long getSubTypeFlags() {
        long flags = super.getSubTypeFlags();
        if (showTypes != null) {
            for (ShowGenre genre : ShowGenre.values()) {
                if (showTypes.contains(genre.showType)) {
                    flags |= genre.flag;
                }
            }
        }
        return flags;
    }

    @Override
    public long getOptionFlags() {
        return super.getOptionFlags() | AccessibilityOption.flagsOf(accessibilityOptions);
    }
}
