/*
 * Binds one party-member counter row: an ages label, a count label and two icons that act as
 * decrease and increase buttons. A PartyMemberFilterCallbacks item observed in slot 0 supplies the
 * texts and the enabled states, while a PartyMemberFilterViewModel is held only for handling
 * clicks. Clicks on either icon go through ClickListener to handleClick, which passes the current
 * item to the view model's decrease or increase method. The bits set in onChangeItemViewModel
 * decide which item properties executeBindings re-reads.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class PartyMemberCounterBinding extends IceTicketsPartyMemberFilterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView agesLabelView;
    /**
     * The two listeners are created once in the constructor with source ids 1 and 2, which
     * handleClick uses to tell the icons apart.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public PartyMemberCounterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartyMemberCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.selectedIcon.setTag(null);
        this.unselectedIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agesLabelView = (TextView) bindings[1];
        this.agesLabelView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they already exist when the first full
        // bind attaches them to the icons.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-bind bit, and every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
            setPresenter((PartyMemberFilterViewModel) variable);
        }
        else if (283 == variableId) {
            setItemViewModel((PartyMemberFilterCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, but no mask in executeBindings includes 0x2, so no view
     * changes. The stored value matters only because handleClick reads mViewModel at click time.
     */
    public void setPresenter(PartyMemberFilterViewModel Presenter) {
        this.mViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    /**
     * Registers the item in slot 0 so that its property changes reach onChangeItemViewModel. Bit
     * 0x1 re-reads all four displayed properties.
     */
    public void setItemViewModel(PartyMemberFilterCallbacks ItemViewModel) {
        updateRegistration(0, ItemViewModel);
        this.mCallbacks = ItemViewModel;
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
                return onChangeItemViewModel((PartyMemberFilterCallbacks) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 maps to 0x1, 48 to 0x4 (agesLabel), 295 to 0x8 (decreaseEnabled) and 558 to 0x10
     * (increaseEnabled). countString has no bit of its own: its mask 0x21 matches only 0x1 or a
     * full bind, so it refreshes only when the item is replaced or reports id 0.
     */
    private boolean onChangeItemViewModel(PartyMemberFilterCallbacks ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 558) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        java.lang.String itemViewModelAgesLabel = null;
        boolean itemViewModelIncreaseEnabled = false;
        java.lang.String countString = null;
        boolean itemViewModelDecreaseEnabled = false;
        PartyMemberFilterCallbacks itemViewModel = mCallbacks;

        // Example: id 295 leaves 0x8. Then 0x8 & 0x3d is nonzero, but of the inner tests only 0x29
        // matches, so only isDecreaseEnabled is read and only selectedIcon's enabled state is
        // updated.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x25L) != 0 && itemViewModel != null) {
                    // read itemViewModel.agesLabel
                    itemViewModelAgesLabel = itemViewModel.getAgesLabel();
                }
                if ((dirtyFlags & 0x21L) != 0 && itemViewModel != null) {
                    // read itemViewModel.countString
                    countString = itemViewModel.getCountString();
                }
                if ((dirtyFlags & 0x31L) != 0 && itemViewModel != null) {
                    // read itemViewModel.increaseEnabled
                    itemViewModelIncreaseEnabled = itemViewModel.isIncreaseEnabled();
                }
                if ((dirtyFlags & 0x29L) != 0 && itemViewModel != null) {
                    // read itemViewModel.decreaseEnabled
                    itemViewModelDecreaseEnabled = itemViewModel.isDecreaseEnabled();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.agesLabelView, itemViewModelAgesLabel);
        }
        // Click listeners are attached only on a full bind; they read the current fields when
        // clicked, so they never need to be reattached.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectedIcon.setOnClickListener(mCallback1);
            this.unselectedIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, countString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // selectedIcon's clicks call onDecreaseClicked, so its enabled state follows
            // decreaseEnabled, while unselectedIcon follows increaseEnabled.
            this.selectedIcon.setEnabled(itemViewModelDecreaseEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.unselectedIcon.setEnabled(itemViewModelIncreaseEnabled);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                PartyMemberFilterViewModel presenter = mViewModel;
                // itemViewModel
                PartyMemberFilterCallbacks itemViewModel = mCallbacks;
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDecreaseClicked(itemViewModel);
                }
                break;
            }
            case 2: {
                // presenter
                PartyMemberFilterViewModel presenter = mViewModel;
                // itemViewModel
                PartyMemberFilterCallbacks itemViewModel = mCallbacks;
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onIncreaseClicked(itemViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
