/*
 * Abstract data binding base that holds the views of a two-tab filter bar: three linear layouts, a
 * horizontal scroll view and two FilterTabButton tabs. It declares no bound variables. The
 * constructor stores each view in its public final field after forwarding the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.buttons.FilterTabButton;

public abstract class FilterTabsBinding extends ViewDataBinding {
  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final HorizontalScrollView scrollTabs;

  public final FilterTabButton btnTabOne;

  public final FilterTabButton btnTabTwo;

  public final LinearLayout layoutTabs;

  protected FilterTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFirst, LinearLayout layoutSecond, HorizontalScrollView scrollTabs,
      FilterTabButton btnTabOne, FilterTabButton btnTabTwo, LinearLayout layoutTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.scrollTabs = scrollTabs;
    this.btnTabOne = btnTabOne;
    this.btnTabTwo = btnTabTwo;
    this.layoutTabs = layoutTabs;
  }
}
