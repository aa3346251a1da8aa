/*
 * View model for one selectable answer row in a personality question. It keeps the answer object
 * for id comparison and a selected flag that decides its background color.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityAnswer;

/**
 * The answer for a personality quiz question, shown as an item in the question list.
 */
public final class PersonalityAnswerItem extends BaseItemViewModel {

    private final PersonalityAnswer answer;
    private final String answerText;
    private boolean selected;

    PersonalityAnswerItem(PersonalityAnswer answer,
                          GamificationTheme theme) {
        super(theme);
        // New answers start unselected, so they use the default color until markSelected picks
        // one.
        this.selected = false;
        this.answer = answer;
        this.answerText = answer.getAnswerText();
    }

    public PersonalityAnswer getAnswer() {
        return answer;
    }

    public String getText() {
        return answerText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_personality_answer;
    }

    @Override
    public int getBackgroundColor() {
        return selected ? getSelectedColor() : getDefaultColor();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Signals bound views to refresh, so the row re-reads getBackgroundColor and switches
        // between the selected and default colors.
        notifyChange();
    }
}
