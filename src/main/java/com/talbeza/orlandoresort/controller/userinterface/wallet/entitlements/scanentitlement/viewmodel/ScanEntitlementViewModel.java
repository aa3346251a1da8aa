/*
 * Immutable bundle of strings for an error or prompt screen: title, header, message and its
 * voice-over text, a continue-button label, close-button voice-over text and an inline error. It
 * is built only through the nested Builder, because the constructor is private, and
 * ScanCameraViewModel uses it for its no-camera-access error. Nothing here calls
 * notifyPropertyChanged, and the getters only read, so the values cannot change after build.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel;

import androidx.databinding.BaseObservable;

public class ScanEntitlementViewModel extends BaseObservable {

    private String title;
    private String header;
    private String continueButton;
    private String closeVoiceOver;
    private String inlineError;
    private String messageVoiceOver;
    private String message;

    /**
     * The parameter order differs from the field declaration order, with message last. build must
     * keep this order, because swapping two String arguments compiles but puts text in the wrong
     * place.
     */
    private ScanEntitlementViewModel(String title, String header, String continueButton, String closeVoiceOver,
                                     String inlineError, String messageVoiceOver, String message) {
        this.title = title;
        this.header = header;
        this.continueButton = continueButton;
        this.closeVoiceOver = closeVoiceOver;
        this.inlineError = inlineError;
        this.messageVoiceOver = messageVoiceOver;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageVoiceOver() {
        return messageVoiceOver;
    }

    public String getInlineError() {
        return inlineError;
    }

    public String getMessage() {
        return message;
    }

    public String getContinueButton() {
        return continueButton;
    }

    public String getCloseVoiceOver() {
        return closeVoiceOver;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Any setter left uncalled leaves its field null in the built model. The same builder can
     * build more than once, each time creating a new instance from its current values.
     */
    public static class Builder {
        private String title;
        private String header;
        private String continueButton;
        private String closeVoiceOver;
        private String inlineError;
        private String messageVoiceOver;
        private String message;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder continueButton(String continueButton) {
            this.continueButton = continueButton;
            return this;
        }

        public Builder closeVoiceOver(String closeVoiceOver) {
            this.closeVoiceOver = closeVoiceOver;
            return this;
        }

        public Builder inlineError(String inlineError) {
            this.inlineError = inlineError;
            return this;
        }

        public Builder messageVoiceOver(String messageVoiceOver) {
            this.messageVoiceOver = messageVoiceOver;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public ScanEntitlementViewModel build() {
            return new ScanEntitlementViewModel(
                    title,
                    header,
                    continueButton,
                    closeVoiceOver,
                    inlineError,
                    messageVoiceOver,
                    message
            );
        }
    }
}
