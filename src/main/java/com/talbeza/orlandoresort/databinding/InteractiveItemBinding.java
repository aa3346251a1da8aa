/*
 * Binds one row of an interactive detail list. An item supplies the title text and a kind value
 * used to tint the icon, and a listener receives the item when the row is tapped. Setters mark
 * dirty bits and request a rebind, and executeBindings copies and clears the mask under the lock
 * before updating only the views whose bits are set. Taps arrive through a ClickListener that
 * calls handleClick, which reads the current listener and item at tap time rather than at bind
 * time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.binding.Bindings;

public class InteractiveItemBinding extends InteractiveDetailBinding2 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public InteractiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InteractiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.detailIcon.setTag(null);
        this.detailLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Leaves only 0x10 set, which lies in all three masks, so the first pass sets the text,
        // the tint and the click listener.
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
                // 0x10 is the only bit that attaches the click listener, so the listener is set
                // again only after a full invalidation.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem) object, fieldId);
        }
        return false;
    }
    // field ids come from the generated BR class
    private boolean onChangeItemModel(com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem ItemModel, int fieldId) {
        // Bit 0x1 is a whole-model change. Field id 1273 sets 0x4, which reaches only the icon
        // tint (mask 0x15), and 1274 sets 0x8, which reaches only the label (mask 0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1273) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, View viewClicked) {
        // localize variables for thread safety
        // interactiveDetailListener
        com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItemListener interactiveDetailListener = this.mInteractiveDetailListener;
        // interactiveDetailViewModel
        com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem interactiveDetailViewModel = this.mInteractiveDetailViewModel;
        // interactiveDetailListener != null
        boolean interactiveDetailListenerJavaLangObjectNull = false;

        // With no listener the tap is dropped. The item is passed as stored, so a listener
        // receives null if no item was set.
        interactiveDetailListenerJavaLangObjectNull = (interactiveDetailListener) != (null);
        if (interactiveDetailListenerJavaLangObjectNull) {

            interactiveDetailListener.onItemSelected(interactiveDetailViewModel);
        }
    }

    // variable ids come from the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 147 sets the listener through setPresenter and 283 sets the item; any other id
        // returns false.
        if (147 == variableId) {
            setPresenter((com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItemListener) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItemListener Presenter) {
        // Bit 0x2 is in none of the masks in executeBindings, so a new listener changes no view
        // and takes effect only at the next tap through handleClick.
        this.mInteractiveDetailListener = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem ItemModel) {
        // Registering under local field 0 routes the item's property changes into onFieldChange.
        updateRegistration(0, ItemModel);
        this.mInteractiveDetailViewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // interactiveDetailViewModel
        com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem interactiveDetailViewModel = this.mInteractiveDetailViewModel;
        // interactiveDetailViewModel == null ? null : interactiveDetailViewModel.getTitle()
        java.lang.String interactiveDetailViewModelTitle = null;
        // interactiveDetailViewModel.getKind()
        int interactiveDetailViewModelKind = 0;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 together, so a listener-only change (0x2) skips every
        // read.
        if ((dirtyFlags & 0x1dL) != 0) {

            if (((dirtyFlags & 0x19L) != 0)) {

                    if (interactiveDetailViewModel != null) {
                        // read interactiveDetailViewModel.title
                        interactiveDetailViewModelTitle = interactiveDetailViewModel.getTitle();
                    }
            }
            // For example, a change under field id 1273 gives mask 0x4, which matches 0x15 but not
            // 0x19, so only the kind is read and the tint reapplied. With a null item the kind
            // stays 0.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (interactiveDetailViewModel != null) {
                        // read interactiveDetailViewModel.kind
                        interactiveDetailViewModelKind = interactiveDetailViewModel.getKind();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            Bindings.setTintType(this.detailIcon, interactiveDetailViewModelKind);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null item binds a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailLabel, interactiveDetailViewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
