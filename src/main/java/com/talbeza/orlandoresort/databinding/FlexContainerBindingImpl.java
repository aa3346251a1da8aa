/*
 * Binds a scrolling flex screen in which a title, subtitle, image, action text and item list are
 * all read from a FlexViewModel, and a click on the action text is forwarded to a FlexListener.
 * The view model is registered as local field 0, and onFlexChanged turns each of its property
 * changes into one dirty bit. executeBindings snapshots and clears the bits under the lock, calls
 * only the getters whose bits are set, and then updates only the matching views. The click
 * listener is attached once, on the first full rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class FlexContainerBindingImpl extends FlexWizardBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 6 is found by id, so unlike indices 0 to 5 its tag is not cleared in the
        // constructor.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.flex_container, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView itemsScrollview;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit layout: 0x1 means the model was set or replaced, 0x2 that the callbacks were set, 0x4,
     * 0x8, 0x10 and 0x20 stand for model properties 424, 423, 13 and 425, and 0x40 means
     * invalidate all. The value is all ones until the constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public FlexContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FlexContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot, which the view model occupies.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.talbeza.orlandoresort.view.textview.ClickableTextView) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.actionText.setTag(null);
        this.itemsScrollview = (androidx.core.widget.NestedScrollView) bindings[0];
        this.itemsScrollview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Invalidate through the binding in order to set the display for the root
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
            // 0x40 appears in every mask in executeBindings, so this one bit redraws every view
            // and re-attaches the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlexChanged((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the view model to its dirty flag
    private boolean onFlexChanged(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel Flex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 424) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 423) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel.FlexListener flexListener = this.mCallbacks;
        // With null callbacks a click does nothing; the callback id is not checked because this
        // binding creates only one click listener.
        boolean callbacksJavaLangObjectNull = (flexListener != null);

        if (callbacksJavaLangObjectNull) {
            flexListener.onFlexSelected();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 147 routes to setCallbacks and id 1365 to setViewModel; other ids return false.
        if (147 == variableId) {

            setCallbacks((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel.FlexListener) variable);
        } else if (1365 == variableId) {

            setViewModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel.FlexListener flexActionHandler) {
        // Callbacks are not observed; handleClick reads them at click time, so bit 0x2 matches no
        // mask in executeBindings and changes no view.
        this.mCallbacks = flexActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel FlexViewModel) {
        // Registration as local field 0 routes the model's change events to onFlexChanged and
        // replaces any previous model in that slot.
        updateRegistration(0, FlexViewModel);
        this.mViewModel = FlexViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1365);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter currentItemAdapter = null;
        String currentItemMoreLabel = null;
        String currentItemAlternateImage = null;
        String currentItemAlternateTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexViewModel currentItem = mViewModel;
        String currentItemAlternateDescription = null;

        // 0x7d is every bit except 0x2, so the getters are skipped when only the callbacks
        // changed.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Each read is guarded by the model bit 0x1, the invalidate bit 0x40 and its own
            // property bit. Property 13, for example, sets 0x10, which matches only 0x51, so only
            // the adapter is re-read and re-set on the list.
            if ((dirtyFlags & 0x51L) != 0 && currentItem != null) {
                // read currentItem.getAdapter()
                currentItemAdapter = currentItem.getAdapter();
            }
            if ((dirtyFlags & 0x41L) != 0 && currentItem != null) {
                // read currentItem.getAlternateImage()
                currentItemAlternateImage = currentItem.getAlternateImage();
            }
            if ((dirtyFlags & 0x45L) != 0 && currentItem != null) {
                // read currentItem.getAlternateTitle()
                currentItemAlternateTitle = currentItem.getAlternateTitle();
            }
            if ((dirtyFlags & 0x61L) != 0 && currentItem != null) {
                // read currentItem.moreLabel
                currentItemMoreLabel = currentItem.getMoreLabel();
            }
            if ((dirtyFlags & 0x49L) != 0 && currentItem != null) {
                // read currentItem.getAlternateDescription()
                currentItemAlternateDescription = currentItem.getAlternateDescription();
            }
        }

        // Views are updated even when the model is null, in which case they receive the null
        // defaults declared above.
        if ((dirtyFlags & 0x51L) != 0) {

            this.recyclerView.setAdapter(currentItemAdapter);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, currentItemAlternateDescription);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, currentItemAlternateTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The alternate image string is handed to Bindings.loadImage with closeButton as the
            // target.
            Bindings.loadImage(this.closeButton, currentItemAlternateImage);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, currentItemMoreLabel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only under 0x40, which invalidateAll sets during construction, so the
            // listener is in place from the first rebind.
            this.actionText.setOnClickListener(this.mCallback1);
        }
    }

}
