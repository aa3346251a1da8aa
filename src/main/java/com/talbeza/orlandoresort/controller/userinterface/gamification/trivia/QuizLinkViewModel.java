package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import android.content.Context;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentSummary;

/**
 * One quiz of the trivia home: its title, the guest's score out of the maximum, and whether it is
 * still locked (a lockable quiz opens once its content has been unlocked in the park).
 */
public class QuizLinkViewModel extends BaseItemViewModel {

    private final String quizId;

    private final String quizType;

    private final String title;

    private final String subtitle;

    private final String lockedWarningText;

    private final int currentScore;

    private final int maxScore;

    private final boolean locked;

    QuizLinkViewModel(TriviaContentSummary summary, boolean unlocked, GamificationTheme theme) {
        super(theme);
        quizId = summary.getContentId();
        quizType = summary.getType();
        title = summary.getTitle();
        subtitle = summary.getTitle();
        lockedWarningText = summary.getLockedWarningText();
        currentScore = summary.getCurrentScore();
        maxScore = summary.getMaxScore();
        locked = summary.isLockable() && !unlocked;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quiz_link;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getQuizType() {
        return quizType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The text shown when a locked quiz is tapped.
     */
    public String getDescription() {
        return lockedWarningText;
    }

    public String getCategory() {
        return quizType;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getLabelText(Context context) {
        return context.getString(R.string.leaderboard_score, String.valueOf(currentScore), String.valueOf(maxScore));
    }

    public int getLabelBackgroundColor() {
        return theme != null ? theme.getSurfaceColor() : 0;
    }

    public int getBadgeBorderColor() {
        return locked ? getNeutralState() : getAccentColor();
    }

    public int getIconRes() {
        return !locked && currentScore > 0 ? R.drawable.ic_quiz_completed : android.R.color.transparent;
    }
}
