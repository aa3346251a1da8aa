/*
 * Backs the leaderboard layout: it rebuilds the list adapter from entries, records the guest's own
 * rank and score, and exposes the tab colors. Tab taps go out through a PublishSubject to the
 * activity, which decides which cached list to pass back into setEntries. The selected scope and
 * the tab colors change only when setEntries runs.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.TimeScope;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardEntry;
import com.solranex.core.binding.ItemAdapter;

import io.reactivex.Observable;

import java.util.List;

public class LeaderboardViewModel extends BaseItemViewModel
{

  private final ItemAdapter adapter;
  private final int todayColor;
  private final int headerColor;
  private final int allTimeColor;
  private final int accentColor;
  /**
   * Kept as a string so it can go straight into the leaderboard_score format.
   */
  private final String maxScore;
  /**
   * These user fields stay null until setEntries meets an entry marked as the guest.
   */
  private String userName;
  private String userRank;
  private String userScore;

  private final GamificationTheme helper;

  /**
   * A PublishSubject delivers only to current subscribers, so taps made before the activity
   * subscribes are lost.
   */
  private final io.reactivex.subjects.PublishSubject<TimeScope> filterSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Set only by setEntries, so the tab colors follow the applied data, not the tap itself.
   */
  private TimeScope selectedFilter;

  LeaderboardViewModel(GamificationTheme helper, int maxScore)
  {

    super(helper);
    this.helper = helper;

    allTimeColor = helper.getMutedColor();
    todayColor = helper.getHighlightColor();
    headerColor = helper.getProgressColor();
    accentColor = helper.getAccentColor();

    adapter = new ItemAdapter(null);
    this.maxScore = String.valueOf(maxScore);
  }

  private void setUserStats(LeaderboardEntry leaderboardEntry)
  {
    userName = String.valueOf(leaderboardEntry.getDisplayName());
    userRank = String.valueOf(leaderboardEntry.getRank());
    userScore = String.valueOf(leaderboardEntry.getScore());
  }

  public RecyclerView.Adapter getAdapter()
  {
    return adapter;
  }

  public int getAllTimeColor()
  {
    // Both tab getters return todayColor for the selected scope and allTimeColor otherwise. With
    // TODAY selected, this returns allTimeColor.
    return selectedFilter == TimeScope.ALL_TIME ? todayColor : allTimeColor;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getUserRank()
  {
    return userRank;
  }

  public String getScoreText(Context context)
  {
    // For example, a user score of 40 and a maximum of 100 are passed as the two format arguments
    // "40" and "100".
    return context.getResources().getString(R.string.leaderboard_score, userScore, maxScore);
  }

  public int getTodayColor()
  {
    return selectedFilter == TimeScope.TODAY ? todayColor : allTimeColor;
  }

  public void selectAllTime()
  {
    filterSubject.onNext(TimeScope.ALL_TIME);
  }

  Observable<TimeScope> getFilterStream()
  {
    return filterSubject;
  }

  public void selectToday()
  {
    filterSubject.onNext(TimeScope.TODAY);
  }

  /**
   * Clears and rebuilds the whole list. If several entries are marked as guest, the last one sets
   * the user stats; if none is, the previous stats remain. notifyChange then refreshes every bound
   * property, including the tab colors.
   */
  void setEntries(List<LeaderboardEntry> entries, TimeScope timeScope)
  {
    adapter.clearItems();
    for (LeaderboardEntry entry : entries)
    {
      LeaderboardEntryViewModel vm = new LeaderboardEntryViewModel(helper, entry);
      adapter.addItem(vm);
      if (entry.isGuest())
      {
        setUserStats(entry);
      }
    }
    selectedFilter = timeScope;
    notifyChange();
  }
}
