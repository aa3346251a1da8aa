/*
 * Holds a top-to-bottom gradient for data binding. applyColors builds a new gradient from a color
 * array and notifies observers of property id 101 so that bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.graphics.drawable.GradientDrawable;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.utils.GradientUtils;

import lombok.Getter;

public class GradientViewModel extends BaseObservable {

    @Getter
    private GradientDrawable gradient;

    public GradientDrawable getGradient() {
        return gradient;
    }

    /**
     * Private, so the gradient changes only through applyColors.
     */
    private void setGradient(GradientDrawable value) {
        this.gradient = value;
        notifyPropertyChanged(101);
    }

    public void applyColors(int[] colors) {
        setGradient(GradientUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors, 0));
    }
}
