/*
 * Turns one leaderboard entry into display values for an item_score row. Rank and score become
 * strings once, at construction. The text color is chosen between the theme's text color and its
 * highlight color, depending on whether the entry is the guest's own.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardEntry;

public class LeaderboardEntryViewModel extends BaseItemViewModel
{

  private final String rank;
  private final String name;
  private final String score;
  /**
   * Taken from isGuest, so only the current guest's row is drawn in the highlight color.
   */
  private final boolean highlighted;
  private final int highlightColor;
  private final int defaultColor;

  LeaderboardEntryViewModel(GamificationTheme helper, LeaderboardEntry entry)
  {
    super(helper);

    rank = String.valueOf(entry.getRank());
    name = entry.getDisplayName();
    score = String.valueOf(entry.getScore());
    highlighted = entry.isGuest();
    // Both colors are read from the theme once, here, so later theme changes do not reach an
    // existing row.
    defaultColor = helper.getTextColor();
    highlightColor = helper.getHighlightColor();

  }

  public String getRank()
  {
    return rank;
  }

  public String getScore()
  {
    return score;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.item_score;
  }

  public String getName()
  {
    return name;
  }

  public int getTextColor()
  {
    // For example, the row of a guest with rank 3 gets highlightColor, while every other row gets
    // defaultColor.
    return highlighted ? highlightColor : defaultColor;
  }
}
