/*
 * Shows or hides two feature rows inside a scroll view from the two enabled flags of a
 * BlockoutViewModel. Setting the model or a whole-object change notification sets bit 1,
 * invalidateAll sets bit 2. executeBindings re-reads both flags and updates both views whenever
 * either bit is pending.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class BlockoutBinding2 extends BlockoutBinding {

    /**
     * Both null: the layout has no included layouts and no views mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ScrollView scrollView;
    /**
     * Bit 1 means the model was replaced or changed as a whole, bit 2 a full invalidation; guarded
     * by synchronized(this).
     */
    private long mDirtyFlags;

    public BlockoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ScrollView, 1 and 2 the feature rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BlockoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 is the count of observable local fields, the BlockoutViewModel registered at id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        mDirtyFlags = -1L;

        featureOneView.setTag(null);
        featureTwoView.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);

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
            // Bit 2 alone triggers the full bind, since the only mask used in executeBindings, 3,
            // includes it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Only local field 0 exists; changes reported for any other id are ignored.
            return onChangeBlockoutModel((BlockoutViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setBlockoutViewModel((BlockoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlockoutViewModel(@Nullable BlockoutViewModel blockoutViewModel) {
        // Registers the model as local field 0 so its notifications reach onChangeBlockoutModel.
        updateRegistration(0, blockoutViewModel);
        this.blockoutViewModel = blockoutViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null model both flags stay false, so both feature rows are hidden.
        boolean featureTwoEnabled = false;
        boolean featureOneEnabled = false;
        BlockoutViewModel blockoutViewModel = this.blockoutViewModel;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                // read blockoutViewModel.featureTwoEnabled
                if (blockoutViewModel != null) {
                    featureTwoEnabled = blockoutViewModel.isFeatureTwoEnabled();
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                // read blockoutViewModel.featureOneEnabled
                if (blockoutViewModel != null) {
                    featureOneEnabled = blockoutViewModel.isFeatureOneEnabled();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            // Both views are updated together because a single mask covers both flags.
            ViewExtensions.setVisible(this.featureOneView, featureOneEnabled);
            ViewExtensions.setVisible(this.featureTwoView, featureTwoEnabled);
        }
    }

    private boolean onChangeBlockoutModel(BlockoutViewModel object, int fieldId) {
        // Only field id 0, the whole-object change, is handled; a notification for a single
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
