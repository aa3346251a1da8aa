/*
 * Wraps a single Date together with an optional color code and a strike-through flag, all of which
 * can be changed after construction through setters; the one-argument constructor leaves the color
 * null and the flag false.
 */
package com.talbeza.orlandoresort.view.calendar;

import android.text.TextUtils;

import java.util.Date;

public class CalendarDate {
    private Date       mDate;
    private String     mColorCode;
    /**
     * Stays false until enableStrikeThrough sets it.
     */
    private boolean    displayStrikeThrough;
    public CalendarDate(Date date) {
        this.mDate = date;
    }
    
    public CalendarDate(Date date, String colorCode) {
        this.mDate = date;
        this.mColorCode = colorCode;
    }
    
    public Date getDate() {
        return mDate;
    }
    
    public String getColorCode() {
        return mColorCode;
    }
    
    /**
     * Reports no color for both null and empty strings, since TextUtils.isEmpty covers each case.
     */
    public boolean hasColorCode() {
        return !TextUtils.isEmpty(mColorCode);
    }
    
    public void setDate(Date date) {
        this.mDate = date;
    }
    
    public void setColorCode(String colorCode) {
        this.mColorCode = colorCode;
    }

    public void enableStrikeThrough(boolean strikeThrough){
        this.displayStrikeThrough = strikeThrough;
    }

    public boolean shouldDisplayStrikeThrough() {
        return displayStrikeThrough;
    }
}
