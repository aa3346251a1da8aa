/*
 * Sets a checkbox's text to the payment promo that a TridionConfig builds from two string
 * resources. The binding has no observable slot, so the text changes only when setTridionConfig is
 * called or the binding is invalidated. Both set a bit inside mask 0x3 and request a rebind. The
 * wallet image view is mapped by id only and handed to the base class.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class PaymentPromoBinding extends TridionCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wallet_image_view, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public PaymentPromoBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 counts the root, the checkbox and the id-only image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (ImageView) bindings[2]);
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and lies inside mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 1309 is accepted; any other id returns false.
        if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTridionConfig(TridionConfig TridionConfig) {
        // The config is not observed, so later changes inside it do not reach the checkbox until
        // setTridionConfig or invalidateAll runs again.
        this.tridionConfig = TridionConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned tridionConfigGetPaymentPromoMCheckBoxResourcesGetStringRStringWalletStoreCardPromptMCheckBoxResourcesGetStringRStringWalletBulletString = null;
        TridionConfig tridionConfig = this.tridionConfig;

        if ((dirtyFlags & 0x3L) != 0) {
            // read tridionConfig != null
            boolean tridionConfigJavaLangObjectNull = false;

            tridionConfigJavaLangObjectNull = (tridionConfig) != (null);
            if (tridionConfigJavaLangObjectNull) {
                // Both strings are looked up through the checkbox's resources at bind time, so
                // they follow that view's current configuration.
                tridionConfigGetPaymentPromoMCheckBoxResourcesGetStringRStringWalletStoreCardPromptMCheckBoxResourcesGetStringRStringWalletBulletString = tridionConfig.getPaymentPromo(checkBox.getResources().getString(R.string.wallet_store_card_prompt), checkBox.getResources().getString(R.string.wallet_bullet_string));
            }
        }
        // With a null config the Spanned stays null, so the checkbox text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setText(tridionConfigGetPaymentPromoMCheckBoxResourcesGetStringRStringWalletStoreCardPromptMCheckBoxResourcesGetStringRStringWalletBulletString);
        }
    }

    /* flag mapping
        flag 0 (0x1L): tridionConfig
        flag 1 (0x2L): null
    flag mapping end*/
}
