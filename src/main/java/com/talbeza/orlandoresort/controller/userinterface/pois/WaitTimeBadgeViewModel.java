/*
 * Holds the display state of a wait-time badge in 41 package-private fields: display texts,
 * visibility flags and two int colors. They are read through getters and changed through setters
 * that call BaseObservable.notifyPropertyChanged with a fixed int id. Nothing here derives one
 * field from another or keeps the flags consistent with each other, so whoever fills the model
 * decides which layouts and texts are shown. The @Parcel annotation and package-private access let
 * the Parcelable wrapper in this package read and assign the fields directly. equals and hashCode
 * compare and hash all 41 fields, so two models with equal content act as equal values.
 */
package com.talbeza.orlandoresort.controller.userinterface.pois;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

/**
 * Observable, parcelable state of a wait time badge. Every setter notifies
 * the data binding property id of the value it changes.
 */
@Parcel
public class WaitTimeBadgeViewModel extends BaseObservable {

    // Wait Time View data...
    
    String circleBadgeRootLayoutContentDescription;
    
    /**
     * The recurring text and its flag are independent; setting the text leaves the flag as it was,
     * and the reverse.
     */
    String recurringText;
    boolean recurringTextVisibility;
    
    /**
     * Wait-time strings are stored exactly as given; nothing here formats or parses numbers, so
     * the caller builds the final display text.
     */
    String waitTimeMinNumText;
    String waitTimeMinText;
    String waitTimeDelayedText;
    
    /**
     * Show-time strings are plain text slots; the model joins none of them, so time and AmPm parts
     * stay separate values.
     */
    String showTimeStartsTimeText;
    String showTimeOpensText;
    String showTimeAmPmText;
    String waitTimeMinWaitVirtualLineText;
    
    /**
     * Closed-state texts only hold strings; which one appears depends on the matching showClosed
     * flags set elsewhere.
     */
    String closeText;
    String closedTemporaryWeatherText;
    String closeCapacityText;
    String comingSoonText;
    
    String startText;
    
    /**
     * Until a setter or the parcel reader assigns them, booleans hold false, ints 0 and Strings
     * null, by Java defaults.
     */
    boolean showCircleBadgeRootLayout;
    boolean showWaitTimeMinWaitText;
    boolean showWaitTimeMinWaitVirtualLineText;
    boolean showWaitTimeLayout;
    boolean showShowTimeLayout;
    boolean showClosedLayout;
    boolean showShowTimeAmPmText;
    /**
     * Stored as a plain int; equals compares it with != and hashCode adds it unchanged.
     */
    int showTimeAmPmTextColor;
    boolean showShowTimeVirtualLineText;
    boolean showShowTimeOpensText;
    boolean showShowTimeStartsText;
    /**
     * The gray and blue background flags are separate booleans, and nothing here stops both from
     * being true at once.
     */
    boolean showShowTimeBackgroundGray;
    boolean showShowTimeBackgroundBlue;
    boolean showClosedText;
    boolean showClosedTemporaryText;
    boolean showClosedTemporaryWeatherText;
    boolean showClosedWeatherText;
    boolean showClosedCapacityText;
    /**
     * As with the show-time backgrounds, the uncolored and colored closed-badge flags are set one
     * by one and never cleared by each other.
     */
    boolean showClosedUnColoredBadgeBackground;
    boolean showClosedColoredBadgeBackground;
    boolean showClosedComingSoonText;
    boolean showClosedVirtualLineText;
    boolean showClosedNoWaitText;
    
    /**
     * showTimeStartsText and showTimeStartsTimeText are separate fields, each with its own setter
     * id, parcel slot and equality check.
     */
    String showTimeStartsText;
    int showTimeStartsTextColor;
    /**
     * Its accessor is displayShowVirtualLineText() with no get or is prefix, and equals and
     * hashCode read this field directly rather than through that method.
     */
    boolean displayShowVirtualLineText;
    
    
    // Wait Time View getters...
    
    public String getCircleBadgeRootLayoutContentDescription() {
        // Getters return the stored values directly; Strings are immutable, so callers cannot
        // change the model through a returned value.
        return circleBadgeRootLayoutContentDescription;
    }

    public String getRecurringText() {
        return recurringText;
    }
    
    /**
     * Uses a get prefix on a boolean, unlike the is getters further down, so code looking up
     * accessors by name must use this exact form.
     */
    public boolean getRecurringTextVisibility() {
        return recurringTextVisibility;
    }

    public String getWaitTimeMinNumText() {
        // Returns whatever text was last set, possibly null; no fallback text is supplied here.
        return waitTimeMinNumText;
    }

    public String getWaitTimeMinText() {
        return waitTimeMinText;
    }

    public String getWaitTimeDelayedText() {
        return waitTimeDelayedText;
    }

    public String getShowTimeStartsTimeText() {
        return showTimeStartsTimeText;
    }

    public String getShowTimeOpensText() {
        return showTimeOpensText;
    }

    public String getShowTimeAmPmText() {
        return showTimeAmPmText;
    }

    public String getWaitTimeMinWaitVirtualLineText() {
        return waitTimeMinWaitVirtualLineText;
    }

    public String getCloseText() {
        // Closed-state getters return the raw stored text; a null result means no setter or parcel
        // read has assigned it.
        return closeText;
    }
    
    public String getClosedTemporaryWeatherText() {
        return closedTemporaryWeatherText;
    }

    public String getCloseCapacityText() {
        return closeCapacityText;
    }
    
    public String getComingSoonText() {
        return comingSoonText;
    }
    
    public String getStartText() {
        return startText;
    }

    public boolean isShowCircleBadgeRootLayout() {
        // The flag getters only report stored booleans; none checks other fields, so several
        // layout flags can report true together.
        return showCircleBadgeRootLayout;
    }
    
    public boolean isShowWaitTimeMinWaitText() {
        return showWaitTimeMinWaitText;
    }
    
    public boolean isShowWaitTimeMinWaitVirtualLineText() {
        return showWaitTimeMinWaitVirtualLineText;
    }

    public boolean isShowWaitTimeLayout() {
        return showWaitTimeLayout;
    }

    public boolean isShowShowTimeLayout() {
        return showShowTimeLayout;
    }

    public boolean isShowClosedLayout() {
        return showClosedLayout;
    }

    public boolean isShowShowTimeAmPmText() {
        return showShowTimeAmPmText;
    }

    public int getShowTimeAmPmTextColor() {
        // Returns the color int exactly as it was set, with no resolution or default.
        return showTimeAmPmTextColor;
    }

    public boolean isShowShowTimeVirtualLineText() {
        return showShowTimeVirtualLineText;
    }

    public boolean isShowShowTimeOpensText() {
        return showShowTimeOpensText;
    }

    public boolean isShowShowTimeStartsText() {
        return showShowTimeStartsText;
    }

    public boolean isShowShowTimeBackgroundGray() {
       // Reads the gray flag alone; the blue flag is a separate getter and field.
       return showShowTimeBackgroundGray;
    }
    
    public boolean isShowShowTimeBackgroundBlue() {
        return showShowTimeBackgroundBlue;
    }

    public boolean isShowClosedText() {
        return showClosedText;
    }
    
    public boolean isShowClosedTemporaryText() {
        return showClosedTemporaryText;
    }

    public boolean isShowClosedTemporaryWeatherText() {
        return showClosedTemporaryWeatherText;
    }

    public boolean isShowClosedWeatherText() {
        return showClosedWeatherText;
    }

    public boolean isShowClosedCapacityText() {
        return showClosedCapacityText;
    }

    public boolean isShowClosedUnColoredBadgeBackground() {
        return showClosedUnColoredBadgeBackground;
    }
    
    public boolean isShowClosedColoredBadgeBackground() {
        return showClosedColoredBadgeBackground;
    }
    
    public boolean isShowClosedComingSoonText() {
        return showClosedComingSoonText;
    }

    public boolean isShowClosedVirtualLineText() {
        return showClosedVirtualLineText;
    }
    
    public boolean isShowClosedNoWaitText() {
        return showClosedNoWaitText;
    }
    
    public String getShowTimeStartsText() {
        // Distinct from getShowTimeStartsTimeText, which returns a different field.
        return showTimeStartsText;
    }
    
    public int getShowTimeStartsTextColor() {
        // Second color value, returned unchanged like getShowTimeAmPmTextColor.
        return showTimeStartsTextColor;
    }
    
    public boolean displayShowVirtualLineText() {
        // The only accessor without a get or is prefix; it shares its name with the field it
        // returns.
        return displayShowVirtualLineText;
    }
    
    
    // Wait Time View setters, each notifying its binding property id...
    
    public void setCircleBadgeRootLayoutContentDescription(String circleBadgeRootLayoutContentDescription) {
        // Each setter assigns first and then notifies, so a callback reading the getter during the
        // notification sees the new value. The notification fires even when the new value equals
        // the old one.
        this.circleBadgeRootLayoutContentDescription = circleBadgeRootLayoutContentDescription;
        // Each setter passes its own literal id and no two setters share one, so a callback can
        // tell from the id alone which field changed.
        notifyPropertyChanged(209);
    }
    
    public void setRecurringText(String recurringText) {
        this.recurringText = recurringText;
        // Text and visibility notify on separate ids, so updating both takes two calls and sends
        // two notifications.
        notifyPropertyChanged(926);
    }
    
    public void setRecurringTextVisibility(boolean recurringTextVisibility) {
        this.recurringTextVisibility = recurringTextVisibility;
        notifyPropertyChanged(927);
    }

    public void setWaitTimeMinNumText(String waitTimeMinNumText) {
        this.waitTimeMinNumText = waitTimeMinNumText;
        // Any string is accepted, null included; there is no check that it holds a number.
        notifyPropertyChanged(1381);
    }

    public void setWaitTimeMinText(String waitTimeMinText) {
        this.waitTimeMinText = waitTimeMinText;
        notifyPropertyChanged(1382);
    }

    public void setWaitTimeDelayedText(String waitTimeDelayedText) {
        this.waitTimeDelayedText = waitTimeDelayedText;
        notifyPropertyChanged(1380);
    }

    public void setShowTimeStartsTimeText(String showTimeStartsTimeText) {
        this.showTimeStartsTimeText = showTimeStartsTimeText;
        // This and setShowTimeStartsText write different fields and send different ids, so one
        // does not refresh the other.
        notifyPropertyChanged(1147);
    }

    public void setShowTimeOpensText(String showTimeOpensText) {
        this.showTimeOpensText = showTimeOpensText;
        notifyPropertyChanged(1144);
    }

    public void setShowTimeAmPmText(String showTimeAmPmText) {
        this.showTimeAmPmText = showTimeAmPmText;
        notifyPropertyChanged(1142);
    }

    public void setWaitTimeMinWaitVirtualLineText(String waitTimeMinWaitVirtualLineText) {
        this.waitTimeMinWaitVirtualLineText = waitTimeMinWaitVirtualLineText;
        notifyPropertyChanged(1383);
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
        // Setting a closed text does not set any showClosed flag; the text and its visibility
        // change only through separate calls.
        notifyPropertyChanged(218);
    }
    
    public void setClosedTemporaryWeatherText(String closedTemporaryWeatherText) {
        this.closedTemporaryWeatherText = closedTemporaryWeatherText;
        notifyPropertyChanged(219);
    }

    public void setCloseCapacityText(String closeCapacityText) {
        this.closeCapacityText = closeCapacityText;
        notifyPropertyChanged(217);
    }
    
    public void setComingSoonText(String comingSoonText) {
        this.comingSoonText = comingSoonText;
        notifyPropertyChanged(223);
    }

    public void setStartText(String startText) {
        this.startText = startText;
        // Like every setter here, this changes a field that equals and hashCode read.
        notifyPropertyChanged(1170);
    }

    public void setShowCircleBadgeRootLayout(boolean showCircleBadgeRootLayout) {
        this.showCircleBadgeRootLayout = showCircleBadgeRootLayout;
        // Layout flags do not switch each other off; turning this on leaves the wait-time,
        // show-time and closed layout flags as they were.
        notifyPropertyChanged(1081);
    }
    
    public void setShowWaitTimeMinWaitText(boolean showWaitTimeMinWaitText) {
        this.showWaitTimeMinWaitText = showWaitTimeMinWaitText;
        notifyPropertyChanged(1153);
    }
    
    public void setShowWaitTimeMinWaitVirtualLineText(boolean showWaitTimeMinWaitVirtualLineText) {
        this.showWaitTimeMinWaitVirtualLineText = showWaitTimeMinWaitVirtualLineText;
        notifyPropertyChanged(1154);
    }

    public void setShowWaitTimeLayout(boolean showWaitTimeLayout) {
        this.showWaitTimeLayout = showWaitTimeLayout;
        notifyPropertyChanged(1152);
    }

    public void setShowShowTimeLayout(boolean showShowTimeLayout) {
        this.showShowTimeLayout = showShowTimeLayout;
        notifyPropertyChanged(1133);
    }

    public void setShowClosedLayout(boolean showClosedLayout) {
        this.showClosedLayout = showClosedLayout;
        notifyPropertyChanged(1085);
    }

    public void setShowShowTimeAmPmText(boolean showShowTimeAmPmText) {
        this.showShowTimeAmPmText = showShowTimeAmPmText;
        notifyPropertyChanged(1130);
    }

    public void setShowTimeAmPmTextColor(int showTimeAmPmTextColor) {
        this.showTimeAmPmTextColor = showTimeAmPmTextColor;
        // Accepts any int with no range check; the value is passed on to listeners and the parcel
        // unchanged.
        notifyPropertyChanged(1143);
    }

    public void setShowShowTimeVirtualLineText(boolean showShowTimeVirtualLineText) {
        this.showShowTimeVirtualLineText = showShowTimeVirtualLineText;
        notifyPropertyChanged(1136);
    }

    public void setShowShowTimeOpensText(boolean showShowTimeOpensText) {
        this.showShowTimeOpensText = showShowTimeOpensText;
        notifyPropertyChanged(1134);
    }

    public void setShowShowTimeStartsText(boolean showShowTimeStartsText) {
        this.showShowTimeStartsText = showShowTimeStartsText;
        notifyPropertyChanged(1135);
    }
    
    public void setShowShowTimeBackgroundGray(boolean showShowTimeBackgroundGray) {
       this.showShowTimeBackgroundGray = showShowTimeBackgroundGray;
       // Setting gray does not clear blue; callers switch the two background flags themselves.
       notifyPropertyChanged(1132);
    }
    
    public void setShowShowTimeBackgroundBlue(boolean showShowTimeBackgroundBlue) {
        this.showShowTimeBackgroundBlue = showShowTimeBackgroundBlue;
        notifyPropertyChanged(1131);
     }
    
    public void setShowClosedText(boolean showClosedText) {
        this.showClosedText = showClosedText;
        notifyPropertyChanged(1089);
    }

    public void setShowClosedTemporaryText(boolean showClosedTemporaryText) {
        this.showClosedTemporaryText = showClosedTemporaryText;
        notifyPropertyChanged(1087);
    }
    
    public void setShowClosedTemporaryWeatherText(boolean showClosedTemporaryWeatherText) {
        this.showClosedTemporaryWeatherText = showClosedTemporaryWeatherText;
        notifyPropertyChanged(1088);
    }

    public void setShowClosedWeatherText(boolean showClosedWeatherText) {
        this.showClosedWeatherText = showClosedWeatherText;
        notifyPropertyChanged(1092);
    }

    public void setShowClosedCapacityText(boolean showClosedCapacityText) {
        this.showClosedCapacityText = showClosedCapacityText;
        notifyPropertyChanged(1082);
    }

    public void setShowClosedUnColoredBadgeBackground(
            boolean showClosedUnColoredBadgeBackground) {
        this.showClosedUnColoredBadgeBackground = showClosedUnColoredBadgeBackground;
        // Independent of setShowClosedColoredBadgeBackground; both flags can be true at once.
        notifyPropertyChanged(1090);
    }
    
    public void setShowClosedColoredBadgeBackground(
            boolean showClosedColoredBadgeBackground) {
        this.showClosedColoredBadgeBackground = showClosedColoredBadgeBackground;
        // Sends its own id, separate from the uncolored flag's id, so each background change is
        // reported on its own.
        notifyPropertyChanged(1083);
    }
    
    public void setShowClosedComingSoonText(boolean showClosedComingSoonText) {
        this.showClosedComingSoonText = showClosedComingSoonText;
        notifyPropertyChanged(1084);
    }

    public void setShowClosedVirtualLineText(boolean showClosedVirtualLineText) {
        this.showClosedVirtualLineText = showClosedVirtualLineText;
        notifyPropertyChanged(1091);
    }
    
    public void setShowClosedNoWaitText(boolean showClosedNoWaitText) {
        this.showClosedNoWaitText = showClosedNoWaitText;
        notifyPropertyChanged(1086);
    }
    
    public void setShowTimeStartsText(String showTimeStartsText) {
        this.showTimeStartsText = showTimeStartsText;
        notifyPropertyChanged(1145);
    }
    
    public void setShowTimeStartsTextColor(int showTimeStartsTextColor) {
        this.showTimeStartsTextColor = showTimeStartsTextColor;
        // Any int is stored and reported; no default color is applied when 0 is passed.
        notifyPropertyChanged(1146);
    }
    
    public void setDisplayShowVirtualLineText(boolean displayShowVirtualLineText) {
        this.displayShowVirtualLineText = displayShowVirtualLineText;
        // Setter for the field whose accessor lacks a get or is prefix; it notifies like the
        // others.
        notifyPropertyChanged(325);
    }

    
    // Value equality...
    
    @Override
    public boolean equals(Object o) {
        // Comparing with itself returns true at once, before any field is read.
        if (this == o)
            return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // WaitTimeBadgeViewModel, even with the same fields.
        if (o == null || getClass() != o.getClass())
            return false;

        // Only the fields declared here are compared; nothing from BaseObservable, such as
        // registered callbacks, affects the result.
        WaitTimeBadgeViewModel waitTimeBadgeViewModel = (WaitTimeBadgeViewModel) o;

        // Primitive flags and colors are compared first, so the method returns false at the first
        // difference before any string is compared.
        if (getRecurringTextVisibility() != waitTimeBadgeViewModel.getRecurringTextVisibility())
            return false;
        if (isShowCircleBadgeRootLayout() != waitTimeBadgeViewModel.isShowCircleBadgeRootLayout())
            return false;
        if (isShowWaitTimeMinWaitText() != waitTimeBadgeViewModel.isShowWaitTimeMinWaitText())
            return false;
        if (isShowWaitTimeMinWaitVirtualLineText() != waitTimeBadgeViewModel.isShowWaitTimeMinWaitVirtualLineText())
            return false;
        if (isShowWaitTimeLayout() != waitTimeBadgeViewModel.isShowWaitTimeLayout())
            return false;
        if (isShowShowTimeLayout() != waitTimeBadgeViewModel.isShowShowTimeLayout())
            return false;
        if (isShowClosedLayout() != waitTimeBadgeViewModel.isShowClosedLayout())
            return false;
        if (isShowShowTimeAmPmText() != waitTimeBadgeViewModel.isShowShowTimeAmPmText())
            return false;
        if (getShowTimeAmPmTextColor() != waitTimeBadgeViewModel.getShowTimeAmPmTextColor())
            return false;
        if (isShowShowTimeVirtualLineText() != waitTimeBadgeViewModel.isShowShowTimeVirtualLineText())
            return false;
        if (isShowShowTimeOpensText() != waitTimeBadgeViewModel.isShowShowTimeOpensText())
            return false;
        if (isShowShowTimeStartsText() != waitTimeBadgeViewModel.isShowShowTimeStartsText())
            return false;
        if (isShowShowTimeBackgroundGray() != waitTimeBadgeViewModel.isShowShowTimeBackgroundGray())
            return false;
        if (isShowShowTimeBackgroundBlue() != waitTimeBadgeViewModel.isShowShowTimeBackgroundBlue())
            return false;
        if (isShowClosedText() != waitTimeBadgeViewModel.isShowClosedText())
            return false;
        if (isShowClosedTemporaryText() != waitTimeBadgeViewModel.isShowClosedTemporaryText())
            return false;
        if (isShowClosedTemporaryWeatherText() != waitTimeBadgeViewModel.isShowClosedTemporaryWeatherText())
            return false;  
        if (isShowClosedWeatherText() != waitTimeBadgeViewModel.isShowClosedWeatherText())
            return false;
        if (isShowClosedCapacityText() != waitTimeBadgeViewModel.isShowClosedCapacityText())
            return false;
        if (isShowClosedUnColoredBadgeBackground() != waitTimeBadgeViewModel.isShowClosedUnColoredBadgeBackground())
            return false;
        if (isShowClosedColoredBadgeBackground() != waitTimeBadgeViewModel.isShowClosedColoredBadgeBackground())
            return false;
        if (isShowClosedComingSoonText() != waitTimeBadgeViewModel.isShowClosedComingSoonText())
            return false;
        if (isShowClosedVirtualLineText() != waitTimeBadgeViewModel.isShowClosedVirtualLineText())
            return false;
        if (isShowClosedNoWaitText() != waitTimeBadgeViewModel.isShowClosedNoWaitText())
            return false;
        if (getShowTimeStartsTextColor() != waitTimeBadgeViewModel.getShowTimeStartsTextColor())
            return false;
        // Reads the field directly on both sides, matching hashCode, which also uses the field.
        if (displayShowVirtualLineText != waitTimeBadgeViewModel.displayShowVirtualLineText)
            return false;
        // Null-safe string check: two nulls match, null against non-null fails, and otherwise
        // String.equals decides, which is case-sensitive.
        if (getCircleBadgeRootLayoutContentDescription() != null ? !getCircleBadgeRootLayoutContentDescription().equals(waitTimeBadgeViewModel.getCircleBadgeRootLayoutContentDescription())
                : waitTimeBadgeViewModel.getCircleBadgeRootLayoutContentDescription() != null)
            return false;
        if (getRecurringText() != null ? !getRecurringText().equals(waitTimeBadgeViewModel.getRecurringText()) : waitTimeBadgeViewModel.getRecurringText() != null)
            return false;
        if (getWaitTimeMinNumText() != null ? !getWaitTimeMinNumText().equals(waitTimeBadgeViewModel.getWaitTimeMinNumText())
                : waitTimeBadgeViewModel.getWaitTimeMinNumText() != null)
            return false;
        if (getWaitTimeMinText() != null ? !getWaitTimeMinText().equals(waitTimeBadgeViewModel.getWaitTimeMinText()) : waitTimeBadgeViewModel.getWaitTimeMinText() != null)
            return false;
        if (getWaitTimeDelayedText() != null ? !getWaitTimeDelayedText().equals(waitTimeBadgeViewModel.getWaitTimeDelayedText()) : waitTimeBadgeViewModel.getWaitTimeDelayedText() != null)
            return false;
        if (getShowTimeStartsTimeText() != null ? !getShowTimeStartsTimeText().equals(waitTimeBadgeViewModel.getShowTimeStartsTimeText()) : waitTimeBadgeViewModel.getShowTimeStartsTimeText() != null)
            return false;
        if (getShowTimeOpensText() != null ? !getShowTimeOpensText().equals(waitTimeBadgeViewModel.getShowTimeOpensText()) : waitTimeBadgeViewModel.getShowTimeOpensText() != null)
            return false;
        if (getShowTimeAmPmText() != null ? !getShowTimeAmPmText().equals(waitTimeBadgeViewModel.getShowTimeAmPmText()) : waitTimeBadgeViewModel.getShowTimeAmPmText() != null)
            return false;
        if (getWaitTimeMinWaitVirtualLineText() != null ? !getWaitTimeMinWaitVirtualLineText().equals(waitTimeBadgeViewModel.getWaitTimeMinWaitVirtualLineText())
                : waitTimeBadgeViewModel.getWaitTimeMinWaitVirtualLineText() != null)
            return false;
        if (getCloseText() != null ? !getCloseText().equals(waitTimeBadgeViewModel.getCloseText()) : waitTimeBadgeViewModel.getCloseText() != null)
            return false;
        if (getClosedTemporaryWeatherText() != null ? !getClosedTemporaryWeatherText().equals(waitTimeBadgeViewModel.getClosedTemporaryWeatherText())
                : waitTimeBadgeViewModel.getClosedTemporaryWeatherText() != null)
            return false;
        if (getCloseCapacityText() != null ? !getCloseCapacityText().equals(waitTimeBadgeViewModel.getCloseCapacityText()) : waitTimeBadgeViewModel.getCloseCapacityText() != null)
            return false;
        if (getComingSoonText() != null ? !getComingSoonText().equals(waitTimeBadgeViewModel.getComingSoonText()) : waitTimeBadgeViewModel.getComingSoonText() != null)
            return false;
        if (getStartText() != null ? !getStartText().equals(waitTimeBadgeViewModel.getStartText()) : waitTimeBadgeViewModel.getStartText() != null)
            return false;
        // The last string comparison gives the result directly, so reaching this line means every
        // earlier field matched.
        return getShowTimeStartsText() != null ? getShowTimeStartsText().equals(waitTimeBadgeViewModel.getShowTimeStartsText()) : waitTimeBadgeViewModel.getShowTimeStartsText() == null;
    }

    @Override
    public int hashCode() {
        // The first String starts the sum directly rather than being multiplied, so an all-default
        // model hashes to 0.
        int result = getCircleBadgeRootLayoutContentDescription() != null ? getCircleBadgeRootLayoutContentDescription().hashCode() : 0;
        result = 31 * result + (getRecurringText() != null ? getRecurringText().hashCode() : 0);
        result = 31 * result + (getRecurringTextVisibility() ? 1 : 0);
        result = 31 * result + (getWaitTimeMinNumText() != null ? getWaitTimeMinNumText().hashCode() : 0);
        result = 31 * result + (getWaitTimeMinText() != null ? getWaitTimeMinText().hashCode() : 0);
        result = 31 * result + (getWaitTimeDelayedText() != null ? getWaitTimeDelayedText().hashCode() : 0);
        result = 31 * result + (getShowTimeStartsTimeText() != null ? getShowTimeStartsTimeText().hashCode() : 0);
        result = 31 * result + (getShowTimeOpensText() != null ? getShowTimeOpensText().hashCode() : 0);
        result = 31 * result + (getShowTimeAmPmText() != null ? getShowTimeAmPmText().hashCode() : 0);
        result = 31 * result + (getWaitTimeMinWaitVirtualLineText() != null ? getWaitTimeMinWaitVirtualLineText().hashCode() : 0);
        result = 31 * result + (getCloseText() != null ? getCloseText().hashCode() : 0);
        result = 31 * result + (getClosedTemporaryWeatherText() != null ? getClosedTemporaryWeatherText().hashCode() : 0);
        result = 31 * result + (getCloseCapacityText() != null ? getCloseCapacityText().hashCode() : 0);
        result = 31 * result + (getComingSoonText() != null ? getComingSoonText().hashCode() : 0);
        result = 31 * result + (getStartText() != null ? getStartText().hashCode() : 0);
        result = 31 * result + (isShowCircleBadgeRootLayout() ? 1 : 0);
        result = 31 * result + (isShowWaitTimeMinWaitText() ? 1 : 0);
        result = 31 * result + (isShowWaitTimeMinWaitVirtualLineText() ? 1 : 0);
        result = 31 * result + (isShowWaitTimeLayout() ? 1 : 0);
        result = 31 * result + (isShowShowTimeLayout() ? 1 : 0);
        result = 31 * result + (isShowClosedLayout() ? 1 : 0);
        result = 31 * result + (isShowShowTimeAmPmText() ? 1 : 0);
        // The color int is added without change, so color values feed the hash linearly before
        // later steps multiply them.
        result = 31 * result + getShowTimeAmPmTextColor();
        result = 31 * result + (isShowShowTimeVirtualLineText() ? 1 : 0);
        result = 31 * result + (isShowShowTimeOpensText() ? 1 : 0);
        result = 31 * result + (isShowShowTimeStartsText() ? 1 : 0);
        result = 31 * result + (isShowShowTimeBackgroundGray() ? 1 : 0);
        result = 31 * result + (isShowShowTimeBackgroundBlue() ? 1 : 0);
        result = 31 * result + (isShowClosedText() ? 1 : 0);
        result = 31 * result + (isShowClosedTemporaryText() ? 1 : 0);
        result = 31 * result + (isShowClosedTemporaryWeatherText() ? 1 : 0);
        result = 31 * result + (isShowClosedWeatherText() ? 1 : 0);
        result = 31 * result + (isShowClosedCapacityText() ? 1 : 0);
        result = 31 * result + (isShowClosedUnColoredBadgeBackground() ? 1 : 0);
        result = 31 * result + (isShowClosedColoredBadgeBackground() ? 1 : 0);
        result = 31 * result + (isShowClosedComingSoonText() ? 1 : 0);
        result = 31 * result + (isShowClosedVirtualLineText() ? 1 : 0);
        result = 31 * result + (isShowClosedNoWaitText() ? 1 : 0);
        result = 31 * result + (getShowTimeStartsText() != null ? getShowTimeStartsText().hashCode() : 0);
        result = 31 * result + getShowTimeStartsTextColor();
        // Every setter changes a field used here, so an instance stored as a key in a hash-based
        // collection must not be changed while it is stored there.
        result = 31 * result + (displayShowVirtualLineText ? 1 : 0);
        return result;
    }

}
