/*
 * Binds the add-on date picker layout: a root, previous and next arrows, and separate month and
 * day lists. There are three bindable variables, for loading state, date selection callbacks and
 * the calendar view model. The two static inflate methods build an instance from the
 * fragment_add_on_select_date layout. The one-argument form delegates to the two-argument form
 * with the default binding component.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnCalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnDateSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class AddOnSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView prevArrow;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView dayList;

  /**
   * Loading state shared with other screens through the same LoadingViewModel type.
   */
  @Bindable
  protected LoadingViewModel mCommonViewModel;

  @Bindable
  protected AddOnDateSelectionCallback mAddOnDateCallbacks;

  @Bindable
  protected AddOnCalendarViewModel mAddOnCalendarViewModel;

  /**
   * The views arrive in layout order and each is stored once in a final field after the base
   * constructor runs.
   */
  protected AddOnSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView prevArrow, ImageView nextArrow, RecyclerView monthList,
      RecyclerView dayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.prevArrow = prevArrow;
    this.nextArrow = nextArrow;
    this.monthList = monthList;
    this.dayList = dayList;
  }

  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

  /**
   * The setter name differs from the field it feeds, mAddOnDateCallbacks, so search by either name
   * when tracing where callbacks are set.
   */
  public abstract void setAddOnCalendarCallbacks(@Nullable AddOnDateSelectionCallback addOnDateCallbacks);

  public abstract void setAddOnCalendarViewModel(@Nullable AddOnCalendarViewModel addOnCalendarViewModel);

  @NonNull
  public static AddOnSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered app-wide,
    // which may be null. That value is passed straight through.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view(s) defined in the layout xml file associated with this
   * ViewDataBinding, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The new binding.
   */
  @Deprecated
  @NonNull
  public static AddOnSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the inflated root is not attached to any view group.
    // Parent layout params are not applied either, so the caller must add the root itself. The
    // cast holds only while this layout id maps to this binding type.
    return (AddOnSelectDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_on_select_date, null, false, component);
  }
}
