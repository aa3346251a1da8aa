/*
 * Fills the wallet card's views from an ItemWalletCardBaseObservable. Setters and per-property
 * notifications OR bits into dirtyFlags; executeBindings takes that set, calls only the getters
 * whose bits are present and writes the results through BindingAdapters and
 * TextViewBindingAdapter. The item is observed as local field 0, so its notifications reach
 * onWalletItemChanged. The view fields, mHandler and mObservable are inherited from
 * RideSummaryBinding, filled by the super constructor and the two setters. The card's click
 * listener sends the stored item to the stored WalletCallbacks.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.AppConstants;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletCardBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult;

/**
 * Binds one ItemWalletCardBaseObservable and a WalletCallbacks handler onto the wallet card views. A tap
 * anywhere on the card reports the current item to the handler.
 */
public class WalletCardBinding extends RideSummaryBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with ids but no expressions, placed at indexes 10 to 17 of the 18-entry bindings
     * array; indexes 0 to 9 hold the bound views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.headerLayout, 10);
        viewsWithIds.put(ViewIds.detailsLayout, 11);
        viewsWithIds.put(ViewIds.divider, 12);
        viewsWithIds.put(ViewIds.secondIcon, 13);
        viewsWithIds.put(ViewIds.fourthIcon, 14);
        viewsWithIds.put(ViewIds.guideline, 15);
        viewsWithIds.put(ViewIds.thirdIcon, 16);
        viewsWithIds.put(ViewIds.barrier, 17);
    }

    private final View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 callbacks, 0x4 queueTypeImageId, 0x8 type,
     * 0x10 reservationName, 0x20 note, 0x40 guests, 0x80 time, 0x100 childQuantity, 0x200
     * childInfo, 0x400 mBannerColorRes, 0x800 mBannerText, 0x1000 full invalidation. The value is
     * -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public WalletCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private WalletCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only local field 0, the ItemWalletCardBaseObservable, is observed for property changes.
        super(bindingComponent, root, 1
                , (Barrier) bindings[17]
                , (View) bindings[12]
                , (CardView) bindings[0]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[10]
                , (Guideline) bindings[15]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Only the ten bound views, indexes 0 to 9, have their tags reset; the id-only views are
        // left as found.
        this.cardView.setTag(null);
        this.firstIcon.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        this.routeText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.seatText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Source id 1 is the card's only click source, so handleClick does not branch on it.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter or notification.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is in every mask of executeBindings, so a full invalidation reattaches the
            // listener and rewrites every view.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWalletItemChanged((ItemWalletCardBaseObservable) object, fieldId);
        }
        return false;

    }

    private boolean onWalletItemChanged(ItemWalletCardBaseObservable WalletItem, int fieldId) {
        // _all sets 0x1, the bit every item mask shares, so a full change rewrites all views. Each
        // named field sets only its own bit, so one property change rewrites just its views. An
        // unlisted field id returns false and schedules nothing.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.queueTypeImageId) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.type) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingIds.reservationName) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingIds.note) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BindingIds.guests) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BindingIds.time) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BindingIds.childQuantity) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == BindingIds.childInfo) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == BindingIds.mBannerColorRes) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == BindingIds.mBannerText) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time. The item may be null and is still passed on, while a
        // null handler drops the tap.
        WalletCallbacks walletCallbacks1 = this.mHandler;
        ItemWalletCardBaseObservable walletItem1 = this.mObservable;
        boolean walletCallbacks1JavaLangObjectNull = (walletCallbacks1) != (null);
        if (walletCallbacks1JavaLangObjectNull) {

            walletCallbacks1.onItemSelected(walletItem1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setWalletCallbacks((com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks) variable);
        } else if (BindingIds.observable == variableId) {
            setWalletItem((ItemWalletCardBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletCallbacks(WalletCallbacks walletCallbacks) {
        this.mHandler = walletCallbacks;
        synchronized (this) {
            // Bit 0x2 is excluded from the 0x1ffd mask and from every view mask, so this rebind
            // writes nothing; handleClick picks up the new handler.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    public void setWalletItem(ItemWalletCardBaseObservable WalletItem) {
        // Moves the slot-0 observation from the old item to the new one before the field changes.
        // Passing null stops observing.
        updateRegistration(0, WalletItem);
        this.mObservable = WalletItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.observable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so notifications arriving during the pass set
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null item these defaults are what gets
        // written to the views.
        ItemWalletCardBaseObservable walletItem = this.mObservable;
        java.lang.String walletItemAmountText = null;
        boolean walletItemAmountTextVisible = false;
        java.lang.String walletItemNote = null;
        java.lang.String walletItemReservationName = null;
        int walletItemTypeTextColor = 0;
        int walletItemIconTint = 0;
        java.lang.String walletItemGuestsText = null;
        java.lang.String walletItemChildQuantityText = null;
        boolean walletItemHasChildren = false;
        java.lang.String walletItemTime = null;
        java.lang.String walletItemChildInfo = null;
        java.lang.String walletItemType = null;
        int walletItemStatusBackgroundRes = 0;
        int walletItemQueueTypeImageId = 0;

        // 0x1ffd covers all bits except 0x2, so a callback-only change reads no getter.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1021L) != 0 && walletItem != null) {
                // Each value is read when its own bit, 0x1 or 0x1000 is set. For example, a note
                // notification (0x20) matches only 0x1021 and updates only noteText.
                walletItemNote = walletItem.getRrReservationGuestsLabel();
            }
            if ((dirtyFlags & 0x1011L) != 0 && walletItem != null) {
                walletItemReservationName = walletItem.getRrReservationName();
            }
            if ((dirtyFlags & 0x1001L) != 0) {
                // The link state has no bit of its own and is rechecked only on 0x1 or 0x1000. A
                // null item compares null with POI_LINK_FAIL and counts as not failed.
                boolean walletItemLinkFailed = (walletItem != null ? walletItem.getWalletCardState() : null) == PoiLinkResult.POI_LINK_FAIL;
                dirtyFlags |= ((walletItemLinkFailed) ? (0x4000L | 0x10000L) : (0x2000L | 0x8000L));

                // a failed POI link greys out the type text and the icon
                walletItemTypeTextColor = getColorFromResource(this.routeText, walletItemLinkFailed ? AppConstants.linkFailColor : AppConstants.defaultTextColor);
                // The icon tint uses the same color choice as the type text, resolved through the
                // icon view.
                walletItemIconTint = getColorFromResource(this.firstIcon, walletItemLinkFailed ? AppConstants.linkFailColor : AppConstants.defaultTextColor);
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                // A null item yields "0" rather than an empty text.
                walletItemGuestsText = java.lang.String.valueOf(walletItem != null ? walletItem.getRrReservationGuestsCount() : 0);
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                int walletItemChildQuantity = 0;
                if (walletItem != null) {
                    walletItemChildQuantity = walletItem.getRrReservationChildCount();
                }
                // Example: a count of 2 gives "2" and true. A count of 0, or a null item, gives
                // "0" and false, so both child views get false in setVisible below.
                walletItemHasChildren = walletItemChildQuantity > 0;
                walletItemChildQuantityText = java.lang.String.valueOf(walletItemChildQuantity);
            }
            if ((dirtyFlags & 0x1081L) != 0 && walletItem != null) {
                walletItemTime = walletItem.getRrReservationTime();
            }
            if ((dirtyFlags & 0x1201L) != 0 && walletItem != null) {
                walletItemChildInfo = walletItem.getRrReservationChildLabel();
            }
            if ((dirtyFlags & 0x1009L) != 0 && walletItem != null) {
                // The type drives routeText's text under 0x8, while routeText's color depends only
                // on the link state.
                walletItemType = walletItem.getRrTypeName();
            }
            if ((dirtyFlags & 0x1401L) != 0 && walletItem != null) {
                // The background resource (0x400) and the text (0x800) of amountText have separate
                // bits, so either can change alone.
                walletItemStatusBackgroundRes = walletItem.getBannerColorRes();
            }
            if ((dirtyFlags & 0x1005L) != 0 && walletItem != null) {
                walletItemQueueTypeImageId = walletItem.getRrQueueTypeImageId();
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (walletItem != null) {
                    walletItemAmountText = walletItem.getBannerText();
                }
                // hidden only for an empty text; a missing text keeps the view visible
                walletItemAmountTextVisible = !(walletItemAmountText != null && walletItemAmountText.isEmpty());
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached only on full invalidation, the first pass included.
            this.cardView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // setImageTintList exists from API 21; below that the icon tint is not applied, while
            // the text color is still set.
            if (getBuildSdkInt() >= 21) {
                this.firstIcon.setImageTintList(Converters.convertColorToColorStateList(walletItemIconTint));
            }
            this.routeText.setTextColor(walletItemTypeTextColor);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // Driven by queueTypeImageId (0x4); a null item passes 0.
            BindingAdapters.setImageResourceId(this.firstIcon, walletItemQueueTypeImageId);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            BindingAdapters.setTextViewBackgroundRes(this.amountText, walletItemStatusBackgroundRes);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Text and visibility share mask 0x1801, so they are written together from the same
            // getBannerText value.
            TextViewBindingAdapter.setText(this.amountText, walletItemAmountText);
            BindingAdapters.setVisible(this.amountText, walletItemAmountTextVisible);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, walletItemReservationName);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.routeText, walletItemType);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, walletItemChildInfo);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // priceText and statusText share the child-count test, so they show or hide together.
            BindingAdapters.setVisible(this.priceText, walletItemHasChildren);
            TextViewBindingAdapter.setText(this.statusText, walletItemChildQuantityText);
            BindingAdapters.setVisible(this.statusText, walletItemHasChildren);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, walletItemTime);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // seatText shows the guest count as a decimal string under the guests bit 0x40.
            TextViewBindingAdapter.setText(this.seatText, walletItemGuestsText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // noteText shows getRrReservationGuestsLabel and is driven by the note bit 0x20.
            TextViewBindingAdapter.setText(this.noteText, walletItemNote);
        }
    }

}
