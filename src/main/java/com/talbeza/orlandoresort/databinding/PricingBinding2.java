/*
 * Shows a PricingItem in a row of three text views: its amount, description and title. The font is
 * heavier or lighter depending on whether the item is selected, and the description view is hidden
 * when the text is empty. setPricing and property-change callbacks set bits in dirtyFlags and
 * request a rebind. executeBindings consumes the bits under the lock and updates only the matching
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.style.TypeWeight;
import com.solranex.globaldesign.util.ViewExtensions;

public class PricingBinding2 extends PricingBinding {

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public PricingBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private PricingBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observed slot, 0, which holds the pricing item; array slots 1 to 3 are the text
        // views passed to the superclass.
        super(dataBindingComponent, view, 1, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.totalText.setTag((Object) null);
        setRootTag(view);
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
            // 32 is the full-refresh bit, included in every mask.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangePricing((PricingItem) obj, i2);
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean tmpBoolean2 = true;
        // Id 283 is the only variable accepted; other ids return false.
        if (283 == n) {
            setPricing((PricingItem) object);
        } else {
            tmpBoolean2 = false;
        }
        return tmpBoolean2;
    }

    public void setPricing(PricingItem pricingItem) {
        // Slot 0 follows the new item, so onChangePricing hears only its changes.
        updateRegistration(0, pricingItem);
        this.pricingHandler = pricingItem;
        synchronized (this) {
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String str2;
        TypeWeight typeWeight;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PricingItem pricingItem = this.pricingHandler;
        // Bits are 1 item replaced or all properties, 2 field 1274, 4 field 124, 8 field 64, 16
        // field 302, 32 full refresh; 63 is any of them.
        if ((j & 63) != 0) {
            if ((j & 35) != 0 && pricingItem != null) {
                str = pricingItem.getTitle();
            } else {
                str = null;
            }
            if ((j & 49) != 0) {
                str2 = pricingItem != null ? pricingItem.getDescription() : null;
            } else {
                str2 = null;
            }
            long j2 = j & 37;
            if (j2 != 0) {
                boolean tmpBoolean = pricingItem != null ? pricingItem.isSelected() : false;
                if (j2 != 0) {
                    j |= tmpBoolean ? 128L : 64L;
                }
                // A null item counts as not selected. Example: isSelected true gives TYPE_WEIGHT_6
                // on labelText and totalText, while false or a null item gives TYPE_WEIGHT_3.
                typeWeight = tmpBoolean ? TypeWeight.TYPE_WEIGHT_6 : TypeWeight.TYPE_WEIGHT_3;
            } else {
                typeWeight = null;
            }
        } else {
            str2 = null;
            typeWeight = null;
            str = null;
        }
        if ((j & 41) != 0) {
            // The amount is read inline rather than in the block above; bit 8 (field 64) refreshes
            // only this text.
            TextViewBindingAdapter.setText(this.labelText, pricingItem != null ? pricingItem.getAmount() : null);
        }
        if ((j & 37) != 0) {
            Bindings.setFont(this.labelText, typeWeight);
            Bindings.setFont(this.totalText, typeWeight);
        }
        if ((49 & j) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str2);
            // TextUtils.isEmpty is true for null as well as empty text, so valueText is hidden
            // whenever the description is missing.
            ViewExtensions.setVisible(this.valueText, !TextUtils.isEmpty(str2));
        }
        if ((j & 35) != 0) {
            // totalText shows getTitle, refreshed by field 1274 (bit 2).
            TextViewBindingAdapter.setText(this.totalText, str);
        }
    }

    private boolean onChangePricing(PricingItem pricingItem, int i) {
        // Id 0 sets bit 1, present in every mask, so every value is re-read.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags = 1 | this.dirtyFlags;
            }
            return true;
        } else if (i == 1274) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (i == 124) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 64) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (i != 302) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
    }
}
