/*
 * Binds a FloridaResidentItem and a FloridaResidentListener to a row with an icon, two text views
 * and a switch. Only the item is observed, as slot 0. Field 190 sets bit 0x4 and re-applies the
 * checked state, while a new item (0x1) or invalidateAll (0x8) also refreshes the label and
 * blockout-date texts. The switch writes its state back through an inverse binding listener that
 * calls setChecked on the item, and a tap on the icon passes the current item to the listener's
 * onOptionUpdated. The listener is read at tap time, not during binding, so setting it only marks
 * bit 0x2, which no mask in executeBindings tests.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentListener;

public class SwitchItemBinding extends IceTicketsFilterOptionBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler  {

  private final LinearLayout rootLayout;

  private final SwitchCompat switchView;

  private final TextView titleView;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x8. The bits are: 0x1
   * item or field 0, 0x2 listener, 0x4 field 190, and 0x8 full rebind.
   */
  private long dirtyFlags = -1L;

  public SwitchItemBinding(DataBindingComponent component, View view) {
    // There are five slots: the root at 0, the views passed to the superclass at 1 and 2, the
    // switch at 3 and the title at 4. All are found through layout tags, since there is no id map.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  private SwitchItemBinding(DataBindingComponent component, View view, Object[] objects) {
    super(component, view, 1
        , (ImageView) objects[2]
        , (TextView) objects[1]
        );
    this.iconView.setTag(null);
    this.labelText.setTag(null);
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    this.switchView = (SwitchCompat) objects[3];
    this.switchView.setTag(null);
    this.titleView = (TextView) objects[4];
    this.titleView.setTag(null);
    setRootTag(view);
    // Created before invalidateAll so the first pass attaches a non-null click listener; source id
    // 1 comes back to handleClick, which does not inspect it.
    this.clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  private boolean onFieldChange(FloridaResidentItem item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1;
        }
        return true;
      }
      // Only field 190 is tracked besides 0. Label and blockout-date changes are not tracked, so
      // they show only after a new item or invalidateAll.
      case 190: {
        synchronized(this) {
          dirtyFlags |= 4;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((FloridaResidentItem) object, fieldId);
    }
    return false;
  }


  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    boolean filterViewModelJavaLangObjectNull = false;
    com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem filterCallback = this.filterCallback;
    com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentListener filterViewModel = this.filterViewModel;

    filterViewModelJavaLangObjectNull = (filterViewModel) != (null);
    if (filterViewModelJavaLangObjectNull) {

      filterViewModel.onOptionUpdated(filterCallback);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (147 == variableId) {
      setListener((FloridaResidentListener) variable);
    }
    else if (283 == variableId) {
      setItem((FloridaResidentItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setListener(FloridaResidentListener Listener) {
    // The listener is not registered for observation, and no mask below tests bit 0x2, so this
    // setter triggers a pass that changes no view.
    this.filterViewModel = Listener;
    synchronized (this) {
        dirtyFlags |= 2;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }
  public void setItem(FloridaResidentItem Item) {
    // Observation moves to the new item, so field 190 changes on it, and not on a replaced one,
    // mark the switch dirty.
    updateRegistration(0, Item);
    this.filterCallback = Item;
    synchronized (this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String stringValueOfFilterCallbackGetLabel = null;
    com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem filterCallback = this.filterCallback;
    boolean filterCallbackChecked = false;
    java.lang.String filterCallbackBlockoutDates = null;
    if ((dirtyFlags & 0xdL) != 0) {



        // isChecked is read whenever bit 0x1, 0x4 or 0x8 is set. For example, a field 190 change
        // gives dirtyFlags 0x4, which matches 0xd but not 9, so only the switch is updated and
        // both texts keep their values.
        if(filterCallback != null) {
          filterCallbackChecked = filterCallback.isChecked();
        }
        if ((dirtyFlags & 9) != 0 && filterCallback != null) {
          filterCallbackBlockoutDates = filterCallback.getBlockoutDates();
          stringValueOfFilterCallbackGetLabel = filterCallback.getLabel();
        }
    }
    // Bit 0x8 is set only by invalidateAll, so the click and checked-change listeners are attached
    // on the first pass and again on any later full rebind.
    if ((dirtyFlags & 8) != 0) {

        this.iconView.setOnClickListener(clickListener);
            // Passing a null OnCheckedChangeListener leaves only the inverse listener, so each
            // change of the checked state, whether from the user or from setChecked below, reaches
            // onChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView,
                (android.widget.CompoundButton.OnCheckedChangeListener)null,
                switchViewAndroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 9) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, stringValueOfFilterCallbackGetLabel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterCallbackBlockoutDates);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView,
                filterCallbackChecked);
    }
  }
  // Writes the switch state back to the bound item.
  private androidx.databinding.InverseBindingListener switchViewAndroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
            // With no item bound, the new switch state is dropped; otherwise it is passed to the
            // item's setChecked.
            boolean isChecked = switchView.isChecked();
            boolean androidCheckedAttrChanged = isChecked;
            com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem filterCallback = SwitchItemBinding.this.filterCallback;
            boolean filterCallbackJavaLangObjectNull = false;


            filterCallbackJavaLangObjectNull = (filterCallback) != (null);
            if (filterCallbackJavaLangObjectNull) {




                filterCallback.setChecked(androidCheckedAttrChanged);
            }

        }
  };
  /**
   * Built once in the constructor and attached to the icon view on each full rebind.
   */
  private final android.view.View.OnClickListener clickListener;
}
