/*
 * Binds a CalendarView's adapter to the layout's RecyclerView. setCalendar watches the calendar as
 * local field 0 and requests a rebind. onAdapterChanged marks bits when the whole object or its
 * adapter changes. executeBindings takes the bits and sets the adapter; a null calendar sets a
 * null adapter.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.view.calendar.CalendarView;

public class CalendarBindingImpl extends CalendarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 stands for the calendar object, 0x2 for its adapter, and 0x4 for a full invalidation.
   * The initial value -1 sets every bit, so the first pass always binds.
   */
  private long mDirtyFlags = -1L;

  public CalendarBindingImpl(DataBindingComponent component, View root) {
    // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is the RecyclerView.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }

  private CalendarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1, (RecyclerView) bindings[1]);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    recyclerView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This assigns the value rather than ORing it in. Every mask in executeBindings includes
        // 0x4, so this one bit forces a full re-read.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0 :
        return onAdapterChanged((CalendarView) object, fieldId);
    }
    return false;
  }

  private boolean onAdapterChanged(CalendarView calendar, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_ADAPTER) {
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.FIELD_VIEW_MODEL == variableId) {
      // A variable that is not a CalendarView fails this cast with a ClassCastException.
      setCalendar((CalendarView) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCalendar(CalendarView Calendar) {
    // Moves the local-field-0 listener from the previous calendar to this one, so only the current
    // calendar's changes mark bits.
    updateRegistration(0, Calendar);
    this.mCalendar = Calendar;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.FIELD_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemAdapter calendarAdapter = null;
    CalendarView calendar = mCalendar;

    // All three bits fall under 0x7, so any of them causes getAdapter to be read again. For
    // example, flags 0x2 give 0x2 & 0x7 = 2, which is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {
        if (calendar != null) {
            calendarAdapter = calendar.getAdapter();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.recyclerView.setAdapter(calendarAdapter);
    }
  }
}
