/*
 * Binds a wallet detail row from an item exposing a QR code, its visibility, an overlay message
 * with its visibility, a confirmation number and an entry id. Each of those properties has its own
 * dirty bit, so a single-property notification rereads and reapplies just that value. A new item
 * or a full invalidation refreshes all six. The image view receives both the QR visibility and the
 * encoded QR image, and a private text view receives the overlay visibility and message.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable;

public class WalletItemBindingImpl extends WalletSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts ROOT_VIEW_HOLDER_HINT = null;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        SPARSE_VIEW_IDS = null;
    }
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 2 has no base-class field, so it is kept here; it shows the overlay message.
     */
    private final TextView mAmountView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WalletItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 image, 2 overlay text, 3 label, 4 value; none are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ROOT_VIEW_HOLDER_HINT, SPARSE_VIEW_IDS));
    }
    private WalletItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // initialize components
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAmountView = (android.widget.TextView) bindings[2];
        this.mAmountView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind flag; every per-view mask includes it, so the next
                // pass rebinds all six outputs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    private boolean onChangeWalletItem(ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable WalletItemModel, int fieldId) {
        // A notification for all properties sets 0x1, which every mask in executeBindings
        // contains, so every value is reread.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.shouldShowQRCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rrReservationDetailsQrCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.shouldShowQROverlay) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.overlayMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.lotteryConfirmationNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.lotteryEntryId) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWalletItem((ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setWalletItem((com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWalletItem(ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable WalletItemModel) {
        // Re-registering slot 0 moves observation to the new item so its notifications reach
        // onChangeWalletItem.
        updateRegistration(0, WalletItemModel);
        this.walletViewModel = WalletItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change reported while views update
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean walletItemDisplayQrCode = false;
        boolean walletItemShowOverlay = false;
        com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable walletItemModel = walletViewModel;
        java.lang.String walletItemLotteryEntryId = null;
        java.lang.String walletItemLotteryConfirmationNumber = null;
        java.lang.String walletItemOverlayMessage = null;
        java.lang.String walletItemQrCode = null;

        // Each mask is 0x81 plus one property bit. Example: an overlayMessage change sets 0x10,
        // and only 0x91 matches. So only getOverlayMessage is called and only the overlay text is
        // reset; the other reads keep their defaults and are not applied.
        if ((dirtyFlags & 0xffL) != 0) {

            // read walletItem.shouldShowQRCode
            walletItemDisplayQrCode = ((dirtyFlags & 0x83L) != 0 && walletItemModel != null) ? walletItemModel.getShouldShowQRCode() : false;
            // read walletItem.shouldShowQROverlay
            walletItemShowOverlay = ((dirtyFlags & 0x89L) != 0 && walletItemModel != null) ? walletItemModel.getShouldShowQROverlay() : false;
            // read walletItem.overlayMessage
            walletItemOverlayMessage = ((dirtyFlags & 0x91L) != 0 && walletItemModel != null) ? walletItemModel.getOverlayMessage() : null;
            // read walletItem.lotteryConfirmationNumber
            walletItemLotteryConfirmationNumber = ((dirtyFlags & 0xa1L) != 0 && walletItemModel != null) ? walletItemModel.getLotteryConfirmationNumber() : null;
            // read walletItem.lotteryEntryId
            walletItemLotteryEntryId = ((dirtyFlags & 0xc1L) != 0 && walletItemModel != null) ? walletItemModel.getLotteryEntryId() : null;
            // read walletItem.rrReservationDetailsQrCode
            walletItemQrCode = ((dirtyFlags & 0x85L) != 0 && walletItemModel != null) ? walletItemModel.getRrReservationDetailsQrCode() : null;

        }
        // Without an item every read falls back to false or null, and those defaults are applied
        // to each view whose mask matches. The confirmation number fills the label text and the
        // entry id fills the value text, each refreshed by its own bit, a new item or a full
        // rebind.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, walletItemLotteryConfirmationNumber);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // When both run, visibility is set before the encoded QR string is handed to
            // setImageBase64 for the same image view.
            BindingAdapters.setVisible(this.iconImage, walletItemDisplayQrCode);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            BindingAdapters.setImageBase64(this.iconImage, walletItemQrCode);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, walletItemLotteryEntryId);
        }
        // The overlay text view's visibility and text come from separate bits, so one can change
        // without the other.
        if ((dirtyFlags & 0x89L) != 0) {

            BindingAdapters.setVisible(this.mAmountView, walletItemShowOverlay);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.mAmountView, walletItemOverlayMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): shouldShowQRCode
        flag 2 (0x4L): rrReservationDetailsQrCode
        flag 3 (0x8L): shouldShowQROverlay
        flag 4 (0x10L): overlayMessage
        flag 5 (0x20L): lotteryConfirmationNumber
        flag 6 (0x40L): lotteryEntryId
        flag 7 (0x80L): null
    flag mapping end*/
}
