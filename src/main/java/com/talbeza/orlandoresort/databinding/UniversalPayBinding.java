/*
 * Fills a wallet card with three strings from a TridionConfig and wires a click on its inner
 * LinearLayout to an action listener. setConfig and setHandler only store their value, set a bit
 * and request a rebind. Neither value is observed, so a change inside the config needs another
 * setConfig. executeBindings rewrites the texts when the config bit or the full-refresh bit is
 * set, and attaches the click listener only on a full refresh. A click goes through mCallback20 to
 * handleClick, which reads actionListener at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class UniversalPayBinding extends WalletTridionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback20;
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;

    public UniversalPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 counts bound views 0 to 4; there are no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UniversalPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; bindings[4] becomes the base class's labelText.
        super(bindingComponent, root, 0,
                (TextView) bindings[4]
        );
        this.labelText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickListener(this, 1);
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
            // 0x4 lies inside both masks in executeBindings, so a full refresh sets the texts and
            // the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        WalletItemsAdapter.OnActionClickListener handler = actionListener;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Without a handler the click does nothing.
            handler.onActionClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 654 selects the handler and 1309 the config; any other id returns false.
        if (654 == variableId) {
            setHandler((WalletItemsAdapter.OnActionClickListener) variable);
        } else if (1309 == variableId) {
            setConfig((TridionConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(WalletItemsAdapter.OnActionClickListener Handler) {
        this.actionListener = Handler;
        synchronized (this) {
            // No branch of executeBindings tests bit 0x1. handleClick reads actionListener at click
            // time, so changing the handler needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(654);
        super.requestRebind();
    }

    public void setConfig(TridionConfig TridionConfig) {
        // The config is not observed; only this setter or invalidateAll refreshes the texts.
        this.tridionConfig = TridionConfig;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        String tridionConfigLinkPurchasesLabel = null;
        String tridionConfigPaymentsUniversalPayDetails = null;
        String tridionConfigPaymentsUniversalPayTitle = null;
        TridionConfig tridionConfig = this.tridionConfig;

        // 0x6 is the config bit 0x2 plus the refresh bit 0x4, so the handler bit 0x1 alone skips
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // read tridionConfig != null
            boolean tridionConfigJavaLangObjectNull = false;

            tridionConfigJavaLangObjectNull = (tridionConfig) != (null);
            if (tridionConfigJavaLangObjectNull) {
                tridionConfigLinkPurchasesLabel = tridionConfig.getLinkPurchasesLabel();
                tridionConfigPaymentsUniversalPayDetails = tridionConfig.getPaymentsUniversalPayDetails();
                tridionConfigPaymentsUniversalPayTitle = tridionConfig.getPaymentsUniversalPayTitle();
            }
        }
        // With a null config all three strings stay null, so all three texts are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, tridionConfigLinkPurchasesLabel);
            TextViewBindingAdapter.setText(this.mboundView1, tridionConfigPaymentsUniversalPayTitle);
            TextViewBindingAdapter.setText(this.mboundView2, tridionConfigPaymentsUniversalPayDetails);
        }
        // setConfig sets 0x2, which does not match 0x4, so the listener is attached only after
        // invalidateAll and never reattached on config changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback20);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): tridionConfig
        flag 2 (0x4L): null
    flag mapping end*/
}
