/*
 * Holds the first name, last name and suffix of one party member, along with the styling of the
 * name fields: background drawable, text color and error flag. validate checks the two required
 * names and switches their styling between the error look and the normal look. getPartyMemberModel
 * turns the entered values into a PartyMemberModel. Every setter stores its value and then
 * notifies a binding property.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;

public class PartyMemberViewModel extends BaseObservable {
    private String firstName;
    private String lastName;
    private String suffix;
    /**
     * Backgrounds start with the normal edit-text drawable. No method in this class changes the
     * suffix background after this.
     */
    private int firstBackground = R.drawable.ic_edittext_background;
    private int firstTextColor;
    private int lastBackground = R.drawable.ic_edittext_background;
    private int lastTextColor;
    private int suffixBackground = R.drawable.ic_edittext_background;
    private boolean firstError;
    private boolean lastError;

    /**
     * Sets the colors through the setters, so both name fields start black and observers are
     * notified.
     */
    public PartyMemberViewModel() {
        setFirstTextColor(R.color.text_black);
        setLastTextColor(R.color.text_black);
    }

    /**
     * A name counts as empty when it is null or zero-length, so whitespace-only names pass.
     * Example: first "Ann" with last null turns the last field red, sets its error flag and
     * returns false. The first field's styling is left as it was.
     */
    public boolean validate() {
        boolean valid = true;

        if (TextUtils.isEmpty(firstName)) {
            setFirstBackground(R.drawable.ic_edittext_error_background);
            setFirstTextColor(R.color.red);
            setFirstError(true);
        }

        if (TextUtils.isEmpty(lastName)) {
            setLastBackground(R.drawable.ic_edittext_error_background);
            setLastError(true);
            setLastTextColor(R.color.red);
        }

        // Normal styling is restored only when both names are filled. A field corrected while the
        // other is still empty keeps its error look until then.
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            setFirstBackground(R.drawable.ic_edittext_background);
            setLastBackground(R.drawable.ic_edittext_background);
            setLastTextColor(R.color.text_black);
            setFirstTextColor(R.color.text_black);
            setFirstError(false);
            setLastError(false);
        } else {
            valid = false;
        }

        return valid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The suffix is passed as is and may be null if it was never set.
     */
    public PartyMemberModel getPartyMemberModel() {
        return PartyMemberModel.from(firstName, lastName, suffix);
    }

    public String getSuffix() {
        return suffix;
    }

    public int getFirstBackground() {
        return firstBackground;
    }

    public int getFirstTextColor() {
        return firstTextColor;
    }

    public int getLastBackground() {
        return lastBackground;
    }

    public int getLastTextColor() {
        return lastTextColor;
    }

    public int getSuffixBackground() {
        return suffixBackground;
    }

    public boolean isFirstError() {
        return firstError;
    }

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

    public boolean isLastError() {
        return lastError;
    }

    public void setFirstBackground(int firstBackground) {
        this.firstBackground = firstBackground;
        notifyPropertyChanged(415);
    }

    public void setFirstTextColor(int firstTextColor) {
        this.firstTextColor = firstTextColor;
        notifyPropertyChanged(417);
    }

    public void setLastBackground(int lastBackground) {
        this.lastBackground = lastBackground;
        notifyPropertyChanged(619);
    }

    public void setLastTextColor(int lastTextColor) {
        this.lastTextColor = lastTextColor;
        notifyPropertyChanged(621);
    }

    public void setFirstError(boolean firstError) {
        this.firstError = firstError;
        notifyPropertyChanged(1104);
    }

    public void setLastError(boolean lastError) {
        this.lastError = lastError;
        notifyPropertyChanged(1107);
    }
}
