/*
 * Binds a quantity-selection screen whose root LinearLayout holds one RecyclerView. The list's
 * adapter comes from the bound view model, and a divider decoration is attached on full rebinds.
 * Setters and observed property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bit 0x1 marks a new or wholly changed view model, 0x4 the view model's
 * change id 284, and 0x8 a full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnQuantityChangeListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class AddOnSelectQuantityBinding4 extends AddOnSelectQuantityBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AddOnSelectQuantityBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings collects two views into the array, the root at index 0 and the RecyclerView
        // at index 1, with no included layouts or id-only views declared.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, AddOnSelectQuantityBinding4.sIncludes, AddOnSelectQuantityBinding4.sViewsWithIds));
    }

    private AddOnSelectQuantityBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // One observable slot is reserved; slot 0 holds the view model registered in
        // setQuantityViewModel and reported back through onFieldChange case 0.
        super(dataBindingComponent, view, 1, (RecyclerView) array[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        // Clears the binding tags on the captured views now that they are held in fields.
        this.rootLayout.setTag((Object) null);
        super.list.setTag((Object) null);
        this.setRootTag(view);
        // invalidateAll replaces the -1 start value with only bit 0x8, which every mask in
        // executeBindings includes, so the first pass sets both the adapter and the divider.
        this.invalidateAll();
    }

    /**
     * Returns true, meaning a rebind is needed, only for change id 0 (the whole object) or 284;
     * any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(final AddOnSelectQuantityViewModel addOnSelectQuantityViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 284) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((AddOnSelectQuantityViewModel) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        if (147 == n) {
            this.setQuantityCallback((AddOnQuantityChangeListener) o);
        } else if (283 == n) {
            this.setQuantityViewModel((AddOnSelectQuantityViewModel) o);
        } else {
            return false;
        }
        return b;
    }

    @Override
    public void setQuantityCallback(@Nullable final AddOnQuantityChangeListener quantityCallback) {
        // Stores the listener without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        super.mQuantityCallback = quantityCallback;
    }

    @Override
    public void setQuantityViewModel(@Nullable final AddOnSelectQuantityViewModel quantityViewModel) {
        // Moves the slot-0 observation from the previous view model to this one, or drops it for
        // null, so later property changes reach onChangeViewModel.
        this.updateRegistration(0, quantityViewModel);
        super.mQuantityViewModel = quantityViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive while this pass
            // runs stay set for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter dataBoundAdapter = null;
        final AddOnSelectQuantityViewModel quantityViewModel = super.mQuantityViewModel;
        // 0xD combines 0x1, 0x4 and 0x8. For example, change id 284 sets 0x4, so the adapter is
        // re-read and reassigned while the divider step is skipped. A null view model leaves the
        // adapter null, which clears the list.
        final boolean b = (mDirtyFlags & 0xDL) != 0x0L;
        if (b && quantityViewModel != null) {
            dataBoundAdapter = quantityViewModel.getDataBoundAdapter();
        }
        if (b) {
            super.list.setAdapter(dataBoundAdapter);
        }
        // Runs only after invalidateAll, so the divider is added on the first pass and on later
        // full invalidations, not on each view-model change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            final RecyclerView list = super.list;
            Bindings.setDividerItemDecoration(list, AppCompatResources.getDrawable(list.getContext(), R.drawable.shape_divider_party_member_filter));
        }
    }
}
