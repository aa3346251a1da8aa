/*
 * Binds a leaderboard layout, with a progress bar, a list and an empty-state text, to a
 * LeaderboardViewModel variable. A subclass stores that variable through the abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardViewModel;

public abstract class LeaderboardBinding extends ViewDataBinding {
  /**
   * Kept as a final reference so code can show or hide loading directly without a lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView leaderboardList;

  /**
   * A separate view from the list, so an empty result can be shown without clearing the list
   * adapter.
   */
  @NonNull
  public final TextView emptyText;

  @Bindable
  protected LeaderboardViewModel mLeaderboardViewModel;

  protected LeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView leaderboardList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.leaderboardList = leaderboardList;
    this.emptyText = emptyText;
  }

  /**
   * Null is accepted and leaves the layout without a view model.
   */
  public abstract void setLeaderboardViewModel(@Nullable LeaderboardViewModel leaderboardViewModel);
}
