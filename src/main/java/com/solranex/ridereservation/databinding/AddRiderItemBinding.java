/*
 * Binds one TicketInfoItem to a rider row. The item's title becomes the label text and its icon
 * becomes the label's start drawable. Setting the item, or a property change reported by it, only
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the view properties whose bits are set. Bit 1 means the
 * whole item changed, 2 the icon, 4 the title and 8 a full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.addriders.viewmodel.TicketInfoItem;

public class AddRiderItemBinding extends AddRidersBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout riderLayout;
    private final AppCompatTextView ridersLabel;

    public AddRiderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped: the root ConstraintLayout at index 0 and the label at index
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AddRiderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.riderLayout = (ConstraintLayout) bindings[0];
        this.riderLayout.setTag(null);
        this.ridersLabel = (AppCompatTextView) bindings[1];
        this.ridersLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returning true tells the base class the change matters. Title and icon get their own bits,
     * so a title change refreshes only the text. Any other field id returns false and schedules
     * nothing.
     */
    private boolean onChangeRiderViewModel(TicketInfoItem object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BindingIds.icon) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId != BindingIds.title) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRiderViewModel((TicketInfoItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean variableSet;
        if (BindingIds.viewModel == id) {
            setRiderViewModel((TicketInfoItem) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRiderViewModel(TicketInfoItem RiderViewModel) {
        // Swaps the object observed in slot 0 to the new item, so later changes of the previous
        // item no longer reach onFieldChange.
        updateRegistration(0, RiderViewModel);
        this.viewModel = RiderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        Drawable icon = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketInfoItem viewModel = this.viewModel;
        // Each mask combines a property bit with 1 and 8: 11 is 1|2|8 for the icon and 13 is 1|4|8
        // for the title. A title change alone gives flags 4, so 4 & 11 is 0 and the drawable is
        // left alone, while 4 & 13 is 4 and the text is reset.
        if ((15 & dirtyFlags) != 0) {
            // A null item yields a null drawable and null text, which clears the label rather than
            // leaving old values.
            if ((dirtyFlags & 11) == 0 || viewModel == null) {
                icon = null;
            } else {
                icon = viewModel.getIcon();
            }
            if ((dirtyFlags & 13) == 0 || viewModel == null) {
                str = null;
            } else {
                str = viewModel.getTitle();
            }
        } else {
            str = null;
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.ridersLabel, icon);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.ridersLabel, str);
        }
    }
}
