/*
 * Abstract data-binding holder for four text views and an OrderItemModel slot that subclasses
 * bind. The constructor forwards the component, root and field count to ViewDataBinding and stores
 * the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemModel;

public abstract class MobileFoodStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected OrderItemModel mStatusModel;

  /**
   * Text views are passed as first, fourth, second, third, so callers must follow this order
   * rather than the numbering.
   */
  protected MobileFoodStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView fourthText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
