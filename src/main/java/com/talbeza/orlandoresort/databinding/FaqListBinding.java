/*
 * Abstract data binding for an FAQ screen that exposes the RecyclerView showing the entries and
 * holds an FaqViewModel for subclasses, with no setter declared in this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.faq.FaqViewModel;

public abstract class FaqListBinding extends ViewDataBinding {
  public final RecyclerView faqList;

  protected FaqViewModel mFaqViewModel;

  protected FaqListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView faqList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqList = faqList;
  }
}
