/*
 * Binds a transaction list screen's title text to the filter label of a config object. The count
 * text, list and progress bar are exposed to callers but not bound here. The config is not
 * observed, so the title changes only when setConfig is called or the binding is invalidated.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class TransactionsListBindingImpl extends FragmentViewTransactionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_view_transactions_count, 2);
        sViewsWithIds.put(R.id.fragment_view_transactions_list, 3);
        sViewsWithIds.put(R.id.fragment_view_transactions_loading, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TransactionsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five indexed views: 0 and 1 are located through their binding tags, and 2 to 4 through
        // their resource ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots, since config is never registered; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation and 0x1 a new config; the single mask 0x3 covers
                // both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1309 is the config; any other id returns false.
        if (1309 == variableId) {
            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig Config) {
        this.config = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig config = this.config;
        java.lang.String configFilterLabel = null;

        // With a null config the label stays null, and the title is set to null text instead of
        // keeping its old value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (config != null) {
                    // read config.filterLabel
                    configFilterLabel = config.getFilterLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, configFilterLabel);
        }
    }
}
