/*
 * Abstract binding for the loader layout. It exposes a CustomLoader and a message TextView,
 * assigned once in the constructor, and LoaderBindingImpl fills the message text from the loading
 * model.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.calendar.CalendarLoadingStateBaseObservable;
import com.solranex.globaldesign.view.loading.CustomLoader;

/**
 * Base binding for the loader view. mCalendarModel holds the CalendarLoadingStateBaseObservable set through
 * setLoadingModel in the subclass.
 */
public abstract class LoaderBinding extends ViewDataBinding {
  
  public final CustomLoader loader;
  
  public final TextView messageText;
  
  protected CalendarLoadingStateBaseObservable mCalendarModel;
  
  /**
   * Both views come from the array that mapBindings builds in LoaderBindingImpl.
   */
  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoader loader, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.messageText = messageText;
  }
}
