/*
 * Holds the observable state behind the manual entry layout. The constructor copies the heading,
 * hint and inline error texts and their voice-over labels from a ScanContentConfig, and builds the
 * continue button model. Only userInput and enabled change afterwards, and each setter notifies
 * data binding. ScanManualFragment reads the input when the footer is pressed and sets enabled
 * from the result.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;

public class ScanViewModel extends BaseObservable {

    private FooterButtonViewModel footerModel;
    private String footerText;
    private String footerLabel;
    private String heading;
    private String hint;
    private boolean enabled;
    private String userInput;

    /**
     * With a null config every string and the footer model stay null, so getFooter returns null.
     */
    ScanViewModel(ScanContentConfig contentValues) {
        if (contentValues != null) {
            this.heading = contentValues.getManualEntryHeader();
            // The hint is taken from the header's voice-over text, not from a separate hint field.
            this.hint = contentValues.getManualEntryHeaderVoiceOver();
            this.footerText = contentValues.getManualEntryInlineError();
            this.footerLabel = contentValues.getManualEntryInlineErrorVoiceOver();

            this.configureFooter(contentValues);
        }
    }

    /**
     * Only called with a non-null config, from the constructor.
     */
    private void configureFooter(ScanContentConfig contentValues) {
        // The voice-over text for continue is passed in here, while the visible label is set
        // separately below.
        this.footerModel = new FooterButtonViewModel(true, contentValues.getManualEntryContinueVoiceOver());

        // configure icon button
        this.footerModel.setIconRes(5);
        this.footerModel.setLabel(contentValues.getManualEntryContinue());
        this.footerModel.setBackgroundRes(R.drawable.shape_wallet_button_blue);
        this.footerModel.setTextColor(R.color.text_white);
        this.footerModel.setContentColor(R.color.primary);
    }

    public FooterButtonViewModel getFooter() {
        return footerModel;
    }

    public String getHeading() {
        return heading;
    }

    public String getHint() {
        return hint;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getFooterLabel() {
        return footerLabel;
    }

    public String getUserInput() {
        return this.userInput;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Package-private, so only classes in the scanner package can toggle it; the notify call
     * refreshes views bound to this flag.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(570);
    }

    /**
     * Public, unlike setEnabled; each call notifies observers so views bound to the input refresh.
     */
    public void setUserInput(String userInput) {
        this.userInput = userInput;
        notifyPropertyChanged(572);
    }
}
