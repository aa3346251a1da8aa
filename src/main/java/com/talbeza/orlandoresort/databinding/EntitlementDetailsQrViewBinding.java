/*
 * Fills a wallet entitlement detail layout from a WalletEntitlementViewModel: texts, icon
 * visibilities, dynamic tints, a status drawable and its alpha. A tap on the title text becomes a
 * ticket-removal call on a WalletTicketCallback. Each property id handled in onChangeViewModel has
 * its own bit in dirtyFlags, so a single property change refreshes only the views that depend on
 * it. Replacing the model or a full refresh sets bits found in every mask. executeBindings takes
 * and clears the bits under the lock, reads the needed getters, then applies them; the callback
 * feeds no view value and is read only on click.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class EntitlementDetailsQrViewBinding extends WalletDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback1;
    // Bit set of bindings that still have to be executed
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These two views have ids but no bound values; they fill slots 14 and 15 of the
        // sixteen-slot view array.
        sparseIntArray.put(R.id.entitlement_details_qr_view_logo_container, 14);
        sparseIntArray.put(R.id.entitlement_details_qr_view_photo_id_icon, 15);
    }

    public EntitlementDetailsQrViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private EntitlementDetailsQrViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root layout, taken below; slots 1 to 15 go to the superclass fields. The 1
        // means a single observed slot, slot 0, which holds the view model.
        super(dataBindingComponent, view, 1, (TextView) objArr[13], (TextView) objArr[1], (ImageView) objArr[2], (ImageView) objArr[5], (ImageView) objArr[8], (ImageView) objArr[3], (ImageView) objArr[6], (TextView) objArr[4], (TextView) objArr[7], (LinearLayout) objArr[14], (TextView) objArr[9], (ImageView) objArr[15], (TextView) objArr[12], (ImageView) objArr[10], (TextView) objArr[11]);
        // Replaced right away by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.valueText.setTag(null);
        this.valueLabel.setTag(null);
        this.noteText.setTag(null);
        this.expiryText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Click source id 1; it routes taps on titleText to handleClick and is attached only on a
        // full refresh.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is the full-refresh bit; every mask in executeBindings that updates a view
            // includes it.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Slot 0 is the only observed slot; other slots return false.
        if (n != 0) {
            return false;
        }

        return onChangeViewModel((WalletEntitlementViewModel) object, n2);
    }

    @Override
    public final void handleClick(int i, View view) {
        WalletTicketCallback walletTicketCallback = this.walletCallbacks;
        WalletEntitlementViewModel walletEntitlementViewModel = this.walletViewModel;
        boolean tmpBoolean1 = false;
        if (walletTicketCallback != null) {
            tmpBoolean1 = true;
        }

        boolean tmpBoolean2 = false;
        if (walletEntitlementViewModel != null) {
            tmpBoolean2 = true;
        }

        // Both the callback and the view model must be non-null, and both are read at click time;
        // the view model's entitlement is what gets passed to onTicketRemoved.
        if (tmpBoolean1 && tmpBoolean2) {
            walletTicketCallback.onTicketRemoved(walletEntitlementViewModel.getEntitlement());
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean tmpBoolean1 = true;
        // Id 147 selects the callbacks and 283 the view model; other ids return false.
        if (147 == n) {
            setWalletCallbacks((WalletTicketCallback) object);
        } else if (283 == n) {
            setWalletViewModel((WalletEntitlementViewModel) object);
        } else {
            tmpBoolean1 = false;
        }
        return tmpBoolean1;
    }

    @Override
    public void setWalletCallbacks(WalletTicketCallback walletTicketCallback) {
        walletCallbacks = walletTicketCallback;
        synchronized (this) {
            // Bit 0x2 is left out of 0xfffd and out of every view mask, so a new callback changes
            // no view; handleClick reads the field directly.
            dirtyFlags = dirtyFlags | 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWalletViewModel(WalletEntitlementViewModel walletEntitlementViewModel) {
        // Registering slot 0 first makes onChangeViewModel hear only the current view model.
        updateRegistration(0, walletEntitlementViewModel);
        walletViewModel = walletEntitlementViewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits are 0x1 model replaced or all properties, 0x4 field 413, 0x8 field 1271, 0x10 field
        // 419, 0x20 field 418, 0x40 field 1006, 0x80 field 1009, 0x100 field 1008, 0x200 field
        // 1243, 0x400 field 374, 0x800 field 899, 0x1000 field 902, 0x2000 field 821, 0x4000 field
        // 1363, 0x8000 full refresh.
        WalletEntitlementViewModel walletEntitlementViewModel = this.walletViewModel;
        // Set here because, unlike the other values, it has no else branch: with a null model it
        // stays 0, so clearing the model makes statusIcon fully transparent.
        float statusImageAlpha = 0.0F;
        String visualId;
        String subtitleText;
        int iconOneVisibility;
        int iconTwoVisibility;
        int titleImageTintType;
        int imageLeftVisibility;
        int numberTitleVisibility;
        String statusText;
        String durationText;
        int tintTheme;
        int numberTextVisibility;
        int iconTwoTintType;
        int imageVisibility;
        int iconOneTintType;
        String passCheckText;
        Drawable statusImage;
        // 0xfffd is every bit except the callback bit 0x2.
        if ((dirty & 0xfffdL) != 0) {
            // 0x1 and 0x8000 appear in every mask, so replacing the model or a full refresh
            // re-reads every getter; these four values have no field bit of their own.
            if ((dirty & 0x8001L) != 0 && walletEntitlementViewModel != null) {
                visualId = walletEntitlementViewModel.getVisualId();
                subtitleText = walletEntitlementViewModel.getSubtitleText();
                iconOneVisibility = walletEntitlementViewModel.getIconOneVisibility();
                iconTwoVisibility = walletEntitlementViewModel.getIconTwoVisibility();
            } else {
                visualId = null;
                subtitleText = null;
                iconOneVisibility = 0;
                iconTwoVisibility = 0;
            }
            // Field 1271 (0x8) is in all three tint masks, so it re-reads and re-applies every
            // tint; fields 413 (0x4), 1006 (0x40) and 1243 (0x200) each touch one image only.
            if ((dirty & 0x800dL) != 0 && walletEntitlementViewModel != null) {
                titleImageTintType = walletEntitlementViewModel.getTitleImageTintType();
            } else {
                titleImageTintType = 0;
            }
            if ((dirty & 0x8081L) != 0 && walletEntitlementViewModel != null) {
                imageLeftVisibility = walletEntitlementViewModel.getImageLeftVisibility();
            } else {
                imageLeftVisibility = 0;
            }
            if ((dirty & 0x8101L) != 0 && walletEntitlementViewModel != null) {
                numberTitleVisibility = walletEntitlementViewModel.getNumberTitleVisibility();
            } else {
                numberTitleVisibility = 0;
            }
            if ((dirty & 0xa001L) != 0 && walletEntitlementViewModel != null) {
                statusText = walletEntitlementViewModel.getStatusText();
            } else {
                statusText = null;
            }
            if ((dirty & 0xc001L) != 0 && walletEntitlementViewModel != null) {
                durationText = walletEntitlementViewModel.getDurationText();
            } else {
                durationText = null;
            }
            // The mask is the union of the three tint masks 0x800d, 0x8049 and 0x8209, so the
            // theme is fresh whenever any tint is applied.
            if ((dirty & 0x824dL) != 0 && walletEntitlementViewModel != null) {
                tintTheme = walletEntitlementViewModel.getTintTheme();
            } else {
                tintTheme = 0;
            }
            if ((dirty & 0x8021L) != 0 && walletEntitlementViewModel != null) {
                numberTextVisibility = walletEntitlementViewModel.getNumberTextVisibility();
            } else {
                numberTextVisibility = 0;
            }
            if ((dirty & 0x8209L) != 0 && walletEntitlementViewModel != null) {
                iconTwoTintType = walletEntitlementViewModel.getIconTwoTintType();
            } else {
                iconTwoTintType = 0;
            }
            if ((dirty & 0x9001L) != 0 && walletEntitlementViewModel != null) {
                statusImageAlpha = walletEntitlementViewModel.getStatusImageAlpha();
            }
            // Example: a change with id 419 gives dirty 0x10; it passes 0xfffd, and of the view
            // masks only 0x8011 matches, so only iconThree's visibility is re-read and applied.
            if ((dirty & 0x8011L) != 0 && walletEntitlementViewModel != null) {
                imageVisibility = walletEntitlementViewModel.getImageVisibility();
            } else {
                imageVisibility = 0;
            }
            if ((dirty & 0x8049L) != 0 && walletEntitlementViewModel != null) {
                iconOneTintType = walletEntitlementViewModel.getIconOneTintType();
            } else {
                iconOneTintType = 0;
            }
            if ((dirty & 0x8401L) != 0 && walletEntitlementViewModel != null) {
                passCheckText = walletEntitlementViewModel.getPassCheckText();
            } else {
                passCheckText = null;
            }
            if ((dirty & 0x8801L) != 0 && walletEntitlementViewModel != null) {
                statusImage = walletEntitlementViewModel.getStatusImage();
            } else {
                statusImage = null;
            }
        } else {
            // Reached when nothing or only the callback bit is set; the defaults just keep the
            // locals assigned, and every setter below is skipped because each mask needs another
            // bit.
            durationText = null;
            subtitleText = null;
            statusText = null;
            statusImage = null;
            visualId = null;
            passCheckText = null;
            iconOneVisibility = 0;
            iconTwoVisibility = 0;
            titleImageTintType = 0;
            tintTheme = 0;
            iconOneTintType = 0;
            iconTwoTintType = 0;
            imageVisibility = 0;
            imageLeftVisibility = 0;
            numberTextVisibility = 0;
            numberTitleVisibility = 0;
        }
        if ((dirty & 0x8000L) != 0) {
            // Attached only on a full refresh; the listener object is fixed for the life of the
            // binding.
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirty & 0xc001L) != 0) {
            // titleText shows getDurationText, refreshed by field 1363 (0x4000).
            TextViewBindingAdapter.setText(this.titleText, durationText);
        }
        if ((dirty & 0x8001L) != 0) {
            // As coded, the statusText view shows getVisualId. A null model yields visibility 0,
            // which is View.VISIBLE, so both icons stay shown when the model is cleared.
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            this.iconOne.setVisibility(iconOneVisibility);
            this.iconTwo.setVisibility(iconTwoVisibility);
            TextViewBindingAdapter.setText(this.statusText, visualId);
        }
        if ((dirty & 0x800dL) != 0) {
            // Each image gets its own tint type together with the shared theme.
            Bindings.setDynamicTintType(this.logoImage, titleImageTintType, tintTheme);
        }
        if ((dirty & 0x8049L) != 0) {
            Bindings.setDynamicTintType(this.iconOne, iconOneTintType, tintTheme);
        }
        if ((dirty & 0x8209L) != 0) {
            Bindings.setDynamicTintType(this.iconTwo, iconTwoTintType, tintTheme);
        }
        if ((dirty & 0x8011L) != 0) {
            // Each visibility has its own field bit: iconThree 0x10 (419), iconFour 0x80 (1009),
            // valueText 0x20 (418), valueLabel 0x100 (1008).
            this.iconThree.setVisibility(imageVisibility);
        }
        if ((dirty & 0x8081L) != 0) {
            this.iconFour.setVisibility(imageLeftVisibility);
        }
        if ((dirty & 0x8021L) != 0) {
            this.valueText.setVisibility(numberTextVisibility);
        }
        if ((dirty & 0x8101L) != 0) {
            this.valueLabel.setVisibility(numberTitleVisibility);
        }
        if ((dirty & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, passCheckText);
        }
        if ((dirty & 0xa001L) != 0) {
            // expiryText shows getStatusText, refreshed by field 821 (0x2000).
            TextViewBindingAdapter.setText(this.expiryText, statusText);
        }
        if ((dirty & 0x8801L) != 0) {
            // The drawable and the alpha of statusIcon use separate bits, 0x800 (899) and 0x1000
            // (902), so one can change without resetting the other.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusImage);
        }
        // View.setAlpha exists from API 11; the check skips it on older builds.
        if ((dirty & 0x9001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.statusIcon.setAlpha(statusImageAlpha);
        }
    }

    private boolean onChangeViewModel(WalletEntitlementViewModel walletEntitlementViewModel, int fieldId) {
        // Id 0 sets bit 0x1, present in every view mask, so every getter is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 413) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 1271) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 419) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 418) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 1006) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 1009) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 1008) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 1243) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 374) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 899) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 902) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 821) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 1363) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unlisted ids return false and no rebind is requested.
        return false;
    }
}
