/*
 * Binds one DayOption to a row with a day label, a check icon and a nested list, and sends taps on
 * the icon to a DaysFilterViewModel together with that day. setDay and setViewModel store their
 * object, set a dirty bit and request a rebind. setDay also registers the day, so its property
 * changes reach onFieldChange and set more bits. executeBindings later takes and clears the bits
 * and updates only the views whose bits are set. The bits are 0x1 for a replaced day or all of its
 * properties changing, 0x2 for a replaced view model, 0x4 for day property 284 and 0x8 for a full
 * rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DaysFilterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.core.binding.ItemAdapter;

public class DaysFilterBinding extends DaysFilterBindingBase implements ClickListener.ClickHandler {

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // click listeners
    private final android.view.View.OnClickListener mClickListener;

    // general

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags
    private long mDirtyFlags = -1L;

    public DaysFilterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Index 0 is the root and indexes 1 to 3 are the bound views; no id-only views are mapped,
        // so the array has four slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DaysFilterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the day that setDay registers.
        super(bindingComponent, root, 1
              , (TextView) bindings[1]
              , (ImageView) bindings[2]
              , (RecyclerView) bindings[3]
        );

        // views
        this.dayName.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayList.setTag(null);

        // general
        setRootTag(root);
        // Source id 1 comes back to handleClick, which ignores it because this is the binding's
        // only listener.
        this.mClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // mDirtyFlags starts at -1 with every bit set; invalidateAll replaces that with only 0x8,
        // which by itself makes every block in executeBindings run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed, which drops any partial bits; this loses
            // nothing because 0x8 is in every mask executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id reports no change.
                return onDayChange((DayOption) object, fieldId);
        }
        return false;
    }

    // field ids are the data binding property ids of the day
    private boolean onDayChange(@Nullable final DayOption day, final int fieldId) {
        // Property id 0 means every property of the day changed, so it sets the same bit as
        // replacing the day.
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        } else if (fieldId == 284) {
            // With only 0x4 set, executeBindings rereads and resets the adapter (0x4 & 0xd is
            // nonzero) but leaves the label text alone (0x4 & 0x9 is 0).
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(final int sourceId, @NonNull final android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest setViewModel and setDay values are
        // used.
        final DaysFilterViewModel dayItem = this.dayViewModel;
        final DayOption dayViewModel = this.dayItem;
                            
        final boolean dayItemJavaLangObjectNull = (dayItem) != (null);
        if (dayItemJavaLangObjectNull) {
            // If no view model has been set, the tap is dropped; the DayOption is passed on even
            // when it is null.
            dayItem.onDayOptionsChanged(dayViewModel);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean result = true;
        // 147 is the view model's variable id and 283 the day's; any other id returns false, so
        // the caller knows nothing was applied.
        if (147 == variableId) {
            setViewModel((DaysFilterViewModel) value);
        } else if (283 == variableId) {
            setDay((DayOption) value);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final DaysFilterViewModel viewModel) {
        this.dayViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x2, so a new view model updates no view; it is only
            // read at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setDay(@Nullable final DayOption day) {
        // Registering under slot 0 sends the day's property changes to onFieldChange; the
        // registration of the previous day, if any, is dropped.
        updateRegistration(0, day);
        this.dayItem = day;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // local
        @Nullable DayOption dayViewModel = this.dayItem;

        String dayViewModel$text = null;
        ItemAdapter dayViewModel$dataBoundAdapter = null;
        // 0xd is 0x8 | 0x4 | 0x1, the union of the masks below; bit 0x2 on its own skips every
        // read.
        if ((dirtyFlags & 0xdL) != 0L) {


            if ((dirtyFlags & 0x9L) != 0) {

                        if (dayViewModel != null) {
                            // read dayViewModel.text
                            dayViewModel$text = dayViewModel.getDaysLabel();
                        }
            }

                        // This read runs under the outer 0xd mask, so property 284 also rereads
                        // the adapter. For example, setDay(null) sets 0x1, the label gets null
                        // text and the list gets a null adapter.
                        if (dayViewModel != null) {
                            // read dayViewModel.dataBoundAdapter
                            dayViewModel$dataBoundAdapter = dayViewModel.getDataBoundAdapter();
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayName, dayViewModel$text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener and the divider drawable never change, so they are set only on a full
            // rebind.
            this.checkIcon.setOnClickListener(mClickListener);
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(
                this.dayList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dayList.getContext(), R.drawable.shape_divider_transparent_8dp));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.dayList.setAdapter(dayViewModel$dataBoundAdapter);
        }
    }
}
