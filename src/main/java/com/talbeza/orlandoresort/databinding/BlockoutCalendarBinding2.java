/*
 * Shows or hides parts of a blockout calendar screen from a single observable view model, and
 * forwards clicks on the status label to that model. Setting the model or receiving its property
 * notifications sets bits in mDirtyFlags. executeBindings then re-reads just the flags those bits
 * cover and toggles view visibility.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.calendar.CalendarPickerView;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Also handles the single click callback, id 1, created in the constructor.
 */
public class BlockoutCalendarBinding2 extends BlockoutCalendarBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts, the three views mapped by id (slots 6 to 8) are found by id
        // rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.tv_blockout_calendar_select_pass_type, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.spinner_blockout_calendar_pass_type, 7);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_hours_calendar_picker, 8);
    }
    // variables
    private final View.OnClickListener mCallback1;
    // values
    private long mDirtyFlags;

    /**
     * Public entry point: maps the inflated tree into a 9-slot array and passes it to the private
     * constructor.
     */
    public BlockoutCalendarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BlockoutCalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is used for the view model.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (GridView) bindings[2]
                , (CalendarPickerView) bindings[8]
                , (Spinner) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;

        // cast views
        this.header.setTag(null);
        this.container.setTag(null);
        this.body.setTag(null);
        this.grid.setTag(null);
        this.monthLabel.setTag(null);
        this.statusLabel.setTag(null);

        // Ties the root view to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The first pass sets visibility for the views and attaches the status label listener.
        invalidateAll();
    }

    /**
     * Reports pending work only when dirty bits remain; this layout has no included bindings.
     */
    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the full-refresh bit; it is part of every mask and alone gates the click
            // listener setup.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Only observable slot 0 exists; notifications from any other slot are ignored.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((BlockoutViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field 0 (whole object) sets 0x1, field 801 sets 0x2 and field 649 sets 0x4. For example,
     * field 649 sets 0x4, which only the 0xd mask contains, so just the header visibility is
     * refreshed.
     */
    private boolean onChangeViewModel(BlockoutViewModel BlockoutViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 801) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBlockoutViewModel(BlockoutViewModel BlockoutViewModel) {
        // Moves observable slot 0 to the new model and drops the old one, so later notifications
        // come from this model only.
        this.updateRegistration(0, BlockoutViewModel);
        this.mBlockoutViewModel = BlockoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 283 changed; setVariable maps the same id back here.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Clears the dirty bits under the lock, then reads from a single snapshot of the model. A null
     * model leaves all three flags false, which hides the header, body, grid and month label.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held in a local, so every check in this pass sees the same model even if the setter runs
        // during it.
        BlockoutViewModel blockoutViewModel = this.mBlockoutViewModel;
        boolean hasFeatureEnabledJava = false;
        boolean hasFeatureEnabledJavaJava = false;
        boolean hasBlockoutJavaJava = false;

        // Nullable value guard checks or properties found in expression.
        if ((dirtyFlags & 0xfL) != 0) {


            // Header visibility depends on bit 0x4; body visibility on 0x2; the grid and month
            // label only on a whole-model change or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (blockoutViewModel != null) {
                    hasFeatureEnabledJava = blockoutViewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (blockoutViewModel != null) {
                    hasFeatureEnabledJavaJava = blockoutViewModel.isFeatureOneEnabled();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Filter null model value to prevent NPE exceptions in field retrieval
                if (blockoutViewModel != null) {
                    // hasBlockout is read as a field, not through a getter.
                    hasBlockoutJavaJava = blockoutViewModel.hasBlockout;
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtensions.setVisible(this.header, hasFeatureEnabledJava);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisible(this.body, hasBlockoutJavaJava);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensions.setVisible(this.grid, hasFeatureEnabledJavaJava);
            ViewExtensions.setVisible(this.monthLabel, hasFeatureEnabledJavaJava);
        }
        // The listener is attached only on a full refresh, because the callback object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusLabel.setOnClickListener(mCallback1);
        }
    }

    /**
     * There is only one callback, so sourceId is not checked. The clicked view is passed to the
     * model, and the click is dropped when no model is set.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // blockoutViewModel
        BlockoutViewModel blockoutViewModel = this.mBlockoutViewModel;
        // blockoutViewModel != null
        boolean hasViewModel = (blockoutViewModel) != (null);
        if (hasViewModel) {
            blockoutViewModel.emitViewClick(callbackArg_0);
        }
    }
    /**
     * Returns false for any id other than 283, so the caller knows the variable is not part of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setBlockoutViewModel((BlockoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
