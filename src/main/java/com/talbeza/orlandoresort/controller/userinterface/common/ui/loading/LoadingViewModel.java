/*
 * Holds the display state of a loading screen for data binding: each setter stores its value and
 * then calls notifyPropertyChanged with a numeric property id so bound views refresh, while the
 * getters supply the values. The message, content description and shouldShowMessage flag are fixed
 * at construction and have no setters. Visibility, glow, alpha and color values start at false or
 * 0 and change only through the setters.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.loading;

import androidx.databinding.BaseObservable;

public class LoadingViewModel extends BaseObservable {

    private boolean logoVisible;

    private boolean spinnerVisible;

    private boolean messageVisible;

    private boolean glowEnabled;

    private int progressColor;

    private int logoAlpha;

    private int spinnerAlpha;

    private String message;

    private String contentDescription;

    private boolean shouldShowMessage;

    /**
     * Package-private, so instances are made only within this package; the strings may be null and
     * all three values are stored unchanged.
     */
    LoadingViewModel(String loadingMessage, String contentDescription, boolean shouldShowMessage) {
        this.message = loadingMessage;
        this.contentDescription = contentDescription;
        this.shouldShowMessage = shouldShowMessage;
    }

    public void setGlowEnabled(boolean enabled) {
        glowEnabled = enabled;
        notifyPropertyChanged(679);
    }

    public void setLogoVisible(boolean visible) {
        logoVisible = visible;
        notifyPropertyChanged(682);
    }

    /**
     * This setter and the spinner and message setters are package-private, so only code in this
     * package can change them, while the glow, logo visibility and logo alpha setters are public.
     */
    void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        notifyPropertyChanged(1291);
    }

    void setSpinnerVisible(boolean visible) {
        spinnerVisible = visible;
        notifyPropertyChanged(1292);
    }

    public int getSpinnerAlpha() {
        return spinnerAlpha;
    }

    public String getMessage() {
        return message;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public int getLogoAlpha() {
        return logoAlpha;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public boolean isMessageVisible() {
        return messageVisible;
    }

    public boolean isGlowEnabled() {
        return glowEnabled;
    }

    public boolean isLogoVisible() {
        return logoVisible;
    }

    public boolean shouldShowMessage() {
        return shouldShowMessage;
    }

    public boolean isSpinnerVisible() {
        return spinnerVisible;
    }

    void setSpinnerAlpha(int spinnerAlpha) {
        this.spinnerAlpha = spinnerAlpha;
        notifyPropertyChanged(128);
    }

    void setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        notifyPropertyChanged(129);
    }

    public void setLogoAlpha(int alpha) {
        logoAlpha = alpha;
        notifyPropertyChanged(678);
    }
}
