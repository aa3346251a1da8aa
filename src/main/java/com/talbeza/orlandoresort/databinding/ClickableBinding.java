/*
 * Binds a layout holding a ClickableTextView and two TextViews, a title and a subtitle, to an
 * MdvpCalendarHeader variable. No setter is declared, so the header field can be reached only from
 * subclasses. The constructor just stores the three views after the base setup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.MdvpCalendarHeader;
import com.talbeza.orlandoresort.view.textview.ClickableTextView;

public abstract class ClickableBinding extends ViewDataBinding {
  public final ClickableTextView clickableText;

  public final TextView titleText;

  public final TextView subtitleText;

  protected MdvpCalendarHeader mHeader;

  protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableTextView clickableText, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableText = clickableText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
