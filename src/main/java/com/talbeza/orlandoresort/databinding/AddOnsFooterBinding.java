/*
 * Binds a two-button footer to an add-ons item model and a callbacks object: the item model
 * supplies the text of both buttons, and clicks on them are routed back to the callbacks. Setters
 * store a variable, set a dirty bit and request a rebind; executeBindings later reads the bits and
 * rewrites only the affected views. Dirty bits are 1 for the item model, 2 for the callbacks and 4
 * for a full rebind. The item model is observed through slot 0, so its whole-object change
 * notifications also mark bit 1, while the callbacks object is read only when a click arrives.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class AddOnsFooterBinding extends AddonsItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and cleared together under the lock on this binding.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    /**
     * Both listeners are created once in the constructor; the id each one carries is the sourceId
     * that handleClick switches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        sViewsWithIds = null;
    }

    public AddOnsFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound entries: slot 0 is the root LinearLayout, slot 1 the Button kept here as
        // mboundView1, and slot 2 the Button passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, AddOnsFooterBinding.sIncludes, AddOnsFooterBinding.sViewsWithIds));
    }

    private AddOnsFooterBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 1 is the number of observable slots; slot 0 holds the item model registered in
        // setItemViewModel.
        super(bindingComponent, root, 1, (Button) objects[2]);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-rebind bit 4.
        mDirtyFlags = -1;
        // Clears the layout tag that was used to locate the view; the same is done for the other
        // bound views below.
        submitButton.setTag(null);
        mboundView0 = (LinearLayout) objects[0];
        mboundView0.setTag(null);
        mboundView1 = (Button) objects[1];
        mboundView1.setTag(null);
        setRootTag(root);

        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first executeBindings, which attaches both listeners and writes both
        // labels.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because every mask tested in executeBindings includes 4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeItemViewModel((AddOnItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the labels dirty; any other id returns
     * false and leaves the views as they are.
     */
    private boolean onChangeItemViewModel(AddOnItemViewModel ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setAddOnsCallbacks(AddOnsCallbacks addOnsCallbacks) {
        // The callbacks object is not registered as observable, so changes inside it never trigger
        // a rebind.
        this.mAddonsModel = addOnsCallbacks;
        synchronized(this) {
            // Bit 2 needs no view update, since handleClick reads mAddonsModel at click time.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItemViewModel(AddOnItemViewModel itemViewModel) {
        // Registers the model in slot 0 so its later change notifications reach onFieldChange.
        updateRegistration(0, itemViewModel);
        this.mItemsHandler = itemViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setAddOnsCallbacks((AddOnsCallbacks) variable);
        }
        else if (283 == variableId) {
            setItemViewModel((AddOnItemViewModel) variable);
        }
        else {
            // An unknown variable id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemViewModelContinueLabel = null;
        String itemViewModelBackLabel = null;
        AddOnItemViewModel itemViewModel = this.mItemsHandler;

        // 5 is item-model bit 1 plus full-rebind bit 4. For example, after setItemViewModel alone
        // the flags are 1, so 1 & 5 rereads both labels while 1 & 4 is zero and the listeners stay
        // as they are. With a null model both labels are set to null.
        if ((dirtyFlags & 5) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.continueLabel
                    itemViewModelContinueLabel = itemViewModel.getContinueLabel();
                    // read itemViewModel.backLabel
                    itemViewModelBackLabel = itemViewModel.getBackLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 4) != 0) {
            // submitButton shows backLabel and fires onBack through mCallback2, while mboundView1
            // shows continueLabel and fires onContinue through mCallback1.
            this.submitButton.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, itemViewModelBackLabel);
            TextViewBindingAdapter.setText(this.mboundView1, itemViewModelContinueLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // With no callbacks object set, a click on either button does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // addonsModel != null
                boolean addonsModelJavaLangObjectNotNull = false;
                // addonsModel
                com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks addonsModel = this.mAddonsModel;

                addonsModelJavaLangObjectNotNull = (addonsModel) != (null);
                if (addonsModelJavaLangObjectNotNull) {
                    addonsModel.onBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // addonsModel != null
                boolean addonsModelJavaLangObjectNotNull = false;
                // addonsModel
                com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks addonsModel = this.mAddonsModel;

                addonsModelJavaLangObjectNotNull = (addonsModel) != (null);
                if (addonsModelJavaLangObjectNotNull) {
                    addonsModel.onContinue();
                }
                break;
            }
        }
    }
}
