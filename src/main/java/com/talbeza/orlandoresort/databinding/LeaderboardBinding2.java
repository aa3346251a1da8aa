/*
 * Binding for one leaderboard entry with no view fields and a single LeaderboardEntryViewModel
 * variable. This class declares no setter for that variable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardEntryViewModel;

public abstract class LeaderboardBinding2 extends ViewDataBinding {

    @Bindable
    protected LeaderboardEntryViewModel mViewModel;

    protected LeaderboardBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
