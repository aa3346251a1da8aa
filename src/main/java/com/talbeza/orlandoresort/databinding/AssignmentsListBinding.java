package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

/**
 * Binding with no view references, only three bindable variables: loading state, list callbacks
 * and the list view model.
 */
public abstract class AssignmentsListBinding extends ViewDataBinding {
  @Bindable
  protected LoadingViewModel mCommonViewModel;

  @Bindable
  protected AssignmentsListCallback mAssignmentsCallbacks;

  @Bindable
  protected AssignmentsListFragmentViewModel mAssignmentsViewModel;

  protected AssignmentsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

  /**
   * Stores the AssignmentsListCallback kept in mAssignmentsCallbacks.
   */
  public abstract void setAssignmentsListCallbacks(@Nullable AssignmentsListCallback assignmentsCallbacks);

  public abstract void setAssignmentsListViewModel(@Nullable AssignmentsListFragmentViewModel assignmentsViewModel);

  @NonNull
  public static AssignmentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view(s) defined in the layout xml file associated with this
   * ViewDataBinding, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent view for the returned ViewDataBinding's View.
   * @param attachToRoot Whether to attach the returned ViewDataBinding's View to the parent view.
   * @return The new binding.
   */
  @Deprecated
  @NonNull
  public static AssignmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout parameters are applied but
    // the view is not added. With attachToRoot true, it is added to root. A null root makes
    // attachToRoot irrelevant.
    return (AssignmentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assignments_list, root, attachToRoot, component);
  }
}
