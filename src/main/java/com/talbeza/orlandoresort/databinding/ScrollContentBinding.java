/*
 * Abstract data binding for a scrolling page with header and footer text, a scroll view, and top,
 * content, footer and bottom frame containers. It also holds a full-width card observable and a
 * calendar callback, each supplied through an abstract setter for a subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemFullWidthCardBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;

public abstract class ScrollContentBinding extends ViewDataBinding {
  public final FrameLayout bottomContainer;

  public final FrameLayout contentContainer;

  public final TextView footerText;

  public final FrameLayout footerContainer;

  public final TextView headerText;

  public final ScrollView scrollView;

  public final FrameLayout topContainer;

  protected ItemFullWidthCardBaseObservable mObservableModel;

  protected CalendarCallback mCallbackHandler;

  /**
   * The parameters come in a different order from the fields they fill. Four frame layouts and two
   * text views share types, so the compiler cannot catch swapped arguments at a call site.
   */
  protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ScrollView scrollView, FrameLayout contentContainer,
      FrameLayout footerContainer, TextView footerText, FrameLayout bottomContainer,
      FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
  }

  public abstract void setObservableModel(ItemFullWidthCardBaseObservable observableModel);

  public abstract void setCallback(CalendarCallback callback);
}
