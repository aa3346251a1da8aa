/*
 * Binds a ReservationButtonObservable and a plain click listener onto the Virtual Line reservation
 * layout. The model is observed in slot 0: replacing it sets 0x1 and its property changes set 0x4
 * to 0x20, while setClickListener sets 0x2 and invalidateAll sets 0x40. executeBindings reads the
 * model's selected, visible, text and enabled values as the bits require and applies them to the
 * action button and the loading view. A tap on the action button reaches handleClick through
 * clickListener3 and is passed to the listener held at that moment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationButtonObservable;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.loading.UPRLoading;

/**
 * The {@link androidx.databinding.ViewDataBinding} binding for the Virtual Line
 * reservation page.
 *
 */
public class VirtualLineReservationBinding extends VirtualLineBinding5 implements ClickListener.ClickHandler {

    //widgets
    private final ConstraintLayout rootLayout;

    @Nullable
    private final UPRLoading loadingView;

    //adapters
    private final android.view.View.OnClickListener clickListener3;


    /**
     * 8 slots: indexes 3 to 7 come from the ids in sViewsWithIds, the rest from binding tags.
     */
    public VirtualLineReservationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VirtualLineReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solranex.globaldesign.view.button.UPRRoundedCornerButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (com.solranex.globaldesign.view.loading.UPRLoading) bindings[2];
        this.loadingView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Id 1 comes back to handleClick; executeBindings attaches this listener to actionButton
        // through setOnClick.
        this.clickListener3 = new ClickListener(this, 1);
        invalidateAll();
    }

    //force rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is set by no handler and lies in every mask, so the next pass rewrites
            // everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onVirtualLineChanged((ReservationButtonObservable) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (283 == variableId) {
            setViewModel((ReservationButtonObservable) variable);
            variableSet = true;
        } else
        if (940 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private boolean onVirtualLineChanged(ReservationButtonObservable VirtualLine, int fieldId) {
        // Mapping matched by the masks in executeBindings: 941 to 0x4 (selected), 942 to 0x8
        // (button text), 943 to 0x10 (visible), 665 to 0x20 (enabled); other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 941) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 942) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 943) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    //rebind
    @Override
    public void setViewModel(@Nullable ReservationButtonObservable ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283); /*viewModel*/
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No mask in executeBindings includes 0x2, so this rebind writes nothing; a new listener
        // still takes effect because handleClick reads mClickListener at tap time.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(940); /*clickListener*/
        super.requestRebind();
    }


    //execution
    @Override
    protected void executeBindings() {
        long dirtyFlags; //snap
        synchronized (this) {
            dirtyFlags = mDirtyFlags; //snap
            mDirtyFlags = 0L;
        }
        ReservationButtonObservable viewModel = this.mViewModel;

        // field / expression
        float viewModelSelectedAlpha = 0.0f;
        String viewModelReservationButtonText = null;
        boolean viewModelEnabled = false;
        boolean viewModelReservationButtonVisible = false;
        boolean viewModelSelected = false;

        // null checks
        if (((dirtyFlags & 0x7dL) != 0)) {
            // read view model selected
            if (((dirtyFlags & 0x45L) != 0)) {
                // A null model counts as not selected.
                viewModelSelected = (viewModel != null) ? viewModel.isSelected() : false;
                if (((dirtyFlags & 0x45L) != 0)) {
                    dirtyFlags |= viewModelSelected ? 0x100L : 0x80L;
                }
                // read view model selected ? 1.0f : 0.3f
                viewModelSelectedAlpha = viewModelSelected ? 1.0f : 0.3f;
            }
            // read view model reservation button visibility
            if (((dirtyFlags & 0x51L) != 0)) {
                // A null model counts as hidden.
                viewModelReservationButtonVisible = (viewModel != null) ? viewModel.isVisible() : false;
            }
            // read view model reservation button text
            if (((dirtyFlags & 0x49L) != 0)) {
                viewModelReservationButtonText = (viewModel != null) ? viewModel.getReservationButtonText() : null;
            }
            // read view model enabled
            if (((dirtyFlags & 0x61L) != 0)) {
                // A null model counts as not enabled.
                viewModelEnabled = (viewModel != null) ? viewModel.isEnabled() : false;
            }
        }

        // data / primitive
        if (((dirtyFlags & 0x61L) != 0)) {
            // The loading view's visibility follows isEnabled.
            ViewExtensions.setVisible(this.loadingView, viewModelEnabled);
        }
        if (((dirtyFlags & 0x45L) != 0)) {
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(viewModelSelectedAlpha);
            }
            // Example: selected true gives alpha 1.0 and a clickable button; false gives alpha 0.3
            // and a button that is not clickable.
            ViewBindingAdapter.setOnClick(this.actionButton, this.clickListener3, viewModelSelected);
        }
        // Runs for a new model, a text change or a full rebind.
        if (((dirtyFlags & 0x49L) != 0)) {
            // to a->string
            TextViewBindingAdapter.setText(this.actionButton, viewModelReservationButtonText) ;
        }
        // The action button's visibility follows isVisible.
        if (((dirtyFlags & 0x51L) != 0)) {
            ViewExtensions.setVisible(this.actionButton, viewModelReservationButtonVisible);
        }
    }


    //static module scoped vars
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views have ids but no binding expressions; the entries put them at slots 3 to
        // 7 for the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vl_reservation_scroll_view, 3);
        sViewsWithIds.put(R.id.vl_party_size_container, 4);
        sViewsWithIds.put(R.id.vl_time_slots_container, 5);
        sViewsWithIds.put(R.id.reserve_button_container, 6);
        sViewsWithIds.put(R.id.container_divider, 7);
    }

    //instance scoped vars
    private long mDirtyFlags = -1L;


    //click listeners
    @Override
    public final void handleClick(int clickId, View v) {
        // Reading the field once means the null check and the call use the same listener; clickId
        // is not checked because only one click id is ever created.
        android.view.View.OnClickListener listener = mClickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }


}
