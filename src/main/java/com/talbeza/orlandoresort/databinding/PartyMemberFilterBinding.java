/*
 * Binds a party member filter section, a title TextView above a RecyclerView, to a
 * PartyMemberFilterItem. setFilterItem and the item's observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears them, sets the title from the
 * item's guests label and installs the item's adapter on the list. A divider decoration is added
 * only on a full invalidation, which the constructor triggers.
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

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class PartyMemberFilterBinding extends PartyMembersFilterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits: 1 means the item was replaced or wholly changed, 4 property 284 changed, and 8 a full
     * refresh. No code in this class sets bit 2.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = null;

    public PartyMemberFilterBinding(DataBindingComponent bindingComponent, View root2) {
        // The 3 bound views: index 0 the root LinearLayout, 1 the title TextView and 2 the
        // RecyclerView.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 3, sIncludes, sViewsWithIds));
    }

    private PartyMemberFilterBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberList.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 meets masks 9, 13 and 8, so title, adapter and divider are all written.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterItem((PartyMemberFilterItem) object, i);
            default:
                return false;
        }
    }

    /**
     * Besides whole-object changes, only property 284 is tracked. It sets bit 4, which
     * executeBindings ties to the adapter alone, so the title stays as it was.
     */
    private boolean onChangeFilterItem(PartyMemberFilterItem partyMemberFilterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 284) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Stores the listener only. No dirty bit is set, no rebind is requested, and executeBindings
     * here never reads mPartyMembersListener.
     */
    public void setListener(PartyMemberFilterListener listener) {
        this.mPartyMembersListener = listener;
    }

    public void setFilterItem(PartyMemberFilterItem filterItem) {
        // Observation in slot 0 moves to the new item so property 284 changes are seen.
        updateRegistration(0, filterItem);
        this.mPartyMembersViewModel = filterItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter itemAdapter = null;
        String viewModelTitleText = null;
        PartyMemberFilterItem viewModel = this.mPartyMembersViewModel;
        // Mask 9 (8|1) rereads the guests label and mask 13 (8|4|1) the adapter. For example,
        // property 284 sets bit 4: 4 & 9 is 0 and 4 & 13 is 4, so only a new adapter is fetched
        // and set. A null item yields a null title and a null adapter, which leaves the
        // RecyclerView without an adapter.
        if ((dirtyFlags & 13) != 0) {
            if (!((dirtyFlags & 9) == 0 || viewModel == null)) {
                viewModelTitleText = viewModel.getGuestsLabel();
            }
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                itemAdapter = viewModel.getDataBoundAdapter();
            }
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 13) != 0) {
            this.memberList.setAdapter(itemAdapter);
        }
        // Only invalidateAll sets bit 8, so the divider is applied at construction and on later
        // full invalidations, never on item changes.
        if ((dirtyFlags & 8) != 0) {
            RecyclerView recyclerView = this.memberList;
            Bindings.setDividerItemDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_party_member_filter));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable 147 routes to setListener and 283 to setFilterItem; other ids return false.
        if (147 == variableId) {
            setListener((PartyMemberFilterListener) variable);
        } else if (283 != variableId) {
            return false;
        } else {
            setFilterItem((PartyMemberFilterItem) variable);
        }
        return true;
    }
}
