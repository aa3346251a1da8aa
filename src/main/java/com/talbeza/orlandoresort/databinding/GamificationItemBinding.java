/*
 * Shows a gamification item. A title text view displays a BaseItemViewModel's title and is shown
 * or hidden by its isTitleVisible flag, and a click on the root frame calls onItemClicked on a
 * GamificationListener2. Setters and change notifications record changes as bits in mDirtyFlags:
 * 0x1 for a new or wholly changed view model, 0x2 for the callbacks, 0x4 and 0x8 for two specific
 * property ids, and 0x10 for a full invalidation. executeBindings consumes those bits and updates
 * the text, the visibility and the click listener only where their masks match.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener2;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

public class GamificationItemBinding extends CustomActionItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mBoundView0;
    private final View.OnClickListener mCallback;
    // runtime
    private long mDirtyFlags = -1L;

    public GamificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GamificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (slot 0, the view model). The text view in array slot 1 goes to the
        // superclass, which exposes it as title.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.title.setTag(null);
        this.mBoundView0 = (FrameLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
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
            // 0x10 alone gives a full refresh because all three masks tested in executeBindings
            // (0x15, 0x19 and 0x10) contain it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseItemViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed, which dirties both the title text and its
        // visibility. Field 249 sets 0x4, which only the text mask 0x15 contains; field 106 sets
        // 0x8, which only the visibility mask 0x19 contains. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionCallbacks
        GamificationListener2 mActionCallbacks = this.mActionCallbacks;
        // actionCallbacks != null
        boolean actionCallbacksJavaLangObjectNull = false;

        // If no callbacks are set, the click is dropped without effect.
        actionCallbacksJavaLangObjectNull = (mActionCallbacks) != (null);
        if (actionCallbacksJavaLangObjectNull) {
            mActionCallbacks.onItemClicked();
        }
    }

    @Override
    public void setActionCallbacks(@Nullable GamificationListener2 ActionCallbacks) {
        // The callbacks are not observed; handleClick reads this field when a click happens.
        this.mActionCallbacks = ActionCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setBaseViewModel(@Nullable BaseItemViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so only its notifications trigger
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mBaseViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 147 sets the callbacks and id 283 sets the view model. Other ids return false.
        if (147 == variableId) {
            setActionCallbacks((GamificationListener2) variable);
        }
        else if (283 == variableId) {
            setBaseViewModel((BaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelGamificationShowEmbossedLabelAndImageViewModel = false;
        String viewModelGamificationTitleViewModel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        BaseItemViewModel viewModel = this.mBaseViewModel;

        // 0x1d is the union of the text mask 0x15 and the visibility mask 0x19. A callbacks-only
        // change (0x2) therefore reads nothing from the view model.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: a notification for field 106 sets 0x8. Since 0x8 & 0x19 is nonzero,
            // isTitleVisible is read and applied; since 0x8 & 0x15 is zero, the title text stays
            // as it was. With a null view model the flag stays false and the title text becomes
            // null.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.isTitleVisible()
                viewModelGamificationShowEmbossedLabelAndImageViewModel = viewModel.isTitleVisible();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.getTitle()
                viewModelGamificationTitleViewModel = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelGamificationTitleViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewExtensions.setVisible(this.title, viewModelGamificationShowEmbossedLabelAndImageViewModel);
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers, and not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mBoundView0.setOnClickListener(mCallback);
        }
    }
}
