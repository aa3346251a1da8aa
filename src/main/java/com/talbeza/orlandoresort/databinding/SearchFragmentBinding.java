/*
 * Binds the search screen's scroll container and results list to a SearchViewModel. inflate builds
 * the view tree from the search fragment layout and returns the typed binding, and
 * setSearchViewModel then supplies the model.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.search.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  public final ScrollView scrollContainer;

  public final RecyclerView resultsList;

  protected SearchViewModel mSearchViewModel;

  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollContainer, RecyclerView resultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.resultsList = resultsList;
  }

  public abstract void setSearchViewModel(SearchViewModel searchViewModel);

  public static SearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless an app-wide one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }
}
