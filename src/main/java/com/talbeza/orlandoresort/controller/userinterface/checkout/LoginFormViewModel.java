/*
 * Backs a checkout sign-in form through data binding: the email and password setters recompute a
 * single valid flag, and focus loss on either field chooses and shows an error message. Error
 * texts and the forgot-password label come from a configuration fetched once at construction, and
 * the constructor also wraps the checkout presenter in an item adapter. Validity and error display
 * are separate, since valid updates on every edit while errors change only when a field loses
 * focus.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

public class LoginFormViewModel extends BaseObservable implements View.OnFocusChangeListener {
    private String message;
    private String email;
    private String password;
    private String emailError;
    private String passwordError;
    private boolean emailErrorVisible;
    private boolean passwordErrorVisible;

    /**
     * Recomputed by each email or password setter; the constructor forces it false even when an
     * email is passed in.
     */
    private boolean valid;

    private final TridionConfig tridionConfig;
    private ItemAdapter adapter;

    public LoginFormViewModel(CheckoutFlow.CheckoutPresenter drivePresenter, String emailAddress)
    {
        this.tridionConfig = CartInventoryErrors.getTridionConfig();
        // Assigned directly, so a prefilled email is not validated until setEmail or setPassword
        // is called.
        this.email = emailAddress;
        initAdapter(drivePresenter);
        setValid(false);
    }

    /**
     * Valid needs a non-empty password and an email that is non-empty and passes
     * AccountUtils.isValidEmail; the result is stored, which notifies views, and also returned.
     */
    private boolean updateValid()
    {
        boolean isValid = !TextUtils.isEmpty(password);
        if(TextUtils.isEmpty(email) || !AccountUtils.isValidEmail(email))
        {
            isValid = false;
        }

        setValid(isValid);
        return isValid;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
        notifyPropertyChanged(1340);
    }

    public void setEmailErrorVisible(boolean emailErrorVisible) {
        this.emailErrorVisible = emailErrorVisible;
        notifyPropertyChanged(1341);
    }

    public void setEmail(String email) {
        this.email = email;
        updateValid();
        notifyPropertyChanged(1342);
    }

    public void setPassword(String password) {
        this.password = password;
        updateValid();
        notifyPropertyChanged(1343);
    }

    /**
     * Wraps the configured label in u tags so a view that renders it as HTML shows it underlined.
     */
    public String getForgotPasswordLink()
    {
        return "<u>" + tridionConfig.getForgotPasswordLabel() + "</u>";
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String text;
        switch (view.getId())
        {
            case R.id.fragment_checkout_login_continue_login_email:
                if(!hasFocus) {
                    if (TextUtils.isEmpty(email)) {
                        text = tridionConfig.getEr26();
                    } else if (!AccountUtils.isValidEmail(email)) {
                        text = tridionConfig.getEr6();
                    } else {
                        setEmailErrorVisible(false);
                        break;
                    }
                    emailError = text;
                    setEmailError(text);
                    setEmailErrorVisible(true);
                }
                break;
            case R.id.fragment_checkout_login_continue_password:
                if(!hasFocus) {
                    if (TextUtils.isEmpty(password)) {
                        passwordError = tridionConfig.getEr26();
                        setPasswordError(passwordError);
                        setPasswordErrorVisible(true);
                    } else {
                        setPasswordErrorVisible(false);
                    }
                }
                break;
        }
    }

    public TridionConfig getTridionConfig() {
        return tridionConfig;
    }
    public String getEmail() {
        return email;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(13);
    }


    public void setValid(boolean valid)
    {
        this.valid = valid;
        notifyPropertyChanged(136);
    }
    public void setMessage(String message)
    {
        this.message = message;
        notifyPropertyChanged(764);
    }
    public void setPasswordError(String passwordError)
    {
        this.passwordError = passwordError;
        notifyPropertyChanged(804);
    }
    public void setPasswordErrorVisible(boolean passwordErrorVisible)
    {
        this.passwordErrorVisible = passwordErrorVisible;
        notifyPropertyChanged(587);
    }

    public String getPasswordError() {
        return passwordError;
    }

    public String getEmailError() {
        return emailError;
    }

    public boolean isEmailErrorVisible() {
        return emailErrorVisible;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Each call replaces the adapter with a new one around the given presenter and notifies views.
     */
    void initAdapter(CheckoutFlow.CheckoutPresenter drivePresenter)
    {
        setAdapter(new ItemAdapter(drivePresenter));
    }

}
