/*
 * Binds a table number entry card: close and back icons, title and subtitle, a card and container,
 * two dividers, a hint, a number input with error text and a clear icon, and a submit button. A
 * listener and a model are supplied through abstract setters. Public getters read those protected
 * slots back, so code holding the binding can reach whatever the setters stored.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberModeActions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel3;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

public abstract class TableNumbersBinding4 extends ViewDataBinding {
  public final ImageView closeIcon;

  public final TextView titleText;

  public final ImageView backIcon;

  public final TextView subtitleText;

  public final CardView cardView;

  public final ConstraintLayout container;

  public final View topDivider;

  public final TextView hintText;

  public final View bottomDivider;

  public final EditText numberInput;

  public final TextView errorText;

  public final ImageView clearIcon;

  public final UPRRoundedCornerButton submitButton;

  protected TableNumberModeActions mTableNumberListener;

  protected TableNumberModel3 mTableNumberModel;

  /**
   * Views arrive in the same order as the fields are declared. Several TextViews, ImageViews and
   * plain Views share types, so keeping this order is what keeps each reference pointing at the
   * right view.
   */
  protected TableNumbersBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView titleText, ImageView backIcon, TextView subtitleText,
      CardView cardView, ConstraintLayout container, View topDivider, TextView hintText,
      View bottomDivider, EditText numberInput, TextView errorText, ImageView clearIcon,
      UPRRoundedCornerButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.container = container;
    this.topDivider = topDivider;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
    this.numberInput = numberInput;
    this.errorText = errorText;
    this.clearIcon = clearIcon;
    this.submitButton = submitButton;
  }

  public abstract void setTableNumberListener(TableNumberModeActions tableNumberListener);

  public abstract void setTableNumberModel(TableNumberModel3 tableNumberModel);

  /**
   * Returns the field directly, which is null until it has been assigned.
   */
  public TableNumberModeActions getTableNumberListener() {
    return mTableNumberListener;
  }

  /**
   * Like the listener getter, returns the raw field, which is null before any assignment.
   */
  public TableNumberModel3 getTableNumberModel() {
    return mTableNumberModel;
  }
}
