/*
 * Binds the event schedule layout's RecyclerView to an EventScheduleViewModel. inflate builds the
 * view tree from the schedule fragment layout and returns this binding, after which setViewModel
 * supplies the data.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleViewModel;

public abstract class EventScheduleFragmentBinding extends ViewDataBinding {
  public final RecyclerView scheduleList;

  protected EventScheduleViewModel mViewModel;

  protected EventScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView scheduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleList = scheduleList;
  }

  public abstract void setViewModel(EventScheduleViewModel viewModel);

  public static EventScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless an app-wide component
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_schedule, root, attachToRoot, component);
  }
}
