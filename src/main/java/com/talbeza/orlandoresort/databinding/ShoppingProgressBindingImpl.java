/*
 * Binds a shopping screen's step header and footer to a ShoppingFragmentBaseObservable and a
 * ShoppingStepListener presenter. The header holds a step progress view with labels, current step
 * and visibility. The footer has a subtotal label, a subtotal and a continue button. The
 * observable is watched, and each property id sets a bit that selects the views to refresh. The
 * presenter is only stored: it becomes the progress view's step listener and receives onStepAction
 * when the continue view is clicked through handleClick. executeBindings snapshots the bits, reads
 * the matching getters and applies them; bit 0x200 from invalidateAll is in every mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class ShoppingProgressBindingImpl extends FragmentShoppingBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven slots: the separator and container are found by id at slots 5 and 6, and slots 0
        // to 4 through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.container_fragment_shopping, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback5;

    public ShoppingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the observable; the presenter is held without being
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (com.talbeza.orlandoresort.view.progress.StepProgressView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built once with this binding as its handler; it is attached to mboundView4 only on
        // initial-binding passes.
        mCallback5 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so the next pass rebinds all texts, the visibility, the
                // step labels and both click listeners.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setPresenter((com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingStepListener) variable);
        }
        else if (283 == variableId) {
            setObservable((com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingStepListener StepListener) {
        // No registration: notifications from the presenter itself are not observed, and only
        // calling this setter marks bit 0x2.
        this.mPresenter = StepListener;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x202, so a new presenter rebinds just the step click
            // listener; handleClick reads the field at click time and needs no rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setObservable(com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable Observable) {
        // Observes the new object under local id 0 and drops the listener on the previous one.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable Observable, int fieldId) {
        // Each property id selects the views that depend on it. Example: id 1061 sets 0xc, that is
        // both 0x4 and 0x8, so the next pass matches masks 0x205 and 0x219 and refreshes the
        // progress view's visibility and its step labels together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1061) {
            synchronized(this) {
                    mDirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1178) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1192) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1191) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 247) {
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
        java.lang.String observableContinueLabel = null;
        java.util.List<java.lang.String> observableStepLabels = null;
        int observableCurrentStep = 0;
        com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingStepListener presenter = this.mPresenter;
        boolean androidxCoreViewViewVISIBLEViewGONE = false;
        com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingFragmentBaseObservable observable = this.mObservable;
        java.lang.String observableSubtotal = null;
        java.lang.String observableSubtotalLabel = null;

        // 0x3fd is every bit except 0x2, so a presenter-only change reads nothing from the
        // observable.
        if ((dirtyFlags & 0x3fdL) != 0) {
                if ((dirtyFlags & 0x281L) != 0 && observable != null) {
                    observableContinueLabel = observable.getContinueLabel();
                }
                // Labels and current step are read and applied together; a change to either id 278
                // (0x8) or id 1178 (0x10) reapplies both.
                if ((dirtyFlags & 0x219L) != 0 && observable != null) {
                    observableStepLabels = observable.getStepLabels();
                    observableCurrentStep = observable.getCurrentStep();
                }
                if ((dirtyFlags & 0x301L) != 0 && observable != null) {
                    // the shop item type is read but its value is not bound to any view
                    observable.getShopItemType();
                }
                if ((dirtyFlags & 0x241L) != 0 && observable != null) {
                        observableSubtotal = observable.getSubtotal();
                }
                if ((dirtyFlags & 0x205L) != 0 && observable != null) {
                        androidxCoreViewViewVISIBLEViewGONE = observable.isShowProgressSteps();
                }
                if ((dirtyFlags & 0x221L) != 0 && observable != null) {
                        observableSubtotalLabel = observable.getSubtotalLabel();
                }
        }
        // A null observable leaves every value at its default (null text, step 0, false), and
        // these are still applied.
        if ((dirtyFlags & 0x241L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, observableSubtotal);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Attached only on initial-binding passes, since the listener object never
                // changes.
                this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, observableContinueLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                com.solranex.globaldesign.util.ViewExtensions.setVisible(this.progressView, androidxCoreViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                this.progressView.setOnStepClickListener(presenter);
        }
        if ((dirtyFlags & 0x219L) != 0) {
                // Labels and current step go in one call, so the view always gets a matching pair
                // from the same pass.
                com.talbeza.orlandoresort.view.progress.StepProgressView.setStepLabels(this.progressView, observableStepLabels, observableCurrentStep);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, observableSubtotalLabel);
        }
    }
    @Override
    public final void handleClick(int id, android.view.View view) {
        com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingStepListener presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read when the click happens, so a click before any presenter is set
        // does nothing; the id and view arguments are not used.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onStepAction();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): observable.isShowProgressSteps()
        flag 3 (0x8L): observable step labels / current step
        flag 4 (0x10L): observable step labels / current step
        flag 5 (0x20L): observable.getSubtotalLabel()
        flag 6 (0x40L): observable.getSubtotal()
        flag 7 (0x80L): observable.getContinueLabel()
        flag 8 (0x100L): observable.getShopItemType()
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
