/*
 * Binds a parks filter section to a ParksFilterViewModel through the androidx data binding
 * runtime: a header text, an optional title, and a RecyclerView fed by the model's adapter. The
 * model is observed as local field 0. Its notifications set bits in mDirtyFlags, and
 * executeBindings takes and clears those bits, updating only the views they affect.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class ParkOptionsBinding extends ParksFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mContainer;
    private final TextView mTitle;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public ParkOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Four bound views: index 0 is the container, 1 the header text, 2 the title and 3 the
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ParkOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field. emptyText and optionsList are held by the parent class,
        // while the container and title are kept here.
        super(bindingComponent, root, 1, (TextView)bindings[1], (RecyclerView)bindings[3]);

        this.emptyText.setTag(null);
        this.mContainer = (LinearLayout)bindings[0];
        this.mContainer.setTag(null);
        this.mTitle = (TextView)bindings[2];
        this.mTitle.setTag(null);
        this.optionsList.setTag(null);
        setRootTag(root);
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
            // 16 is 0x10, included in every render mask, and it is also the only bit that applies
            // the divider decoration.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ParksFilterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(ParksFilterViewModel item, int fieldId) {
        switch (fieldId) {
            // A whole-model change sets 0x1, which is part of every model read.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x4 refreshes only the title text and its visibility.
            case 1180: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x8 only swaps the list's adapter.
            case 284: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setHandler((ParksFilterListener) variable);
        }
        else if (283 == variableId) {
            setModel((ParksFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ParksFilterListener Handler) {
        // Only stores the value; unlike setModel, no dirty bit, notification or rebind follows.
        this.mAdapter = Handler;
    }

    public void setModel(ParksFilterViewModel Model) {
        // Registering replaces any earlier model, so only the current one's notifications reach
        // onChangeItem.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so notifications that arrive during binding land
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParksFilterViewModel item = mViewModel;
        boolean titleVisible = false;
        String itemTitle = null;
        ItemAdapter itemAdapter;
        String itemHeader;

        // 0x1d covers every bit this class sets: 0x1, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read item.header
            itemHeader = (dirtyFlags & 0x11L) != 0 && item != null ? item.getParksLabel() : null;
            // read item.adapter
            itemAdapter = (dirtyFlags & 0x19L) != 0 && item != null ? item.getDataBoundAdapter() : null;
            // The title is visible whenever it is non-null, so an empty string still shows it,
            // while a null model leaves the title null and hidden.
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getSelectedParkDescription();
                }
                // the title is only shown when there is one
                if (itemTitle != null) {
                    titleVisible = true;
                }
            }
        } else {
            itemHeader = null;
            itemAdapter = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, itemHeader);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, itemTitle);
            ViewExtensions.setVisible(this.mTitle, titleVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null model or a null adapter leaves the list with no adapter.
            this.optionsList.setAdapter(itemAdapter);
        }
        // The decoration is applied only on a full invalidate, so a new model or adapter does not
        // apply it again.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerView view = this.optionsList;
            Bindings.setDividerItemDecoration(view,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.shape_divider_transparent_8dp));
        }
    }
}
