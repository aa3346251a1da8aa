package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SourceSystemDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.talbeza.orlandoresort.utils.QrCodeUtils;

/**
 * One page of an entitlement's ticket pager: the entitlement's park logos (up to three, joined by
 * "+" or "or"), the ticket's QR code drawn from its visual id (dimmed when the ticket is expired),
 * the guest's name, the photo id notice and the link to the ticket's details.
 */
public class WalletEntitlementViewModel extends BaseObservable {

    private static final int QR_CODE_SIZE = 512;
    private static final float EXPIRED_ALPHA = 0.3f;

    private final TravelPartyMemberTicketsItem entitlement;
    private final String entitlementName;
    private final String photoIdText;
    private final String detailsLabel;
    private final int firstLogoId;
    private final int secondLogoId;
    private final int thirdLogoId;
    private final int firstPlusVisibility;
    private final int secondPlusVisibility;
    private final int firstOrVisibility;
    private final int secondOrVisibility;
    private final boolean expired;
    private final Drawable statusImage;

    public WalletEntitlementViewModel(Context context, TravelPartyMemberTicketsItem entitlement,
                                      String entitlementName, String photoIdText, String detailsLabel,
                                      int firstLogoId, int secondLogoId, int thirdLogoId,
                                      int firstPlusVisibility, int secondPlusVisibility,
                                      int firstOrVisibility, int secondOrVisibility, boolean expired) {
        this.entitlement = entitlement;
        this.entitlementName = entitlementName;
        this.photoIdText = photoIdText;
        this.detailsLabel = detailsLabel;
        this.firstLogoId = firstLogoId;
        this.secondLogoId = secondLogoId;
        this.thirdLogoId = thirdLogoId;
        this.firstPlusVisibility = firstPlusVisibility;
        this.secondPlusVisibility = secondPlusVisibility;
        this.firstOrVisibility = firstOrVisibility;
        this.secondOrVisibility = secondOrVisibility;
        this.expired = expired;
        Bitmap code = QrCodeUtils.generateQrCode(entitlement.getVisualId(), QR_CODE_SIZE, QR_CODE_SIZE);
        this.statusImage = code == null ? null : new BitmapDrawable(context.getResources(), code);
    }

    public TravelPartyMemberTicketsItem getEntitlement() {
        return entitlement;
    }

    public String getVisualId() {
        return entitlement.getVisualId();
    }

    public String getSubtitleText() {
        return entitlementName;
    }

    /** The guest the ticket is assigned to. */
    public String getStatusText() {
        SourceSystemDetails details = entitlement.getSourceSystemDetails();
        if (details == null) {
            return null;
        }
        String first = details.getFirstName() == null ? "" : details.getFirstName();
        String last = details.getLastName() == null ? "" : details.getLastName();
        String name = (first + " " + last).trim();
        return TextUtils.isEmpty(name) ? null : name;
    }

    public String getPassCheckText() {
        return photoIdText;
    }

    public String getDurationText() {
        return detailsLabel;
    }

    public Drawable getStatusImage() {
        return statusImage;
    }

    public float getStatusImageAlpha() {
        return expired ? EXPIRED_ALPHA : 1f;
    }

    public int getTintTheme() {
        return expired ? R.color.wallet_expired_logo : R.color.primary;
    }

    public int getTitleImageTintType() {
        return firstLogoId;
    }

    public int getIconOneTintType() {
        return secondLogoId;
    }

    public int getIconTwoTintType() {
        return thirdLogoId;
    }

    public int getIconOneVisibility() {
        return secondLogoId != 0 ? View.VISIBLE : View.GONE;
    }

    public int getIconTwoVisibility() {
        return thirdLogoId != 0 ? View.VISIBLE : View.GONE;
    }

    public int getImageVisibility() {
        return firstPlusVisibility;
    }

    public int getImageLeftVisibility() {
        return secondPlusVisibility;
    }

    public int getNumberTextVisibility() {
        return firstOrVisibility;
    }

    public int getNumberTitleVisibility() {
        return secondOrVisibility;
    }
}
