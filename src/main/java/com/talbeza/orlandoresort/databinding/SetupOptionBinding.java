/*
 * Binds a SetupItem to a setup row (title text, two icons and the root layout's content
 * description) and reports row clicks to a SetupItem.SetupItemListener. setModel registers the
 * item under local id 0, so each property change sets one dirty bit through onChangeViewModel.
 * executeBindings then reads and pushes only the values whose masks that bit hits. Handler changes
 * set a bit that no view update reads, because handleClick looks up the listener when the click
 * happens.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.SetupItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class SetupOptionBinding
            extends
                OnboardingSetupBinding
            implements
                ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll() replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * The single click listener, id 1, is attached to the root layout only on a full rebind (bit
     * 0x40).
     */
    private final View.OnClickListener mCallback;

    public SetupOptionBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View rootView) {
        // The layout has four tagged views: the root at index 0, the left and right icons at 1 and
        // 3, and the title at 2.
        this(
                    bindingComponent,
                    rootView,
                    ViewDataBinding.mapBindings(
                                bindingComponent,
                                rootView,
                    4,
                                sIncludes,
                                sViewsWithIds));
    }

    private SetupOptionBinding(
                    androidx.databinding.DataBindingComponent bindingComponent,
                    View rootView,
                    Object[] bindings) {
        // The 1 is the observable slot count; the views go to the superclass as title, left icon
        // and right icon, an order that differs from their index order.
        super(
                    bindingComponent,
                    rootView,
                    1,
                    (TextView) bindings[2],
                    (ImageView) bindings[1],
                    (ImageView) bindings[3]);

        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(rootView);
        mCallback = new ClickListener(this, 1);
        // Comes after mCallback is created, so the first pass can attach it under 0x40.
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
        synchronized(this) {
            // Assigns rather than ORs; 0x40 is in every update mask, so the next pass sets all
            // four values and the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
                int localFieldId,
                Object object,
                int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetupItem) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flag that belongs to the changed property of the view model
    private boolean onChangeViewModel(SetupItem ViewModel, int fieldId) {
        // Each id maps to one bit: 593 sets 0x4 (content description, mask 0x45), 428 sets 0x8
        // (left icon, 0x49), 429 sets 0x10 (title, 0x51) and 342 sets 0x20 (right icon, 0x61).
        // Field 0 shares 0x1 with a new item and rebinds all four; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 593) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 429) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(
                int localFieldId,
                View sourceView) {
        // localize variables for thread safety
        SetupItem.SetupItemListener setupCallbacks = this.mSetupCallbacks;
        SetupItem ViewModel = this.mViewModel;
        boolean setupCallbacks_onItemSelected_leftIcon_ViewModel_viewModelNull = false;

        // With no listener the click is dropped; the item is passed on even when it is null.
        setupCallbacks_onItemSelected_leftIcon_ViewModel_viewModelNull = (setupCallbacks!= null);
        if (setupCallbacks_onItemSelected_leftIcon_ViewModel_viewModelNull) {

                setupCallbacks.onItemSelected(ViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set while binding survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelDisplayText = null;
        int ViewModelIconRes = 0;
        int ViewModelStepIndex = 0;
        java.lang.String ViewModelTitle = null;
        SetupItem ViewModel = mViewModel;


        // 0x7d covers every bit except 0x2. A new handler changes no view, since the click reads
        // this.mSetupCallbacks when it fires.
        if (
                (dirtyFlags & 0x7dL) != 0) {


                // With a null item each value keeps its default, null text or 0, so the views are
                // reset rather than left with old data. Example: field 429 alone sets 0x10; only
                // 0x10 & 0x51 is nonzero, so only the title is read and set.
                if (
                        (dirtyFlags & 0x45L) != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.displayText
                                ViewModelDisplayText = ViewModel.getDisplayText();
                            }
                }
                if (
                        (dirtyFlags & 0x61L) != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.iconRes
                                ViewModelIconRes = ViewModel.getIconRes();
                            }
                }
                if (
                        (dirtyFlags & 0x51L) != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.title
                                ViewModelTitle = ViewModel.getTitle();
                            }
                }
                if (
                        (dirtyFlags & 0x49L) != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.stepIndex
                                ViewModelStepIndex = ViewModel.getStepIndex();
                            }
                }
        }
        if (
                (dirtyFlags & 0x51L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(
                                this.titleText,
                                ViewModelTitle);
        }
        if (
                (dirtyFlags & 0x49L) != 0) {
                    // The left icon is driven by the step index and the right icon by the icon
                    // resource; both int values go through Bindings.srcCompat.
                    Bindings.srcCompat(
                                this.leftIcon,
                                ViewModelStepIndex);
        }
        if (
                (dirtyFlags & 0x61L) != 0) {
                    Bindings.srcCompat(
                                this.rightIcon,
                                ViewModelIconRes);
        }
        if (
                (dirtyFlags & 0x45L) != 0) {

                    // The content description goes on the root, and only when the build SDK value
                    // is at least 4.
                    if (ViewDataBinding.getBuildSdkInt() >= 4) {
                            this.mboundView0.setContentDescription(ViewModelDisplayText);
                    }
        }
        if (
                (dirtyFlags & 0x40L) != 0) {
                    // Only invalidateAll() sets 0x40, so the listener is attached after
                    // construction and after each later full rebind.
                    this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 147 takes the listener and 283 the item; other ids return false, and a wrong type for
        // a known id fails the cast.
        boolean variableSet = true;
            if (147 == variableId) {
                setHandler((SetupItem.SetupItemListener) variable);
            }
            else if (283 == variableId) {
                setModel((SetupItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        /**
         * Bit 0x2 lies outside 0x7d and every later mask, so the requested pass changes no view.
         */
        public void setHandler(SetupItem.SetupItemListener setupCallbacks) {
            this.mSetupCallbacks = setupCallbacks;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(147);
            super.requestRebind();
        }
        public void setModel(SetupItem ViewModel) {
            // Moves the slot-0 property listener to the new item so its later changes reach
            // onFieldChange; bit 0x1, which is in every mask, then refreshes all four values.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(283);
            super.requestRebind();
        }
}
