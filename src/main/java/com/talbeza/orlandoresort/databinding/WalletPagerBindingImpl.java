/*
 * Binds a wallet pager screen: a ViewPager and a RecyclerView whose adapters come from a
 * WalletPagerViewModel, with left and right arrow ImageViews beside them. setViewModel registers
 * the model in observer slot 0, and model notifications only raise dirty bits. setCallbacks stores
 * a WalletButtonCallback, which the arrows' click listeners call. Depending on the bits set,
 * executeBindings resets the adapters and page-change listener, the arrow visibilities, or, on a
 * full invalidate, the arrow click listeners and the list divider.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.view.binding.Bindings;

@SuppressWarnings("unchecked")
public class WalletPagerBindingImpl extends WalletPagerBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is found by its view id rather than by a binding tag and lands at index 5,
        // which is handed to the base class.
        sViewsWithIds.put(R.id.separator, 5);
    }

    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L;
    @Nullable
    private final ConstraintLayout rootLayout;

    public WalletPagerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are six slots: root 0, left arrow 1, view pager 2, right arrow 3, recycler view 4
        // and separator 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WalletPagerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (com.talbeza.orlandoresort.view.viewpager.WrapContentHeightViewPager) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (android.view.View) bindings[5]);
        this.viewPager.setTag(null);
        this.recyclerView.setTag(null);
        this.leftArrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        // The two ClickListeners share handleClick and differ only by id: 1 is attached to the
        // left arrow and 2 to the right.
        this.firstClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        this.secondClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the first-bind bit, and every mask in executeBindings contains it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 634) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 958) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(final int id, final View view) {
        // Id 1, the left arrow, calls onFinish, and id 2, the right arrow, calls onStart; without
        // callbacks a tap does nothing.
        switch (id) {
            case 1: {
                // mCallbacks != null
                final boolean javaLangObjectNull = (mCallbacks != null);
                if (javaLangObjectNull) {
                    mCallbacks.onFinish();
                }
                break;
            }
            case 2: {
                // mCallbacks != null
                final boolean javaLangObjectNull = (mCallbacks != null);
                if (javaLangObjectNull) {
                    mCallbacks.onStart();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        if (147 == variableId) {
            setCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletButtonCallback) object);
        } else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable final com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletButtonCallback callbacks) {
        this.mCallbacks = callbacks;
        synchronized (this) {
            // 0x2 is in no mask of executeBindings, because the callbacks are read only when an
            // arrow is tapped.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel ViewModel) {
        // The slot-0 observer moves to the new model before it is stored, so onChangeViewModel
        // only hears from the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and zeroed under the lock; a notification arriving mid-pass sets
        // new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field ViewModel.pagerAdapter
        com.talbeza.orlandoresort.controller.userinterface.wallet.ui.EntitlementPagerAdapter ViewModelPagerAdapter = null;
        // ViewModel.PageChangeListener
        androidx.viewpager.widget.ViewPager.OnPageChangeListener ViewModelPageChangeListener = null;
        // ViewModel.recyclerAdapter
        com.solranex.core.binding.ItemAdapter ViewModelRecyclerAdapter = null;
        // ViewModel.rightArrowVisibility
        int ViewModelRightArrowVisibility = 0;
        // ViewModel.leftArrowVisibility
        int ViewModelLeftArrowVisibility = 0;
        // ViewModel
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletPagerViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x1dL) != 0) {


            // The pager adapter, the page-change listener and the list adapter are re-read only on
            // 0x1 or 0x10, that is, a replaced model, a field-0 notification or a full invalidate;
            // notifications 634 and 958 leave them alone.
            if (((dirtyFlags & 0x11L) != 0) && (ViewModel != null)) {
                // read ViewModel.pagerAdapter
                ViewModelPagerAdapter = ViewModel.getPagerAdapter();
                // read ViewModel.PageChangeListener
                ViewModelPageChangeListener = ViewModel.getPageChangeListener();
                // read ViewModel.recyclerAdapter
                ViewModelRecyclerAdapter = ViewModel.getRecyclerAdapter();
            }
            if (((dirtyFlags & 0x15L) != 0) && (ViewModel != null)) {
                // read ViewModel.leftArrowVisibility
                ViewModelLeftArrowVisibility = ViewModel.getLeftArrowVisibility();
            }
            if (((dirtyFlags & 0x19L) != 0) && (ViewModel != null)) {
                // read ViewModel.rightArrowVisibility
                ViewModelRightArrowVisibility = ViewModel.getRightArrowVisibility();
            }
        }

        // With a null model these three calls receive null.
        if ((dirtyFlags & 0x11L) != 0) {
            this.viewPager.setAdapter(ViewModelPagerAdapter);
            this.viewPager.setOnPageChangeListener(ViewModelPageChangeListener);
            this.recyclerView.setAdapter(ViewModelRecyclerAdapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftArrow.setOnClickListener(this.firstClickListener);
            this.rightArrow.setOnClickListener(this.secondClickListener);
            // The divider drawable is loaded from the recycler view's context and passed to
            // Bindings.setDividerItemDecoration only when 0x10 is set, once per full invalidate.
            Bindings.setDividerItemDecoration(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_gray_light_1dp));
        }
        // Example: a 958 notification leaves 0x8. Masks 0x11 and 0x15 miss and 0x19 matches, so
        // only the right arrow's visibility changes. With a null model both visibilities stay 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x15L) != 0) {
            this.leftArrow.setVisibility(ViewModelLeftArrowVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rightArrow.setVisibility(ViewModelRightArrowVisibility);
        }
    }
}
