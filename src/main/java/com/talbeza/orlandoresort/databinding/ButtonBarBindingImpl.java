/*
 * Binds a dialog button bar and routes two clicks to a button listener. The dismissible flag
 * decides whether the button bar is shown, the message gravity and the bottom padding of the inner
 * layout. Setters set dirty bits, and executeBindings rewrites the views whose mask 0x5 or 0x4
 * overlaps those bits. The dialog model is read only when a click happens, so replacing it
 * rewrites no view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.util.ViewExtensions;

public class ButtonBarBindingImpl extends CustomAlertDialogBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon has an id but no binding expression, so it is found by id and placed at index 5,
     * the base constructor's ImageView slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.icon, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root LinearLayout 0, inner layout 1, message 2, button bar 3, positive button
        // 4, icon 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.ButtonBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonBar.setTag(null);
        this.content.setTag(null);
        // The inner layout stays private because only its bottom padding is bound.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.positiveButton.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        mCallback13 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It selects both the dismissible block and the
                // listener attachment.
                mDirtyFlags = 0x4L;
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
            // Variable 132 is unboxed from the object, so null throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            if (132 == variableId) {
                setDismissible((boolean) variable);
            }
            else if (51 == variableId) {
                setDialogModel((com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment.ButtonListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDialogModel(com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment.ButtonListener DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. handleClick fetches mDialogModel at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setDismissible(boolean Dismissible) {
        this.mDismissible = Dismissible;
        synchronized(this) {
            // Bit 0x1 reruns the visibility, padding and gravity updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int __id, android.view.View view) {
        // Each case drops the click if no dialog model is set.
        switch(__id) {
            case 2: {
                // dialogModel != null
                boolean dialogModelJavaLangObjectNull = false;
                // dialogModel
                com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment.ButtonListener dialogModel = mDialogModel;

                dialogModelJavaLangObjectNull = (dialogModel) != (null);
                if (dialogModelJavaLangObjectNull) {
                    dialogModel.onSecondaryAction();
                }
                break;
            }
            case 1: {
                // dialogModel != null
                boolean dialogModelJavaLangObjectNull = false;
                // dialogModel
                com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment.ButtonListener dialogModel = mDialogModel;

                dialogModelJavaLangObjectNull = (dialogModel) != (null);
                if (dialogModelJavaLangObjectNull) {
                    dialogModel.onPrimaryAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the computed gravity, padding and visibility all agree on the same value.
        boolean dismissible = mDismissible;
        int dismissibleViewTo8388611View0Rest = 0;
        float dismissibleViewTo8388611View0Rest1 = 0f;

        // Mask 0x5 is dismissible plus full refresh. For example, setDismissible(false) sets 0x1,
        // which gives gravity 1, the hidden bottom padding and a false visibility for the button
        // bar.
        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                if(dismissible) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                if (dismissible) {
                    // When dismissible: gravity 8388611 and the normal bottom padding; otherwise
                    // gravity 1 and the padding for a hidden button bar.
                    dismissibleViewTo8388611View0Rest = 8388611;
                }
                else {
                    dismissibleViewTo8388611View0Rest = 1;
                }
            // Both padding dimensions are resolved through the inner layout's resources and
            // applied as its bottom padding.
            dismissibleViewTo8388611View0Rest1 = dismissible ? this.mboundView1.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.button_bar_bottom_padding) : this.mboundView1.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.button_bar_bottom_padding_hidden);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The button bar's visibility follows dismissible directly.
            ViewExtensions.setVisible(this.buttonBar, dismissible);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, dismissibleViewTo8388611View0Rest1);
            this.message.setGravity(dismissibleViewTo8388611View0Rest);
        }
        // Listeners are attached only on a full refresh, since the callback objects are final.
        if ((dirtyFlags & 0x4L) != 0) {
            this.content.setOnClickListener(this.mCallback13);
            this.positiveButton.setOnClickListener(this.mCallback12);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Created once in the constructor and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dismissible
        flag 1 (0x2L): dialogModel
        flag 2 (0x4L): all
        flags 3-6 (0x8L-0x40L): branches of dismissible
    flag mapping end*/
}
