/*
 * Binds a title, a RecyclerView, an action Button and an included loading layout to a
 * LoadingViewModel, an observable MobileFoodOrderingVariantsViewModel and a VariantsListener.
 * Setters and observed property changes OR bits into mDirtyFlags; executeBindings snapshots and
 * clears them, calls only the getters whose masks match, updates the views and then runs the
 * included binding in the same pass. The loading view model drives no view here and is only handed
 * to the included CommonViewModelBinding, while the listener is read only in handleClick.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

public class MobileFoodOrderingBinding2 extends MobileFoodOrderingVariantsBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout whose binding lands at index 4, and views found by
        // id fill slots 5 to 7, so the binding array needs 8 entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"mobile_food_ordering_loading_view"}, new int[] {4}, new int[] {com.talbeza.hollywoodresort.R.layout.mobile_food_ordering_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.cocos2dx.lib.R.id.container, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.app_bar_layout, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.toolbar, 7);
    }
    /**
     * mboundView0 is the root FrameLayout, mboundView04 the included layout's binding and
     * mboundView1 the Button, taken from index 3; all three are private to this class.
     */
    private final android.widget.FrameLayout mboundView0;
    private final com.talbeza.orlandoresort.databinding.CommonViewModelBinding mboundView04;
    private final android.widget.Button mboundView1;
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Bits: 0x1 loading view model, 0x2 variants model, 0x4 listener, 0x8, 0x10, 0x20, 0x40 and
     * 0x80 for variants fields 1289, 284, 1047, 20 and 23, 0x100 full invalidation; 0x200 and
     * 0x400 are only ever set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MobileFoodOrderingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MobileFoodOrderingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed slots: 0 for the loading view model and 1
        // for the variants model.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView04 = (com.talbeza.orlandoresort.databinding.CommonViewModelBinding) bindings[4];
        // Registering the include as contained routes its rebind requests through this binding; it
        // is also invalidated, checked and executed together with this binding below.
        setContainedBinding(this.mboundView04);

        this.mboundView1 = (android.widget.Button) bindings[3];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback11 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone is enough because every stored-bit mask in executeBindings includes it;
            // the include is invalidated too so its views rebind in the same pass.
            mDirtyFlags = 0x100L;
        }
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 667, 147 and 283 route to the loading view model, the listener and the variants
        // model; any other id returns false.
        if (667 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setVariantsListener((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener) variable);
        }
        else if (283 == variableId) {
            setVariantsModel((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel ViewModel) {
        // The slot 0 observer moves to the new loading view model, so its changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setVariantsModel(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel VariantsModel) {
        updateRegistration(1, VariantsModel);
        this.mVariantsModel = VariantsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setVariantsListener(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener VariantsListener) {
        // The listener is not observed and no binding mask tests 0x4; handleClick reads the field
        // at click time, so a replacement takes effect without a rebind.
        this.mVariantsListener = VariantsListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonStateChanged((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
            case 1 :
                return onVariantModelChanged((com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCommonStateChanged(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel CommonStateViewModel, int fieldId) {
        // Only field id 0 is handled; it sets the same bit as replacing the model, which re-sends
        // the model to the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVariantModelChanged(com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel VariantModelViewModel, int fieldId) {
        // Each variants field id sets its own bit so only the matching view is refreshed: for
        // example field 284 sets 0x10, and only the adapter branch, mask 0x112, then runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1047) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel commonState = mViewModel;
            com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel variantModel = mVariantsModel;
            java.lang.String variantModelSelectedVariantUuid = null;
            java.lang.String variantModelAddToOrderLabel = null;
            java.lang.String variantModelSelectionLabel = null;
            com.solranex.core.binding.ItemAdapter variantModelDataBoundAdapter = null;
            boolean variantModelEnabled = false;
            boolean variantModelIsEnabled = false;

        // 0x1fa covers the variants model bits and the full bit but not 0x1 or 0x4, so a
        // loading-model or listener change calls no variants getter.
        if ((dirtyFlags & 0x1faL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                    if (variantModel != null) {
                        variantModelAddToOrderLabel = variantModel.getAddToOrderLabel();
                    }
            }
            // The selected UUID is read when field 20 or 1047 changes (0x40 and 0x20 within
            // 0x162), and its nullness picks local bit 0x400 for selected or 0x200 for none.
            if ((dirtyFlags & 0x162L) != 0) {

                    if (variantModel != null) {
                        variantModelSelectedVariantUuid = variantModel.getSelectedVariantUuid();
                    }


                    variantModelIsEnabled = (variantModelSelectedVariantUuid) != (null);
                if((dirtyFlags & 0x162L) != 0) {
                    if(variantModelIsEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
                if ((dirtyFlags & 0x112L) != 0) {
                        if (variantModel != null) {
                            variantModelDataBoundAdapter = variantModel.getDataBoundAdapter();
                        }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                        if (variantModel != null) {
                            variantModelSelectionLabel = variantModel.getSelectionLabel();
                        }
                }
        }
            // isEnabled is called only under bit 0x400. Example: a non-null UUID with isEnabled
            // true enables the button; a null UUID leaves variantModelEnabled false, disabling the
            // button without calling isEnabled.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (variantModel != null) {
                        variantModelEnabled = variantModel.isEnabled();
                    }
            }

                // the button is only enabled once a variant has been selected
                boolean addToOrderEnabled = (dirtyFlags & 0x162L) != 0 && variantModelIsEnabled ? variantModelEnabled : false;
        if ((dirtyFlags & 0x101L) != 0) {

            // The loading view model is only forwarded here; the include's views are bound when
            // executeBindingsOn runs at the end.
            this.mboundView04.setCommonViewModel(commonState);
        }
        if ((dirtyFlags & 0x162L) != 0) {

            this.mboundView1.setEnabled(addToOrderEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on full invalidation, not on field-level changes.
            this.mboundView1.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, variantModelAddToOrderLabel);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // A null variants model or a null adapter leaves the RecyclerView with no adapter.
            this.recyclerView.setAdapter(variantModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, variantModelSelectionLabel);
        }
        // Running the include last, after setCommonViewModel above, lets it bind the model just
        // passed in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView04);
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener variantsListener = mVariantsListener;
        boolean variantsListenerAndroidDatabindingADynamicUtilGenericObjectNotNull = false;



        variantsListenerAndroidDatabindingADynamicUtilGenericObjectNotNull = (variantsListener) != (null);
        // Without a listener the click is ignored; neither callback argument is used.
        if (variantsListenerAndroidDatabindingADynamicUtilGenericObjectNotNull) {


            variantsListener.onAddToCart();
        }
    }
}
