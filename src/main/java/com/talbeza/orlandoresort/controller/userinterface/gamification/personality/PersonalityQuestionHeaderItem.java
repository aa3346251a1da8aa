/*
 * View model for the first row of a question list. It copies the question text at construction and
 * binds it through the item_personality_question_header layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuestion;

/**
 * The header item showing the text of a personality question.
 */
public class PersonalityQuestionHeaderItem extends BaseItemViewModel {
    private String title;

    PersonalityQuestionHeaderItem(PersonalityQuestion question,
                                  GamificationTheme theme) {
        super(theme);
        // Read once, so the header keeps the text the question had when the list was built.
        this.title = question.getQuestionText();
    }

    public String getHeaderText() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_personality_question_header;
    }
}
