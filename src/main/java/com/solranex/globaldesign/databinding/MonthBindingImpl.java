/*
 * Binds one month row of seven day cells. A MonthRowViewModel supplies seven DateCellViewModels
 * and a click callback, and seven included item_date_cell bindings display them. setMonth watches
 * the row as local field 11. When the row reports a property change, onMonthChanged turns the
 * field id into one dirty bit. Each cell model, once read, is registered under its own local
 * field, so its own changes set that same bit. executeBindings takes and clears the bits, re-reads
 * only what they call for, pushes models and the callback into the included bindings, and then
 * runs those bindings' pending work.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.LayoutIds;
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel;
import com.solranex.globaldesign.view.calendar.month.MonthRowViewModel;

public class MonthBindingImpl extends MonthBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight tagged views are mapped. Index 0 is the root, and indexes 1 to 7 are the includes, all
    // seven inflating the same item_date_cell layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"item_date_cell", "item_date_cell", "item_date_cell", "item_date_cell", "item_date_cell", "item_date_cell", "item_date_cell"},
                        new int[] {1, 2, 3, 4, 5, 6, 7},
                        new int[] {LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL, LayoutIds.LAYOUT_ITEM_DATE_CELL});
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  // Bits 0-3 and 12-14: cell view models, 4-10: included cell bindings,
  // 11: month, 15: month callback, 16: full invalidation
  private long mDirtyFlags = -1L;

  public MonthBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
  }

  private MonthBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Fifteen local fields are observed. The cell bindings come from bindings[2], then [1], then
    // [3] to [7], in MonthBinding's parameter order, so firstCell is view 2 and fourthCell is view
    // 1. executeBindings then gives row cell N to view N: the first cell goes through fourthCell,
    // the second through firstCell, and so on.
    super(component, root, 15,
            (CalendarDayBaseBinding) bindings[2],
            (CalendarDayBaseBinding) bindings[1],
            (CalendarDayBaseBinding) bindings[3],
            (CalendarDayBaseBinding) bindings[4],
            (CalendarDayBaseBinding) bindings[5],
            (CalendarDayBaseBinding) bindings[6],
            (CalendarDayBaseBinding) bindings[7]
            );

    // Links each included binding to this one as its containing binding.
    setContainedBinding(firstCell);
    setContainedBinding(fourthCell);
    setContainedBinding(sixthCell);
    setContainedBinding(seventhCell);
    setContainedBinding(thirdCell);
    setContainedBinding(fifthCell);
    setContainedBinding(secondCell);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The row counts as pending when it has dirty bits of its own or when any of the seven
        // included bindings has pending work. The bits are checked under the lock and the children
        // outside it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fourthCell.hasPendingBindings()) {
      return true;
    }
    if (firstCell.hasPendingBindings()) {
      return true;
    }
    if (sixthCell.hasPendingBindings()) {
      return true;
    }
    if (seventhCell.hasPendingBindings()) {
      return true;
    }
    if (thirdCell.hasPendingBindings()) {
      return true;
    }
    if (fifthCell.hasPendingBindings()) {
      return true;
    }
    if (secondCell.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 16 is set. Every mask in executeBindings includes 0x10000, so that single bit
        // re-reads all seven cells and the callback. Each included binding is also invalidated, so
        // it rebinds even when its model is unchanged.
        mDirtyFlags = 0x10000L;
    }
    this.fourthCell.invalidateAll();
    this.firstCell.invalidateAll();
    this.sixthCell.invalidateAll();
    this.seventhCell.invalidateAll();
    this.thirdCell.invalidateAll();
    this.fifthCell.invalidateAll();
    this.secondCell.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow registration order, not cell order. Ids 0 to 3 are the fourth, third,
    // second and first cell models; 4 to 10 are the included bindings; 11 is the row; 12 to 14 are
    // the seventh, sixth and fifth cell models. These ids must match the updateRegistration calls
    // in setMonth and executeBindings.
    switch (localFieldId) {
    case 0 :
        return onFourthCellChanged((DateCellViewModel) object, fieldId);
    case 1 :
        return onThirdCellChanged((DateCellViewModel) object, fieldId);
    case 2 :
        return onSecondCellChanged((DateCellViewModel) object, fieldId);
    case 3 :
        return onFirstCellChanged((DateCellViewModel) object, fieldId);
    case 4 :
        return onSecondCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 5 :
        return onFirstCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 6 :
        return onThirdCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 7 :
        return onFourthCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 8 :
        return onFifthCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 9 :
        return onSixthCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 10 :
        return onSeventhCellBindingChanged((CalendarDayBaseBinding) object, fieldId);
    case 11 :
        return onMonthChanged((MonthRowViewModel) object, fieldId);
    case 12 :
        return onSeventhCellChanged((DateCellViewModel) object, fieldId);
    case 13 :
        return onSixthCellChanged((DateCellViewModel) object, fieldId);
    case 14 :
        return onFifthCellChanged((DateCellViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * A cell model's change counts here only when it is a whole-object change; any other field id
   * returns false and sets nothing. Bit 0x1 is the same bit that onMonthChanged sets for
   * FIELD_FOURTH_CELL.
   */
  private boolean onFourthCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onThirdCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean onSecondCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean onFirstCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onFifthCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    return false;
  }

  private boolean onSixthCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    return false;
  }

  private boolean onSeventhCellChanged(DateCellViewModel cell, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
  }

  /**
   * Included-binding changes set bits 4 to 10 (0x10 to 0x400). No mask in executeBindings contains
   * these bits, so they only mark the row as pending; no setter reads them.
   */
  private boolean onSecondCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  private boolean onFirstCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  private boolean onThirdCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  private boolean onFourthCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  private boolean onFifthCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }

  private boolean onSixthCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }

  private boolean onSeventhCellBindingChanged(CalendarDayBaseBinding binding, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }

  /**
   * Maps each row property to one bit: the whole row to 0x800, the callback to 0x8000, and each
   * cell id to the bit its cell model uses. For example, FIELD_SIXTH_CELL (292) sets 0x2000. In
   * executeBindings only the mask 0x12800 among the per-cell masks matches it, so getSixthCell is
   * read again, local field 13 is re-registered, and fifthCell (view 6) receives the new model.
   */
  private boolean onMonthChanged(MonthRowViewModel Month, int fieldId) {
    if (fieldId == BindingIds.FIELD_ALL) {
        synchronized (this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_FIRST_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_CALLBACK) {
        synchronized (this) {
                mDirtyFlags |= 0x8000L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_SECOND_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_THIRD_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_FOURTH_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_FIFTH_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x4000L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_SIXTH_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x2000L;
        }
        return true;
    } else if (fieldId == BindingIds.FIELD_SEVENTH_CELL) {
        synchronized (this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.FIELD_VIEW_MODEL == variableId) {
      // A variable that is not a MonthRowViewModel fails this cast with a ClassCastException. Any
      // other variable id is ignored and returns false.
      setMonth((MonthRowViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMonth(MonthRowViewModel Month) {
    // Local field 11 now watches this row instead of the previous one. Bit 0x800 appears in every
    // cell and callback mask, so the next pass re-reads all of them from the new row.
    updateRegistration(11, Month);
    this.mMonth = Month;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BindingIds.FIELD_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DateCellViewModel fourthCellModel = null;
    DateCellViewModel seventhCellModel = null;
    MonthRowViewModel Month = mMonth;
    DateCellViewModel sixthCellModel = null;
    MonthRowViewModel.OnDateClickListener monthCallback = null;
    DateCellViewModel thirdCellModel = null;
    DateCellViewModel fifthCellModel = null;
    DateCellViewModel secondCellModel = null;
    DateCellViewModel firstCellModel = null;

    // 0x1f80f is the union of the masks below, covering bits 0 to 3 and 11 to 16. If only the
    // included-binding bits 4 to 10 are set, no model is read, every setter is skipped, and only
    // the children run.
    if ((dirtyFlags & 0x1f80fL) != 0) {
        if ((dirtyFlags & 0x10801L) != 0) {
            if (Month != null) {
                fourthCellModel = Month.getFourthCell();
            }
            // Registering a null model still drops the old registration. With a null row every
            // model read here stays null, and null is what the cell binding receives.
            updateRegistration(0, fourthCellModel);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            if (Month != null) {
                thirdCellModel = Month.getThirdCell();
            }
            updateRegistration(1, thirdCellModel);
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            if (Month != null) {
                secondCellModel = Month.getSecondCell();
            }
            updateRegistration(2, secondCellModel);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            if (Month != null) {
                firstCellModel = Month.getFirstCell();
            }
            updateRegistration(3, firstCellModel);
        }
        // The callback is read but never registered, so changes inside it are not watched; only
        // FIELD_CALLBACK on the row, or a new row, refreshes it.
        if ((dirtyFlags & 0x18800L) != 0) {
            if (Month != null) {
                monthCallback = Month.getCallback();
            }
        }
        if ((dirtyFlags & 0x11800L) != 0) {
            if (Month != null) {
                seventhCellModel = Month.getSeventhCell();
            }
            updateRegistration(12, seventhCellModel);
        }
        if ((dirtyFlags & 0x12800L) != 0) {
            if (Month != null) {
                sixthCellModel = Month.getSixthCell();
            }
            updateRegistration(13, sixthCellModel);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            if (Month != null) {
                fifthCellModel = Month.getFifthCell();
            }
            updateRegistration(14, fifthCellModel);
        }
    }
    // Setters run only for bits that changed, so untouched cells keep their state. Row cell N
    // reaches view N even though the field names differ; for example, secondCellModel goes to
    // firstCell.
    if ((dirtyFlags & 0x10804L) != 0) {
        this.firstCell.setCell(secondCellModel);
    }
    // Every cell receives the same callback object, so a row-level callback change updates all
    // seven at once.
    if ((dirtyFlags & 0x18800L) != 0) {
        this.firstCell.setMonth(monthCallback);
        this.fourthCell.setMonth(monthCallback);
        this.sixthCell.setMonth(monthCallback);
        this.seventhCell.setMonth(monthCallback);
        this.thirdCell.setMonth(monthCallback);
        this.fifthCell.setMonth(monthCallback);
        this.secondCell.setMonth(monthCallback);
    }
    if ((dirtyFlags & 0x10808L) != 0) {
        this.fourthCell.setCell(firstCellModel);
    }
    if ((dirtyFlags & 0x10802L) != 0) {
        this.sixthCell.setCell(thirdCellModel);
    }
    if ((dirtyFlags & 0x10801L) != 0) {
        this.seventhCell.setCell(fourthCellModel);
    }
    if ((dirtyFlags & 0x14800L) != 0) {
        this.thirdCell.setCell(fifthCellModel);
    }
    if ((dirtyFlags & 0x12800L) != 0) {
        this.fifthCell.setCell(sixthCellModel);
    }
    if ((dirtyFlags & 0x11800L) != 0) {
        this.secondCell.setCell(seventhCellModel);
    }
    // Runs each included binding's pending work now, so the cells reflect the setters above before
    // this pass returns.
    ViewDataBinding.executeBindingsOn(fourthCell);
    ViewDataBinding.executeBindingsOn(firstCell);
    ViewDataBinding.executeBindingsOn(sixthCell);
    ViewDataBinding.executeBindingsOn(seventhCell);
    ViewDataBinding.executeBindingsOn(thirdCell);
    ViewDataBinding.executeBindingsOn(fifthCell);
    ViewDataBinding.executeBindingsOn(secondCell);
  }
}
