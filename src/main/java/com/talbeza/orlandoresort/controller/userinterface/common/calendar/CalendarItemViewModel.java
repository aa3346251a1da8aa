/*
 * Holds one day cell of the calendar grid: its date, display text, colour and selected/enabled
 * flags, bound to the date option layout. Most setters notify data binding with a property id so
 * the bound view refreshes. setDescription, setTextColor and direct writes to the public fields do
 * not notify.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import android.graphics.drawable.Drawable;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import java.util.Calendar;

import org.parceler.Parcel;

@Parcel
public class CalendarItemViewModel extends BaseBindingItem {

    public Calendar date;
    public boolean selected;
    public boolean enabled;
    public boolean selectedCircleEnabled;
    public String text;
    /**
     * Package-private; code outside the package reaches it through CalendarItemDescriptions.
     */
    String description;
    public int textColor;
    /**
     * Not written to a parcel, so it is lost when the item is parceled.
     */
    public Drawable background;

    /**
     * The parcel reader uses this constructor and then fills the fields directly.
     */
    public CalendarItemViewModel() {
        // required for parcelable
    }

    public CalendarItemViewModel(Calendar date, String value) {
        this.date = date;
        text = value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_calendar_date_option;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
        notifyPropertyChanged(285);
    }

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
        this.background = background;
        notifyPropertyChanged(97);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The one-argument form also resets selectedCircleEnabled to true.
     */
    public void setEnabled(boolean enabled) {
        setEnabled(enabled, true);
    }

    /**
     * Sets both flags but fires only id 365; it does not fire the 1042 id that
     * setSelectedCircleEnabled uses.
     */
    public void setEnabled(boolean enabled, boolean selectedCircleEnabled) {
        this.enabled = enabled;
        this.selectedCircleEnabled = selectedCircleEnabled;
        notifyPropertyChanged(365);
    }

    public boolean isSelectedCircleEnabled() {
        return selectedCircleEnabled;
    }

    public void setSelectedCircleEnabled(boolean selectedCircleEnabled) {
        this.selectedCircleEnabled = selectedCircleEnabled;
        notifyPropertyChanged(1042);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(1234);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
