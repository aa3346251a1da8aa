/*
 * Binds one calendar day cell to its DateCellViewModel. Each observable property change sets a bit
 * in mDirtyFlags, and executeBindings later copies and clears those bits, reads only the
 * properties whose bits are set and pushes them into the matching views. setCell registers the
 * model in observable slot 0 so its notifications reach onFieldChange, while setMonth stores the
 * listener that onItemClick calls with the cell's time. The flag bits are shared by setters,
 * callbacks and the bind pass, so every access goes through synchronized(this).
 */
package com.solranex.globaldesign.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.Colors;
import com.solranex.globaldesign.DrawableIds2;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel;
import com.solranex.globaldesign.view.calendar.month.MonthRowViewModel;

/**
 * Implements ClickHandler so it can pass itself as the handler of the OnClickCallback built in the
 * constructor.
 */
public class CalendarDayBinding extends CalendarDayBaseBinding implements OnClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.solranex.globaldesign.view.calendar.cell.SquareFrameLayout squareLayout;
    /**
     * Kept private: only executeBindings here touches these views, setting background and
     * strike-through on squareLayout and enabled-based visibility on the two bars.
     */
    @NonNull
    private final android.widget.LinearLayout leftBar;
    @NonNull
    private final android.widget.LinearLayout rightBar;
    // listeners
    private final android.view.View.OnClickListener callback;

    // all bits set: everything is dirty until the first bind
    private long mDirtyFlags = -1;

    /**
     * 20 is the size of the bindings array that mapBindings fills, one slot per located view,
     * indices 0 to 19 as read by the private constructor.
     */
    public CalendarDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index decides which base field a view lands in, so the casts must follow the base
     * constructor's parameter order; for example bindings[12] becomes inRangeCell and bindings[4]
     * becomes startCell. The 1 passed to super is the slot count used by the cell registration in
     * slot 0.
     */
    private CalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solranex.globaldesign.view.calendar.cell.InRangeCellView) bindings[12]
            , (com.solranex.globaldesign.view.calendar.cell.InRangeEndCellView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.solranex.globaldesign.view.calendar.cell.InRangeStartCellView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.solranex.globaldesign.view.calendar.cell.CircularCellView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
        );
        // Clearing each tag removes the layout marker that was used to locate the view once it has
        // been mapped.
        this.rootLayout.setTag(null);
        this.inRangeCell.setTag(null);
        this.inRangeEndCell.setTag(null);
        this.topLeftText.setTag(null);
        this.bottomLeftText.setTag(null);
        this.leftDescriptionText.setTag(null);
        this.leftDayText.setTag(null);
        this.leftOverlayText.setTag(null);
        this.rightTopText.setTag(null);
        this.rightBottomText.setTag(null);
        this.rightDescriptionText.setTag(null);
        this.startCell.setTag(null);
        this.squareLayout = (com.solranex.globaldesign.view.calendar.cell.SquareFrameLayout) bindings[1];
        this.squareLayout.setTag(null);
        this.leftBar = (android.widget.LinearLayout) bindings[14];
        this.leftBar.setTag(null);
        this.rightBar = (android.widget.LinearLayout) bindings[9];
        this.rightBar.setTag(null);
        this.dayText.setTag(null);
        this.descriptionText.setTag(null);
        this.circularCell.setTag(null);
        this.overlayText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickCallback(this, 1);
        // Replaces the initial all-ones value with only the invalidate-all bit 0x1000, which every
        // mask in executeBindings includes, so the first bind refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds only the cell set through setCell; any other slot returns false and
        // requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onCellFieldChanged((DateCellViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a cell property id to its dirty bit and returns true so the base class schedules a
     * rebind; _all marks the whole cell with 0x1, and an unknown id returns false and leaves the
     * flags untouched. For example a dayText change sets 0x40, which later refreshes only the
     * seven day-text labels.
     */
    private boolean onCellFieldChanged(DateCellViewModel Cell, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.enabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.currentMonth) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.disabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.available) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.dayText) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.description) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.left) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.right) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingIds.inRange) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingIds.single) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
            return false;
    }

    /**
     * The layout variable named item goes to setCell and month to setMonth; any other id returns
     * false, telling the caller this binding does not hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.month == variableId) {
            setMonth((MonthRowViewModel.OnDateClickListener) variable);
        }
        else if (BindingIds.item == variableId) {
            setCell((DateCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonth(@Nullable MonthRowViewModel.OnDateClickListener Month) {
        // Bit 0x2 is in no view mask of executeBindings, so a new listener schedules a pass that
        // updates no views; onItemClick reads the field fresh instead.
        this.month = Month;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.month);
        super.requestRebind();
    }
    @Override
    public void setCell(@Nullable DateCellViewModel Cell) {
        // Moves the slot-0 listener from the previous cell to the new one before the field is
        // replaced, so only the new cell's property changes reach onFieldChange.
        updateRegistration(0, Cell);
        this.cell = Cell;
        synchronized(this) {
            // 0x1 is part of every executeBindings mask, so a new cell refreshes every
            // cell-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When cell is null every boolean below stays false except cellNotEnabled, which becomes
        // true; texts stay null and the root gets INVISIBLE because currentMonth reads as false.
        DateCellViewModel cell = this.cell;
        int dayTextTextColor = 0;
        Drawable squareLayoutAndroidBackgroundDrawable = null;
        boolean cellDisabled = false;
        String cellDescription = null;
        boolean cellSingle = false;
        boolean cellInRange = false;
        boolean cellCurrentMonth = false;
        boolean cellRight = false;
        int rootLayoutVisibility = 0;
        String cellDayText = null;
        boolean cellAvailable = false;
        boolean cellLeft = false;
        boolean cellEnabled = false;
        boolean cellNotEnabled = false;

        // 0x1ffd covers the cell bit, every property bit and invalidate-all but not the month bit
        // 0x2, so a listener-only change skips every read.
        if ((dirtyFlags & 0x1ffdL) != 0) {


                // Each block tests its own mask of invalidate-all, the whole-cell bit and one
                // property bit, and calls the getter only then; flags 0x8 match 0x1009 here and no
                // other mask, so only visibility is recomputed.
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (cell != null) {
                        // read Cell.currentMonth
                        cellCurrentMonth = cell.getCurrentMonth();
                    }
                    if(cellCurrentMonth) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                    // read Cell.currentMonth ? View.VISIBLE : View.INVISIBLE
                    rootLayoutVisibility = cellCurrentMonth ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (cell != null) {
                        // read Cell.right
                        cellRight = cell.getRight();
                    }
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (cell != null) {
                        // read Cell.description
                        cellDescription = cell.getDescription();
                    }
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (cell != null) {
                        // read Cell.disabled
                        cellDisabled = cell.getDisabled();
                    }
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (cell != null) {
                        // read Cell.single
                        cellSingle = cell.getSingle();
                    }
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (cell != null) {
                        // read Cell.dayText
                        cellDayText = cell.getDayText();
                    }
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (cell != null) {
                        // read Cell.available
                        cellAvailable = cell.getAvailable();
                    }
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (cell != null) {
                        // read Cell.left
                        cellLeft = cell.getLeft();
                    }
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (cell != null) {
                        // read Cell.inRange
                        cellInRange = cell.getInRange();
                    }
                }
                // enabled feeds several outputs at once: text color, square background, click
                // state, and which texts and bars are shown.
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (cell != null) {
                        // read Cell.enabled
                        cellEnabled = cell.getEnabled();
                    }
                    if ((dirtyFlags & 0x1005L) != 0) {
                        if(cellEnabled) {
                                dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                        }
                    }

                    // Both ternaries pick the ENABLED_ resource for true and the DISABLED_ one
                    // otherwise, including when cell is null.
                    dayTextTextColor = ViewDataBinding.getColorFromResource(this.dayText, cellEnabled ? Colors.ENABLED_TEXT : Colors.DISABLED_TEXT);
                    squareLayoutAndroidBackgroundDrawable = AppCompatResources.getDrawable(squareLayout.getContext(), cellEnabled ? DrawableIds2.ENABLED_DRAWABLE : DrawableIds2.DISABLED_DRAWABLE);
                    cellNotEnabled = !cellEnabled;
                }
        }
        // INVISIBLE rather than GONE keeps days outside the current month in their place in the
        // layout.
        if ((dirtyFlags & 0x1009L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // The listener is attached either way; cellEnabled sets whether the root is clickable,
            // so disabled days do not respond to taps.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.callback, cellEnabled);
            // topLeftText and leftDayText get true for disabled days, while the description texts
            // and both bars get true for enabled ones.
            ViewExtensions.setVisible(this.topLeftText, cellNotEnabled);
            ViewExtensions.setVisible(this.leftDescriptionText, cellEnabled);
            ViewExtensions.setVisible(this.leftDayText, cellNotEnabled);
            ViewBindingAdapter.setBackground(this.squareLayout, squareLayoutAndroidBackgroundDrawable);
            ViewExtensions.setVisible(this.leftBar, cellEnabled);
            ViewExtensions.setVisible(this.rightBar, cellEnabled);
            this.dayText.setTextColor(dayTextTextColor);
            ViewExtensions.setVisible(this.descriptionText, cellEnabled);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // left, right, inRange, available and single each toggle one shape view; nothing here
            // makes them exclusive, so several can show at once.
            ViewExtensions.setVisible(this.inRangeCell, cellInRange);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // The one disabled flag drives strike-through on the in-range cell, its end variant
            // and the square, through static helpers of DateCellViewModel.
            DateCellViewModel.setInRangeStrikeThrough(this.inRangeCell, cellDisabled);
            DateCellViewModel.setInRangeEndStrikeThrough(this.inRangeEndCell, cellDisabled);
            DateCellViewModel.setSquareStrikeThrough(this.squareLayout, cellDisabled);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            ViewExtensions.setVisible(this.inRangeEndCell, cellRight);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // One dayText value fills all seven day labels; the visibility blocks decide which of
            // them the user sees.
            TextViewBindingAdapter.setText(this.topLeftText, cellDayText);
            TextViewBindingAdapter.setText(this.bottomLeftText, cellDayText);
            TextViewBindingAdapter.setText(this.leftDayText, cellDayText);
            TextViewBindingAdapter.setText(this.leftOverlayText, cellDayText);
            TextViewBindingAdapter.setText(this.rightBottomText, cellDayText);
            TextViewBindingAdapter.setText(this.dayText, cellDayText);
            TextViewBindingAdapter.setText(this.overlayText, cellDayText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // One description value fills five labels.
            TextViewBindingAdapter.setText(this.leftDescriptionText, cellDescription);
            TextViewBindingAdapter.setText(this.rightTopText, cellDescription);
            TextViewBindingAdapter.setText(this.rightDescriptionText, cellDescription);
            TextViewBindingAdapter.setText(this.descriptionText, cellDescription);
            TextViewBindingAdapter.setText(this.footerText, cellDescription);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            ViewExtensions.setVisible(this.startCell, cellLeft);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            ViewExtensions.setVisible(this.squareLayout, cellAvailable);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewExtensions.setVisible(this.circularCell, cellSingle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Copies both fields into locals so the null checks and the call use the same objects; the
        // tap is dropped unless both the listener and the cell are set, and otherwise the cell's
        // time in milliseconds is passed on.
        com.solranex.globaldesign.view.calendar.month.MonthRowViewModel.OnDateClickListener month = this.month;
        DateCellViewModel cell = this.cell;
        boolean monthNonNull = month != null;
        boolean callbackCellNonNull = cell != null;
        boolean monthAndCellNonNull = monthNonNull && callbackCellNonNull;
        if(monthAndCellNonNull) {
            month.onDateClick(cell.getTimeMillis());
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): month
        flag 2 (0x4L): cell.enabled
        flag 3 (0x8L): cell.currentMonth
        flag 4 (0x10L): cell.disabled
        flag 5 (0x20L): cell.available
        flag 6 (0x40L): cell.dayText
        flag 7 (0x80L): cell.description
        flag 8 (0x100L): cell.left
        flag 9 (0x200L): cell.right
        flag 10 (0x400L): cell.inRange
        flag 11 (0x800L): cell.single
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): !cell.enabled
        flag 14 (0x4000L): cell.enabled
        flag 15 (0x8000L): !cell.currentMonth
        flag 16 (0x10000L): cell.currentMonth
        flag 17 (0x20000L): !cell.enabled
        flag 18 (0x40000L): cell.enabled
    flag mapping end*/
}
