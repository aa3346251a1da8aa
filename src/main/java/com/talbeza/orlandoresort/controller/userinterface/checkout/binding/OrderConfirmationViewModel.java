/*
 * Holds the data shown on the order confirmation screen and hands out display copy read from a
 * TridionConfig. That data is the buyer's email, confirmation number, PIN, offer and which panels
 * are visible. Every setter except setPassword stores its value and then calls
 * notifyPropertyChanged with its own property id, so the layout named by getLayoutId can refresh
 * that field. The constructor goes through those setters, so notifications fire during
 * construction as well. setPin drives pinValid, and shouldShowCreatePin combines the pinCreated
 * and signUpVisible flags.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout.binding;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationInfo;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class OrderConfirmationViewModel extends WalletBaseViewModel {

    private String email;
    private String confirmationNumber;
    private String pin;
    private OfferDetailModel offer;
    private boolean signUpVisible;
    private boolean upsellVisible;
    private boolean registerVisible;
    /**
     * Public and written directly by callers; it has no setter, so assigning it raises no change
     * notification.
     */
    public OrderConfirmationInfo orderConfirmationInfo;
    private boolean pinValid;
    /**
     * Has no getter; it is read only through shouldShowCreatePin.
     */
    private boolean pinCreated;
    private String password;

    /**
     * Fetched once when the instance is created, before the constructor body runs; every copy
     * getter below reads from this same reference.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    /**
     * Register and upsell panels start visible, while pinValid and pinCreated stay false, so
     * shouldShowCreatePin returns false until setPinCreated(true) is called.
     */
    public OrderConfirmationViewModel(boolean signUpVisible, String email) {
        setSignUpVisible(signUpVisible);
        setEmail(email);
        setRegisterVisible(true);
        setUpsellVisible(true);
    }


    public String getOrderConfirmationSignUpLabel() {
        return tridionConfig.getOrderConfirmationSignUpLabel();
    }

    public String getManageAccountPromoTeaserText() {
        return tridionConfig.getManageAccountPromoTeaserText();
    }

    public String getPageHeaderOCUpsellText() {
        return tridionConfig.getPageHeaderOCUpsellText();
    }

    public String getEmail() {
        return email;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }


    public String getPin() {
        return pin;
    }

    /**
     * The password typed on the create-account panel.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Unlike the other setters, this one raises no property change.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordLabel() {
        return tridionConfig.getPasswordLabel();
    }

    public OfferDetailModel getOffer() {
        return offer;
    }

    public String getRegisterAccountBulletList() {
        return tridionConfig.getRegisterAccountBulletList();
    }

    public boolean isSignUpVisible() {
        return signUpVisible;
    }

    public boolean isPinValid() {
        return pinValid;
    }

    public boolean isUpsellVisible() {
        return upsellVisible;
    }

    public boolean isRegisterVisible() {
        return registerVisible;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(778);
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
        notifyPropertyChanged(802);
    }

    /**
     * pinValid follows whether the PIN is non-empty: null or "" gives false, "1234" gives true.
     * The pinValid notification fires before the one for the PIN itself.
     */
    public void setPin(String pin) {
        this.pin = pin;
        setPinValid(!TextUtils.isEmpty(pin));
        notifyPropertyChanged(803);
    }

    public void setOffer(OfferDetailModel offer) {
        this.offer = offer;
        notifyPropertyChanged(817);
    }

    public void setSignUpVisible(boolean signUpVisible) {
        this.signUpVisible = signUpVisible;
        notifyPropertyChanged(933);
    }

    public void setUpsellVisible(boolean upsellVisible) {
        this.upsellVisible = upsellVisible;
        notifyPropertyChanged(1097);
    }

    public void setRegisterVisible(boolean registerVisible) {
        this.registerVisible = registerVisible;
        notifyPropertyChanged(1120);
    }

    public void setPinValid(boolean pinValid) {
        this.pinValid = pinValid;
        notifyPropertyChanged(1121);
    }

    public void setPinCreated(boolean pinCreated) {
        this.pinCreated = pinCreated;
        notifyPropertyChanged(1122);
    }

    /**
     * Needs both flags: after setPinCreated(true) with signUpVisible false it still returns false.
     * This derived value has no property id of its own.
     */
    public boolean shouldShowCreatePin() {
        return pinCreated && signUpVisible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirmation;
    }

    public String getConfirmationCreatePinHeader() {
        return tridionConfig.getConfirmationCreatePinHeader();
    }

    public String getConfirmationCreatePinMobileCopy() {
        return tridionConfig.getConfirmationCreatePinMobileCopy();
    }

    public String getConfirmationCreatePinPartyCopy() {
        return tridionConfig.getConfirmationCreatePinPartyCopy();
    }

    public String getConfirmationCreatePinSubHeader() {
        return tridionConfig.getConfirmationCreatePinSubHeader();
    }

    public String getConfirmationCreatePinTransactionCopy() {
        return tridionConfig.getConfirmationCreatePinTransactionCopy();
    }

    public String getConfirmationLabel() {
        return tridionConfig.getConfirmationLabel();
    }

    public String getCreateAccountLabel() {
        return tridionConfig.getCreateAccountLabel();
    }

    public String getCreatePINLabel() {
        return tridionConfig.getCreatePINLabel();
    }

    public String getManageAccountLabel() {
        return tridionConfig.getManageAccountLabel();
    }
}
