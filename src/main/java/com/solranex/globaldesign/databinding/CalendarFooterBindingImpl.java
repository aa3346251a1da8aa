/*
 * Binds a CalendarErrorStateBaseObservable to the footer views and sends button clicks to its
 * refresh callback. setCalendar registers the model in observable slot 0, so its property changes
 * reach onCalendarFieldChanged through onFieldChange, and each change sets one dirty bit. Setters
 * and change handlers only mark bits and ask for a rebind. executeBindings later takes and clears
 * the bits under the lock and rewrites only the views whose masks they hit.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.view.button.UPRGDSButton;
import com.solranex.globaldesign.view.calendar.CalendarUpdater;
import com.solranex.globaldesign.view.calendar.CalendarErrorStateBaseObservable;

public class CalendarFooterBindingImpl extends CalendarFooterBinding implements OnClickCallback.ClickHandler {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Dirty bits are 1 for a new model or all of its properties, 2 for errorTitle, 4 for errorDesc,
   * 8 for errorRetryText and 16 for a full rebind. Every bit starts set until the constructor's
   * invalidateAll narrows the value to 16.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  private final View.OnClickListener clickListener;
  
  public CalendarFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings is told there are 4 bound views. sViewsWithIds is null, so every view is found
    // by its layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private CalendarFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, used for the CalendarErrorStateBaseObservable.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (UPRGDSButton) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find each view.
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The listener passes clicks to onItemClick with id 1. It is built once and attached in
    // executeBindings.
    this.clickListener = new OnClickCallback(this, 1);
    invalidateAll();
  }
  
  /**
   * Returns true only for the ids this binding displays, which tells the caller the change was
   * handled. Any other fieldId changes nothing.
   */
  private boolean onCalendarFieldChanged(CalendarErrorStateBaseObservable Calendar, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == BindingIds.errorTitle) {
        synchronized (this) {
          mDirtyFlags |= 2;
        }
        return true;
    }
    else if (fieldId == BindingIds.errorDesc) {
        synchronized (this) {
          mDirtyFlags |= 4;
        }
        return true;
    }
    else if (fieldId == BindingIds.errorRetryText) {
        synchronized (this) {
          mDirtyFlags |= 8;
        }
        return true;
    }
    return false;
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
          mDirtyFlags = 16;
      }
      requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onCalendarFieldChanged((CalendarErrorStateBaseObservable) object, fieldId);
      }
      return false;
  }
  
  @Override
  public final void onItemClick(int __viewId, View __view) {
    CalendarErrorStateBaseObservable calendar = this.mCalendar;
      
    boolean calendarNotNull = (calendar != null);
    if (calendarNotNull) {
        CalendarUpdater __calendarRefresh = calendar.getCallback();
          
        boolean calendarRefreshNotNull = (__calendarRefresh != null);
        if (calendarRefreshNotNull) {
            __calendarRefresh.refresh();
        }
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      
    if (BindingIds.model == variableId) {
        setCalendar((CalendarErrorStateBaseObservable) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * updateRegistration moves the slot-0 observer from the old model to the new one, so later
   * property changes from the new model set dirty bits.
   */
  public void setCalendar(CalendarErrorStateBaseObservable Calendar) {
    updateRegistration(0, Calendar);
    this.mCalendar = Calendar;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits for the next pass instead of being lost.
      synchronized (this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      String calendarErrorTitle = null;
      String calendarErrorRetryText = null;
      String calendarErrorDesc = null;
      CalendarErrorStateBaseObservable calendar = this.mCalendar;
      if ((dirtyFlags & 0x1fL) != 0) {
          // Each mask joins the property's own bit with 1 and 16. For example, 0x19 is 16|8|1, so
          // a full rebind, a new model or an errorRetryText change re-reads the retry text. With a
          // null model the value stays null.
          if ((dirtyFlags & 0x19L) != 0) {
                  if (calendar != null) {
                      calendarErrorRetryText = calendar.getErrorRetryText();
                  }
          }
          if ((dirtyFlags & 0x15L) != 0) {
                  if (calendar != null) {
                      calendarErrorDesc = calendar.getErrorDesc();
                  }
          }
          if ((dirtyFlags & 0x13L) != 0) {
                  if (calendar != null) {
                      calendarErrorTitle = calendar.getErrorTitle();
                  }
          }
      }
      // Example: an errorDesc change sets only bit 4. Then 0x15 matches here but 0x19 and 0x13 do
      // not, so only this view is rewritten.
      if ((dirtyFlags & 0x15L) != 0) {
          TextViewBindingAdapter.setText(this.titleText, calendarErrorDesc);
      }
      if ((dirtyFlags & 0x10L) != 0) {
          // the click listener is only attached on a full rebind
          this.actionButton.setOnClickListener(clickListener);
      }
      if ((dirtyFlags & 0x19L) != 0) {
          TextViewBindingAdapter.setText(this.actionButton, calendarErrorRetryText);
      }
      if ((dirtyFlags & 0x13L) != 0) {
          TextViewBindingAdapter.setText(this.subtitleText, calendarErrorTitle);
      }
  }
}
