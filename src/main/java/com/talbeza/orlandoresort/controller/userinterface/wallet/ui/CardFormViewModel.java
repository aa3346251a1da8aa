/*
 * Data-binding model behind a card-entry form: it holds the entered values, per-field error flags,
 * text colours, backgrounds, alphas and brand-icon elevations. Every setter except
 * setSelectedAddress calls notifyPropertyChanged with its own fixed integer id so bound views
 * refresh. The error-flag setters cascade: each one also sets the colour and background of its
 * field, so a view reads a single flag and its matching styling together. validateAll reads the
 * card number and security code from the shared CardDetailsViewModel session and the other inputs
 * from this object, then sets every flag in one pass. setCardNumber also writes the parsed
 * expiration month and year back into that session.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CardDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.utils.CardUtils;
import com.talbeza.orlandoresort.controller.userinterface.utils.DateUtils;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard;

import java.util.ArrayList;
import java.util.List;

public class CardFormViewModel extends BaseObservable {

    /**
     * Public and filled in place by setAddresses, so any holder of this list object sees the
     * replaced contents without needing a new reference.
     */
    public ArrayList<AddressViewModel> addresses = new ArrayList<>();
    /**
     * Starts as a fresh AddressViewModel built from the constructor's CountryStateOptions, so it
     * is non-null until setSelectedAddress is given null.
     */
    public AddressViewModel selectedAddress;
    private float cardNumberAlpha;
    private float expirationAlpha;
    private float securityCodeAlpha;
    private float holderNameAlpha;
    private float addressAlpha;
    private float saveCardAlpha;
    /**
     * Holds text that setCardNumber splits on "/" into the session's expiration month and year,
     * and that validateAll passes to DateUtils.isFutureMonthYear.
     */
    private String cardNumber;
    private boolean cardNumberError;
    private boolean expirationError;
    private boolean holderNameError;
    private int cardNumberTextColor;
    private int cardTextColor;
    private int expirationTextColor;
    private int holderNameTextColor;
    private int cardNumberBackground;
    private int cardBackground;
    private int expirationBackground;
    private int holderNameBackground;
    private boolean saveCard;
    /**
     * validateAll checks only whether this text is null or empty; its content is not otherwise
     * inspected here.
     */
    private String securityCode;
    /**
     * Shared with the caller: validateAll reads the card number and security code from it, and
     * setCardNumber writes expiration values into it, so it must be non-null before either is
     * called.
     */
    public CardDetailsViewModel checkoutSession;
    private boolean cardNumberRequired;
    private boolean holderNameValid;
    private boolean expirationInvalid;
    private boolean agreedToTerms;
    private boolean billingAddressSame;
    private boolean loading;
    /**
     * May be null; notifyListener checks for that before forwarding.
     */
    private CardFormViewModel.ValidationListener listener;
    // How far each card brand's icon is raised: the form raises the brand of the number entered.
    private float amexIconElevation;
    private float discoverIconElevation;
    private float mastercardIconElevation;
    private float visaIconElevation;
    private float jcbIconElevation;
    private float dinersIconElevation;

    /**
     * Receives the two flags passed to notifyListener: the overall result and the card-only
     * result.
     */
    interface ValidationListener {
        void onValidationChanged(boolean isValid, boolean isValidCard);
    }

    /**
     * The session and listener are assigned before initDefaults, so every field the constructor
     * sets is in place when the default setters run.
     */
    public CardFormViewModel(CardFormViewModel.ValidationListener listener, CountryStateOptions options,
        CardDetailsViewModel session) {

        checkoutSession = session;

        this.listener = listener;
        selectedAddress = new AddressViewModel(options);

        this.initDefaults();
    }

    /**
     * Calls the error setters with false so each field starts with text_black and the normal
     * edit-text background. setExpirationInvalid(false) also sets cardTextColor and
     * cardBackground, which no other default covers.
     */
    private void initDefaults() {
        this.setCardNumberRequired(true);
        this.setCardNumberError(false);
        this.setHolderNameError(false);
        this.setExpirationError(false);
        this.setCardNumberTextColor(R.color.text_black);
        this.setCardTextColor(R.color.text_black);
        this.setHolderNameTextColor(R.color.text_black);
        this.setExpirationTextColor(R.color.text_black);
        this.setHolderNameError(false);
        this.setExpirationError(false);
        this.setCardNumberError(false);
        this.setExpirationInvalid(false);
    }

    /**
     * Returns the security-code alpha as a float, not the entered code; getSecurityCode2 returns
     * the entered text.
     */
    public float getSecurityCode() { return this.securityCodeAlpha; }

    public void setLoading(boolean loading) {
        this.loading = loading;
        this.notifyPropertyChanged(1129);
    }
    public ArrayList<AddressViewModel> getAddresses() { return addresses; }

    public void setExpirationAlpha(float expirationAlpha) {
        this.expirationAlpha = expirationAlpha;
        this.notifyPropertyChanged(1375);
    }

    public int getExpirationBackground() { return this.expirationBackground; }

    public int getExpirationTextColor() { return this.expirationTextColor; }

    /**
     * Runs all four checks without stopping at the first failure, so one call refreshes the error
     * styling of every field. It returns true only if all four pass; for example, a valid number
     * and CVV with a failing month/year check sets holderNameError and returns false.
     */
    public boolean validateAll() {
        boolean isValidCard = true;

        // The number is read from checkoutSession, not from this object's cardNumber field.
        if (!CardUtils.isValidCardNumber(checkoutSession.getCreditCardNumber())) {
            this.setCardNumberError(true);
            isValidCard = false;
        } else {
            this.setCardNumberError(false);
        }
       // A failed CVV check on the session's security code is reported through expirationError,
       // and so through the expiration colour and background.
       if (!CardUtils.isValidCvv(checkoutSession.getSecurityCode())){
           this.setExpirationError(true);
           isValidCard = false;
       }else {
           this.setExpirationError(false);

       }
       // The "/"-separated month/year held in cardNumber is checked here, and the result drives
       // holderNameError.
       if(!DateUtils.isFutureMonthYear(this.cardNumber)){
           this.setHolderNameError(true);
           isValidCard = false;
       }else {
           this.setHolderNameError(false);
       }

       // TextUtils.isEmpty treats null as empty. A non-empty securityCode turns loading on even
       // when an earlier check failed, while an empty one turns it off.
       if(TextUtils.isEmpty(this.securityCode)){
           this.setExpirationInvalid(true);
           this.setLoading(false);
           isValidCard = false;
       }else {
           this.setExpirationInvalid(false);
           this.setLoading(true);
       }

        return isValidCard;

    }

    public String getSecurityCode2() {
        return securityCode;
    }

    public float getExpirationAlpha() { return this.expirationAlpha; }

    /**
     * Returns false for a null or empty list and stops at the first card whose isPrimary is true.
     */
    public boolean hasPrimaryCard(List<WalletFolioCard> items) {
        if (items !=null && !items.isEmpty()) {
            for (WalletFolioCard item : items) {
                if (item.isPrimary()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSaveCard() { return this.saveCard; }

    public boolean getHolderNameValid() { return this.holderNameValid; }

    public boolean isHolderNameValid() { return this.holderNameValid; }

    public boolean isBillingAddressSame() { return this.billingAddressSame; }

    public boolean isAgreedToTerms() { return this.agreedToTerms; }

    public boolean isExpirationInvalid() { return this.expirationInvalid; }

    public boolean isExpirationError() { return this.expirationError; }

    public boolean isCardNumberError() { return this.cardNumberError; }

    public boolean isHolderNameError() { return this.holderNameError; }

    public boolean isLoading() { return this.loading; }

    /**
     * Does nothing when no listener was given; the caller supplies both flags.
     */
    public void notifyListener(boolean isValid, boolean isValidCard) {
        if (this.listener != null) {
            this.listener.onValidationChanged(isValid, isValidCard);
        }
    }

    public void setCardNumberAlpha(float cardNumberAlpha) {
        this.cardNumberAlpha = cardNumberAlpha;
        this.notifyPropertyChanged(62);
    }

    /**
     * Does not notify, so bound views see the new address only after some other property change
     * refreshes them.
     */
    public void setSelectedAddress(AddressViewModel selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setCardBackground(int cardBackground) {
        this.cardBackground = cardBackground;
        this.notifyPropertyChanged(120);
    }

    public void setCardTextColor(int cardTextColor) {
        this.cardTextColor = cardTextColor;
        this.notifyPropertyChanged(121);
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
        this.notifyPropertyChanged(150);
    }

    public void setHolderNameValid(boolean holderNameValid) {
        this.holderNameValid = holderNameValid;
        this.notifyPropertyChanged(167);
    }

    public void setCardNumberBackground(int cardNumberBackground) {
        this.cardNumberBackground = cardNumberBackground;
        this.notifyPropertyChanged(183);
    }

    public void setCheckoutSession(CardDetailsViewModel checkoutSession) {
        this.checkoutSession = checkoutSession;
        this.notifyPropertyChanged(259);
    }

    public void setCardNumberTextColor(int cardNumberTextColor) {
        this.cardNumberTextColor = cardNumberTextColor;
        this.notifyPropertyChanged(262);
    }

    public void setAddressAlpha(float addressAlpha) {
        this.addressAlpha = addressAlpha;
        this.notifyPropertyChanged(311);
    }

    public void setHolderNameAlpha(float holderNameAlpha) {
        this.holderNameAlpha = holderNameAlpha;
        this.notifyPropertyChanged(322);
    }

    /**
     * The input must be non-null, because equals is called on it. For "04/27" the session gets
     * month 4 and year 27, as the digits are written. Input with no "/" throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. The field
     * is assigned first, so after a throw it holds the new text while the session keeps its old
     * values and no notification is sent.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;

        // Value is split as month/year into the checkout session
        if (!cardNumber.equals("")){
            String[] split = cardNumber.split("/");

            this.checkoutSession.setExpirationMonth(Integer.parseInt(split[0]));
            this.checkoutSession.setExpirationYear(Integer.parseInt(split[1]));
        }

        this.notifyPropertyChanged(385);
    }

    public void setHolderNameBackground(int holderNameBackground) {
        this.holderNameBackground = holderNameBackground;
        this.notifyPropertyChanged(386);
    }

    public void setHolderNameTextColor(int holderNameTextColor) {
        this.holderNameTextColor = holderNameTextColor;
        this.notifyPropertyChanged(387);
    }

    public float getCardNumberAlpha() { return cardNumberAlpha; }

    public void setSaveCardAlpha(float saveCardAlpha) {
        this.saveCardAlpha = saveCardAlpha;
        this.notifyPropertyChanged(608);
    }

    public AddressViewModel getSelectedAddress() {
        return selectedAddress;
    }

    public void setSecurityCodeAlpha(float securityCodeAlpha) {
        this.securityCodeAlpha = securityCodeAlpha;
        this.notifyPropertyChanged(699);
    }

    public int getCardBackground() { return this.cardBackground; }

    public void setCardNumberRequired(boolean cardNumberRequired) {
        this.cardNumberRequired = cardNumberRequired;
        this.notifyPropertyChanged(731);
    }

    public int getCardTextColor() { return this.cardTextColor; }

    public void setBillingAddressSame(boolean billingAddressSame) {
        this.billingAddressSame = billingAddressSame;
        this.notifyPropertyChanged(869);
    }

    public int getCardNumberBackground() { return this.cardNumberBackground; }

    public void setAgreedToTerms(boolean agreedToTerms) {
        this.agreedToTerms = agreedToTerms;
        this.notifyPropertyChanged(870);
    }

    public CardDetailsViewModel getCheckoutSession() { return this.checkoutSession; }

    /**
     * The existing list is cleared and refilled instead of replaced. A null or empty argument
     * leaves it empty, and the change is notified in every case.
     */
    public void setAddresses(List<AddressViewModel> addresses) {
        this.addresses.clear();

        if (addresses != null && addresses.size() > 0) {
            for(AddressViewModel address: addresses){
                this.addresses.add(address);
            }
        }

        this.notifyPropertyChanged(989);
    }

    public int getCardNumberTextColor() { return this.cardNumberTextColor; }

    public void setExpirationBackground(int expirationBackground) {
        this.expirationBackground = expirationBackground;
        this.notifyPropertyChanged(1028);
    }

    public float getAddressAlpha() { return this.addressAlpha; }

    public void setExpirationTextColor(int expirationTextColor) {
        this.expirationTextColor = expirationTextColor;
        this.notifyPropertyChanged(1029);
    }

    public float getHolderNameAlpha() { return this.holderNameAlpha; }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        this.notifyPropertyChanged(1040);
    }

    public String getCardNumber() { return this.cardNumber; }

    /**
     * This flag controls cardTextColor and cardBackground: red with the error background when
     * true, text_black with the normal background when false. Each cascaded setter sends its own
     * notification before this flag's.
     */
    public void setExpirationInvalid(boolean expirationInvalid) {
        this.expirationInvalid = expirationInvalid;

        if (expirationInvalid){
            this.setCardTextColor(R.color.red);
            this.setCardBackground(R.drawable.ic_edittext_error_background );
        } else {
            this.setCardTextColor(R.color.text_black);
            this.setCardBackground(R.drawable.ic_edittext_background);
        }

        this.notifyPropertyChanged(1076);
    }

    public int getHolderNameBackground() { return this.holderNameBackground; }

    /**
     * Sets the expiration field's background and text colour in step with the flag, then notifies
     * the flag itself.
     */
    public void setExpirationError(boolean expirationError) {
        this.expirationError = expirationError;

        if (expirationError){
            this.setExpirationBackground(R.drawable.ic_edittext_error_background );
            this.setExpirationTextColor(R.color.red);
        } else {
            this.setExpirationBackground(R.drawable.ic_edittext_background);
            this.setExpirationTextColor(R.color.text_black);
        }

        this.notifyPropertyChanged(1077);
    }

    public int getHolderNameTextColor() { return this.holderNameTextColor; }

    /**
     * Sets the card-number text colour and background to match the flag.
     */
    public void setCardNumberError(boolean cardNumberError) {
        this.cardNumberError = cardNumberError;

        if (cardNumberError){
            this.setCardNumberTextColor(R.color.red);
            this.setCardNumberBackground(R.drawable.ic_edittext_error_background );
        } else {
            this.setCardNumberTextColor(R.color.text_black);
            this.setCardNumberBackground(R.drawable.ic_edittext_background);
        }

        this.notifyPropertyChanged(1079);
    }

    public float getSaveCardAlpha() { return this.saveCardAlpha; }

    /**
     * Sets the holder-name text colour and background to match the flag.
     */
    public void setHolderNameError(boolean holderNameError) {
        this.holderNameError = holderNameError;

        if (holderNameError){
            this.setHolderNameTextColor(R.color.red);
            this.setHolderNameBackground(R.drawable.ic_edittext_error_background );
        } else {
            this.setHolderNameTextColor(R.color.text_black);
            this.setHolderNameBackground(R.drawable.ic_edittext_background);
        }

        this.notifyPropertyChanged(1100);
    }

    public float getAmexIconElevation() { return this.amexIconElevation; }

    /**
     * Each brand-icon elevation setter stores its value and notifies its own id from a consecutive
     * range, so each icon redraws on its own.
     */
    public void setAmexIconElevation(float amexIconElevation) {
        this.amexIconElevation = amexIconElevation;
        this.notifyPropertyChanged(1403);
    }

    public float getDiscoverIconElevation() { return this.discoverIconElevation; }

    public void setDiscoverIconElevation(float discoverIconElevation) {
        this.discoverIconElevation = discoverIconElevation;
        this.notifyPropertyChanged(1404);
    }

    public float getMastercardIconElevation() { return this.mastercardIconElevation; }

    public void setMastercardIconElevation(float mastercardIconElevation) {
        this.mastercardIconElevation = mastercardIconElevation;
        this.notifyPropertyChanged(1405);
    }

    public float getVisaIconElevation() { return this.visaIconElevation; }

    public void setVisaIconElevation(float visaIconElevation) {
        this.visaIconElevation = visaIconElevation;
        this.notifyPropertyChanged(1406);
    }

    public float getJcbIconElevation() { return this.jcbIconElevation; }

    public void setJcbIconElevation(float jcbIconElevation) {
        this.jcbIconElevation = jcbIconElevation;
        this.notifyPropertyChanged(1407);
    }

    public float getDinersIconElevation() { return this.dinersIconElevation; }

    public void setDinersIconElevation(float dinersIconElevation) {
        this.dinersIconElevation = dinersIconElevation;
        this.notifyPropertyChanged(1408);
    }
}
