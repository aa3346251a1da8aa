package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaActionHandler;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResult;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentSummary;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaContentIds;

import java.util.Set;

/**
 * The trivia home: a header, one link per quiz of the home's sections, and a footer holding the
 * total score the quizzes offer (the leaderboard's maximum).
 */
public class TriviaHomeViewModel extends BaseItemViewModel {

    private final ItemAdapter adapter;

    private TriviaFooterViewModel footerViewModel;

    private boolean showGame;

    TriviaHomeViewModel(GamificationTheme theme, TriviaActionHandler handler) {
        super(theme);
        adapter = new ItemAdapter(handler);
    }

    /**
     * Replaces the list with the home's content. A quiz counts as unlocked when its content id is
     * among the unlocked ids.
     */
    void bind(TriviaContentResult result, Set<String> unlockedIds) {
        adapter.clearItems();
        adapter.addItem(new TriviaHeaderComponent.TriviaHeaderBuilder(theme)
                .setTitle(result.getTitleText())
                .setSubtitle(result.getSubTitleText())
                .setDescription(result.getDescription())
                .build());
        int maxScore = 0;
        if (result.getSections() != null) {
            for (TriviaContentIds section : result.getSections()) {
                if (section.getContentIds() == null) {
                    continue;
                }
                for (TriviaContentSummary summary : section.getContentIds()) {
                    QuizLinkViewModel link = new QuizLinkViewModel(summary,
                            unlockedIds.contains(summary.getContentId()), theme);
                    maxScore += link.getMaxScore();
                    adapter.addItem(link);
                }
            }
        }
        // A spanned footer (wide 1) makes its leaderboard and refresh buttons clickable.
        footerViewModel = new TriviaFooterViewModel(theme, 1, adapter.getItemCount(), maxScore);
        showGame = true;
        notifyChange();
    }

    public RecyclerView.Adapter getTriviaAdapter() {
        return adapter;
    }

    public TriviaFooterViewModel getFooterViewModel() {
        return footerViewModel;
    }

    public boolean getShowGame() {
        return showGame;
    }

    public boolean getShowOverlay() {
        return !showGame;
    }

    public String getProfileUrl() {
        return getImageUrl();
    }

    public int isLoadingTrackColor() {
        return getAccentColor();
    }
}
