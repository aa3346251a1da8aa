package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

/**
 * List item binding for assigning a name: an image on each side of the name text. It has no
 * bindable variables, so content is set through the view fields directly.
 */
public abstract class AssignNameItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView nameText;

  protected AssignNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
  }

  @NonNull
  public static AssignNameItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AssignNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached. Whatever container uses it must attach the root
    // view.
    return (AssignNameItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_assign_name, null, false, component);
  }
}
