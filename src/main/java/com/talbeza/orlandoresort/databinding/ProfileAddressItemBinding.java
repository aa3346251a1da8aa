/*
 * Binds an address row: the first address line of an AddressViewModel goes into a TextView. A
 * click on the RelativeLayout root calls the AddressHandler's onAddressClicked with the current
 * view model. The view model is observed as local field 0, and its whole-object and field-31
 * notices set the dirty bits that make executeBindings re-read the line. The handler is only
 * stored and read at click time, so changing it needs no rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.account.address.ProfileAddressListActivity;

public class ProfileAddressItemBinding extends com.talbeza.orlandoresort.databinding.AddressListItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The arrow image has no expressions, so it is found by id and mapped to slot 2 for the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 2);
    }
    
    private final RelativeLayout mboundView0;
    
    private final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 is the handler, 0x4 is
     * field 31 and 0x8 is a full invalidation. The initial -1 keeps a pass pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ProfileAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: slot 0 is the root, slot 1 is the address TextView and slot 2 is
        // the arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and attached to the root on a full invalidation; handleClick ignores source
        // id 1.
        this.mCallback6 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setAddressHandler((ProfileAddressListActivity.AddressHandler) variable);
        }
        else if (283 == variableId) {
            setAddressViewModel((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddressHandler(ProfileAddressListActivity.AddressHandler addressHandler) {
        // The handler is not registered. Bit 0x2 is in no mask of executeBindings, because
        // handleClick reads mAddressHandler on each click.
        this.mAddressHandler = addressHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setAddressViewModel(AddressViewModel addressViewModel) {
        // Observed as local field 0, so onAddressChanged receives this view model's change
        // notices.
        updateRegistration(0, addressViewModel);
        this.mAddressViewModel = addressViewModel;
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
                return onAddressChanged((AddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAddressChanged(AddressViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String addressViewModelAddressLine1 = null;
        AddressViewModel viewName = mAddressViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a field-31 notice sets 0x4, and 0x4 & 0xd is
        // non-zero, so getAddressLine1 is read again. With no view model, the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (viewName != null) {
                        addressViewModelAddressLine1 = viewName.getAddressLine1();
                    }
                }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mText.setText(addressViewModelAddressLine1);
        }
        // Only a full invalidation attaches the listener, because the callback object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        ProfileAddressListActivity.AddressHandler addressHandler = mAddressHandler;
        // The view model is also read at click time, so the handler receives the current one,
        // which may be null.
        AddressViewModel viewModel = mAddressViewModel;
        boolean addressHandlerJavaLangObjectNull = false;

        addressHandlerJavaLangObjectNull = (addressHandler) != (null);
        if (addressHandlerJavaLangObjectNull) {
            addressHandler.onAddressClicked(viewModel);
        }
    }
}
