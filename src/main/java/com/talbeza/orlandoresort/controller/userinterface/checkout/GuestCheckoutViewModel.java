/*
 * Holds the guest checkout form for data binding: field values, per-field error texts with
 * visibility flags, the email validation message, the marketing opt-in and existing-account flags,
 * and the order id. Every setter stores its value and notifies binding with its own property id.
 * The general-error and last-name-error setters also set their visibility flag from whether the
 * text is empty. String getters replace null or empty values with an empty string and keep that
 * replacement. validateForm combines the field checks with the stored form-valid flag, and the
 * fragment calls it before any request is sent.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.email.EmailValidator;
import com.solranex.core.binding.ItemAdapter;

public class GuestCheckoutViewModel extends BaseObservable {

    /**
     * Set through the fragment's setLoading callback. validateForm uses it both as the starting
     * validity and to choose between the general error and a real result.
     */
    private boolean formValid;
    private String generalError;
    private boolean generalErrorVisible;
    /**
     * Chooses the fragment's path after a successful account status; true skips email validation.
     * showEmailValidationError sets it to the opposite of its undeliverable argument.
     */
    private boolean existingAccount;

    private EmailValidator emailValidator;

    private String orderId;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;

    private String firstNameError;
    private boolean firstNameErrorVisible;
    private String lastNameError;
    private boolean lastNameErrorVisible;
    private CharSequence emailValidationMessage;
    private boolean emailValidationMessageVisible;

    private boolean marketingOptIn;
    private ItemAdapter adapter;
    private final TridionConfig tridionConfig;

    /**
     * Initial values come from CheckoutFormStore in the fragment and may be null; the getters turn
     * them into empty strings.
     */
    public GuestCheckoutViewModel(CheckoutCallbacks callbacks, String firstName, String lastName, String phoneNumber, String email) {
        emailValidator = new EmailValidator();
        this.tridionConfig = CartInventoryErrors.getTridionConfig();
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        initAdapter(callbacks);
    }

    void initAdapter(CheckoutCallbacks callbacks) {
        setAdapter(new ItemAdapter(callbacks));
    }
    public EmailValidator getEmailValidator() {
        return emailValidator;
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }
    public boolean isExistingAccount() {
        return existingAccount;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isFormValid() {
        return formValid;
    }

    public String getGeneralError() {
        if (TextUtils.isEmpty(generalError)) {
            generalError = "";
        }
        return generalError;
    }
    public boolean isGeneralErrorVisible() {
        return generalErrorVisible;
    }

    public TridionConfig getTridionConfig() {
        return tridionConfig;
    }

    /**
     * Stored as a CharSequence but returned as a String. Null or empty becomes an empty string.
     */
    public String getEmailValidationMessage() {
        if (TextUtils.isEmpty(emailValidationMessage)) {
            emailValidationMessage = "";
        }
        return emailValidationMessage.toString();
    }
    public boolean isEmailValidationMessageVisible() {
        return emailValidationMessageVisible;
    }
    /**
     * A null email becomes "" here and stays so, which lets callers call trim() on the result
     * without a null check.
     */
    public String getEmail() {
        if (TextUtils.isEmpty(email)) {
            email = "";
        }
        return email;
    }

    public String getFirstNameError() {
        if (TextUtils.isEmpty(firstNameError)) {
            firstNameError = "";
        }
        return firstNameError;
    }
    public boolean isFirstNameErrorVisible() {
        return firstNameErrorVisible;
    }
    public String getFirstName() {
        if (TextUtils.isEmpty(firstName)) {
            firstName = "";
        }
        return firstName;
    }
    public String getLastNameError() {
        if (TextUtils.isEmpty(lastNameError)) {
            lastNameError = "";
        }
        return lastNameError;
    }
    public boolean isLastNameErrorVisible() {
        return lastNameErrorVisible;
    }

    public String getLastName() {
        if (TextUtils.isEmpty(lastName)) {
            lastName = "";
        }
        return lastName;
    }

    public String getPhoneNumber() {
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    public void setExistingAccount(boolean existingAccount) {
        this.existingAccount = existingAccount;
        notifyPropertyChanged(584);
    }
    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
        notifyPropertyChanged(696);
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(764);
    }

    public void setFormValid(boolean formValid) {
        this.formValid = formValid;
        notifyPropertyChanged(1231);
    }

    /**
     * A null or empty text also hides the general error, and any other text shows it.
     */
    public void setGeneralError(String generalError) {
        this.generalError = generalError;
        notifyPropertyChanged(1232);
        setGeneralErrorVisible(!TextUtils.isEmpty(generalError));
    }
    private void setGeneralErrorVisible(boolean generalErrorVisible) {
        this.generalErrorVisible = generalErrorVisible;
        notifyPropertyChanged(1233);
    }

    public void setEmailValidationMessage(String emailValidationMessage) {
        this.emailValidationMessage = emailValidationMessage;
        notifyPropertyChanged(1331);
    }
    public void setEmailValidationMessageVisible(boolean emailValidationMessageVisible) {
        this.emailValidationMessageVisible = emailValidationMessageVisible;
        notifyPropertyChanged(1332);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(1333);
    }

    /**
     * Unlike the last-name setter, this leaves visibility unchanged; callers set it through
     * setFirstNameErrorVisible.
     */
    public void setFirstNameError(String firstNameError) {
        this.firstNameError = firstNameError;
        notifyPropertyChanged(1334);
    }
    public void setFirstNameErrorVisible(boolean firstNameErrorVisible) {
        this.firstNameErrorVisible = firstNameErrorVisible;
        notifyPropertyChanged(1335);
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(1336);
    }
    /**
     * Visibility follows the text, so setLastNameError(null) clears both.
     */
    public void setLastNameError(String lastNameError) {
        this.lastNameError = lastNameError;
        notifyPropertyChanged(1337);
        setLastNameErrorVisible(!TextUtils.isEmpty(lastNameError));
    }
    private void setLastNameErrorVisible(boolean lastNameErrorVisible) {
        this.lastNameErrorVisible = lastNameErrorVisible;
        notifyPropertyChanged(1338);
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(1339);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(1344);
    }

    /**
     * Shows the message and sets existingAccount to the opposite of undeliverable. An
     * undeliverable address clears the flag, so the next submit goes through email validation
     * again.
     */
    public void showEmailValidationError(String errorMessage, boolean undeliverable) {
        setEmailValidationMessage(errorMessage);
        setEmailValidationMessageVisible(true);
        setExistingAccount(!undeliverable);
    }

    /**
     * Returns true only when the stored form-valid flag is true and the email, first name and last
     * name all pass.
     */
    public boolean validateForm() {
        String accountError = "";
        // Validity starts from the stored flag, so a false flag fails the form even when every
        // field passes.
        boolean valid = isFormValid();
        String trimmedEmail = getEmail().trim();
        String firstName = getFirstName();
        String lastName = getLastName();
        boolean result = false;

        // An empty or malformed trimmed email makes the form invalid.
        if(TextUtils.isEmpty(trimmedEmail) || !AccountUtils.isValidEmail(trimmedEmail)) {
            valid = false;
        }
        // The existing-account case needs both the flag and a current message equal to the er49
        // text. In that case, or when the email is well formed, the message is hidden. Otherwise
        // the er6 text is shown, and passing true clears existingAccount.
        boolean isExistingAccount = isExistingAccount() &&
                emailValidationMessage.equals(getTridionConfig().getEr49());
        if (!AccountUtils.isValidEmail(trimmedEmail) && !isExistingAccount) {
            accountError = getTridionConfig().getEr6();
            showEmailValidationError(accountError, true);
        } else {
            setEmailValidationMessageVisible(false);
        }

        // Empty names get the er26 text. The first name sets its visibility flag directly, and the
        // last name sets it through setLastNameError.
        if(TextUtils.isEmpty(firstName)) {
            setFirstNameError(getTridionConfig().getEr26());
            setFirstNameErrorVisible(true);
            valid = false;
        } else {
            setFirstNameErrorVisible(false);
        }
        if (TextUtils.isEmpty(lastName)) {
            setLastNameError(getTridionConfig().getEr26());
            valid = false;
        } else {
            setLastNameError(null);
        }

        // The general error follows the stored form flag, not the field checks above
        if (!isFormValid()) {
            setGeneralError(getTridionConfig().getEr22());
        } else {
            setGeneralError(null);
            // Example: with the flag true, a valid email and an empty first name, valid is false,
            // so the general error is cleared but false is returned.
            result = valid;
        }
        return result;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(13);
    }
}
