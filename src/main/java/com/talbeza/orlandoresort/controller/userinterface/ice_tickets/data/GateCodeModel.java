/*
 * Holds the one upcCode entered for a gate code for data binding and Parceler; a null or empty
 * value is invalid and any other is valid.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.parceler.Parcel;

@Parcel
public class GateCodeModel extends BaseObservable {

    String upcCode;

    GateCodeModel() {

    }

    public boolean areAllFieldsValid() {
        return !TextUtils.isEmpty(upcCode);
    }

    @Bindable
    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
        // Observers are notified on every set, which lets GateCodeViewModel recompute its
        // completeness flag.
        notifyPropertyChanged(1326);
    }

}
