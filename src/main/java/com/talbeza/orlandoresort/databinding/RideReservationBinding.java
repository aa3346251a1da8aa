/*
 * Binds a ride reservation screen to a tabs observable, a loading view model and confirm/cancel
 * callbacks: it shows a logo image and two radio-button tabs, and holds an included loading
 * layout. Setters and change notices only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, calls only the getters whose
 * bits are set and pushes the results to the views. Checked-state changes on the tabs flow back
 * into the observable through two inverse listeners, and taps on the tabs reach handleClick with a
 * source id. The included loading binding is driven as a child: it gets its model in each pass and
 * is executed at the end of it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.TabsBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ConfirmCancelCallback;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.segmentedcontrol.SegmentedGroup;

public class RideReservationBinding extends RideReservationSegmentBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which slots hold included layouts: the root in slot 0 includes
     * include_loading, and that layout's binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id rather than by tag to their slots: the guideline goes to 5,
     * the segmented group to 6 and the fragment container to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Eight slots in all, the same count the public constructor passes to mapBindings, so
        // indexes 0 to 7 in the bindings array are valid.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading"},
            new int[] {4},
            new int[] {com.talbeza.hollywoodresort.R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.rr_base_guideline, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.rr_location_queues_segmented_group, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.rr_fragment_container, 7);
    }


    private final ConstraintLayout rootLayout;
    
    /**
     * Child binding of the included loading layout; executeBindings hands it the loading view
     * model and runs it after this binding's own views.
     */
    private final CommonBinding loadingBinding;
    
    /**
     * Reports source id 2 to handleClick, which then calls onConfirm.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Reports source id 1 to handleClick, which then calls onCancel.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * Two-way path for the first tab: whenever its checked state changes, the new value is written
     * through setAboutTabSelected. When no observable is set, the change is dropped.
     */
    private InverseBindingListener firstRadioListener = new InverseBindingListener() {
    	@Override
    	public void onChange() {
    		boolean aboutTabSelected = RideReservationBinding.this.firstRadioButton.isChecked();
    		TabsBaseObservable rideReservationObservable = RideReservationBinding.this.rideReservationObservable;
    		if (rideReservationObservable != null) {
    			rideReservationObservable.setAboutTabSelected(aboutTabSelected);
    		}

		}
    };

    /**
     * Two-way path for the second tab, written through setQueuesTabSelected; it is likewise
     * ignored while the observable is null.
     */
    private InverseBindingListener secondRadioListener = new InverseBindingListener() {
    	@Override
    	public void onChange() {
            boolean queuesTabSelected = RideReservationBinding.this.secondRadioButton.isChecked();
    		TabsBaseObservable rideReservationObservable = RideReservationBinding.this.rideReservationObservable;

    		if (rideReservationObservable != null) {
    		    rideReservationObservable.setQueuesTabSelected(queuesTabSelected);
            }
		}
	};

    public RideReservationBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree into an 8-slot array using the include and id tables above,
        // then hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RideReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the loading
        // view model and slot 1 for the tabs observable, matching the cases in onFieldChange. The
        // casts take slot 1 as the logo, 2 and 3 as the radios, 5 as the guideline, 7 as the
        // container and 6 as the segmented group.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (Guideline) bindings[5]
            , (FrameLayout) bindings[7]
            , (SegmentedGroup) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (CommonBinding) bindings[4];
        // Routes the child's rebind requests through this binding, so both run in the same pass.
        setContainedBinding(loadingBinding);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Starts with only the initial-binding bit set, so the first pass attaches the listeners
        // and sets every bound value.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so each
            // value is read again and the listeners are attached again; for example, 0x100 & 0x10a
            // is non-zero, so the logo is set again.
            mDirtyFlags = 0x100L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, because setters and change notices may run on another
        // thread than executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts as pending here.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setRideReservationCallbacks((ConfirmCancelCallback) variable);
        }
        else if (283 == variableId) {
            setRideReservationObservable((TabsBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRideReservationCallbacks(@Nullable ConfirmCancelCallback confirmCancelCallback) {
        this.rideReservationCallbacks = confirmCancelCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setRideReservationObservable(@Nullable TabsBaseObservable rideReservationObservable) {
        // Moves registration slot 1 onto the new observable, so its property notices reach
        // onFieldChange with localFieldId 1. Bit 0x2 is in all five getter masks, so a new
        // observable refreshes every tab value.
        updateRegistration(1, rideReservationObservable);
        this.rideReservationObservable = rideReservationObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel loadingViewModel) {
        // Registration slot 0; bit 0x1 only matches mask 0x101, which hands the model to the
        // loading binding.
        updateRegistration(0, loadingViewModel);
        this.commonViewModel = loadingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged((LoadingViewModel) object, fieldId);
            case 1 :
                return onRideViewModelChanged((TabsBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled, and it marks 0x1 so the loading binding receives the model
     * again. Other ids are ignored.
     */
    private boolean onLoadingStateChanged(LoadingViewModel loadingViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Turns each field id into one bit, so that only the matching value is read again. For
     * example, field id 1 sets 0x10, which only mask 0x112 (and the outer 0x1fa) match, so only
     * the first tab's checked state is refreshed. Field id 0 sets 0x2 and refreshes all five
     * values.
     */
    private boolean onRideViewModelChanged(TabsBaseObservable viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 974: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 914: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 915: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them inside one lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel loadingViewModel = commonViewModel;
        TabsBaseObservable viewModel = rideReservationObservable;
        // Defaults that apply when the observable is null: null titles, both tabs unchecked and
        // tab index 0. They are still pushed to the views whenever their bits are set.
        String viewModelQueuesTabTitle = null;
        String viewModelAboutTabTitle = null;
        boolean viewModelAboutTabSelected = false;
        boolean viewModelQueuesTabSelected = false;
        int viewModelTabIndex = 0;
        // 0x1fa is the union of the masks that read the observable, so no getter runs when only
        // 0x1 or 0x4 changed.
        if ((dirtyFlags & 0x1faL) != 0) {
                if (viewModel != null) {
                    if ((dirtyFlags & 0x112L) != 0) {
                        viewModelAboutTabSelected = viewModel.getAboutTabSelected();
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        viewModelQueuesTabTitle = viewModel.getQueuesTabTitleText();
                    }
                    if ((dirtyFlags & 0x142L) != 0) {
                        viewModelQueuesTabSelected = viewModel.getQueuesTabSelected();
                    }
                    if ((dirtyFlags & 0x10aL) != 0) {
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    if ((dirtyFlags & 0x122L) != 0) {
                        viewModelAboutTabTitle = viewModel.getAboutTabTitleText();
                    }
            }
        }
        if ((dirtyFlags & 0x10aL) != 0) {
                // The tab index picks the logo through the shared srcCompat adapter; a null
                // observable gives index 0.
                Bindings.srcCompat(this.logoImage, viewModelTabIndex);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                this.loadingBinding.setCommonCallbacks(loadingViewModel);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, viewModelAboutTabSelected);
        }
        // Listeners are attached only when the initial-binding bit is set, so this happens once
        // per invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x100L) != 0) {
                this.firstRadioButton.setOnClickListener(firstClickListener);
                // Passes a null plain checked-change listener and the inverse listener, so each
                // user check reaches firstRadioListener.
                CompoundButtonBindingAdapter.setListeners(this.firstRadioButton, null, this.firstRadioListener);
                this.secondRadioButton.setOnClickListener(secondClickListener);
                CompoundButtonBindingAdapter.setListeners(this.secondRadioButton, null, this.secondRadioListener);
        }
        if ((dirtyFlags & 0x122L) != 0) {
                TextViewBindingAdapter.setText(this.firstRadioButton, viewModelAboutTabTitle);
        }
        if ((dirtyFlags & 0x142L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, viewModelQueuesTabSelected);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                TextViewBindingAdapter.setText(this.secondRadioButton, viewModelQueuesTabTitle);
        }
        // Runs the child's pending bindings last, so it sees the loading model that was handed to
        // it earlier in this pass.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final void handleClick(int sourceId , View view) {
        switch(sourceId) {
            case 2: {
                ConfirmCancelCallback callbacks = rideReservationCallbacks;
                boolean rideReservationCallbacksJavaLangObjectNull = false;

                rideReservationCallbacksJavaLangObjectNull = (callbacks) != (null);
                if (rideReservationCallbacksJavaLangObjectNull) {
                    callbacks.onConfirm();
                }
                break;
            }
            case 1: {
                ConfirmCancelCallback callbacks = rideReservationCallbacks;
                boolean rideReservationCallbacksJavaLangObjectNull = false;

                rideReservationCallbacksJavaLangObjectNull = (callbacks) != (null);
                if (rideReservationCallbacksJavaLangObjectNull) {
                    callbacks.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: commonViewModel
        0x2L: rideReservationObservable
        0x4L: rideReservationCallbacks
        0x8L: rideReservationObservable.tabIndex
        0x10L: rideReservationObservable.aboutTabSelected
        0x20L: rideReservationObservable.aboutTabTitle
        0x40L: rideReservationObservable.queuesTabSelected
        0x80L: rideReservationObservable.queuesTabTitle
        0x100L: initial binding
    flag mapping end*/
}
