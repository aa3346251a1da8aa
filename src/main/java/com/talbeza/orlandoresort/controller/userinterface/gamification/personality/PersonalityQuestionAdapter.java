/*
 * Builds the list for one personality question. populate clears the item adapter, adds a header
 * item and then one answer item per answer, so the header is always at position 0. The listener is
 * shared by the item adapter, which reports answer taps, and by onContinueClicked, which the
 * layout can bind. markSelected walks the items so that only the chosen answer stays highlighted.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.PersonalityAnswerListener;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuestion;
import com.solranex.core.binding.ItemAdapter;

/**
 * The question page consists of the question header and the list of answers.
 */
public final class PersonalityQuestionAdapter extends BaseItemViewModel {

    private final PersonalityAnswerListener listener;
    private final ItemAdapter bindingAdapter;
    private GamificationTheme theme;

    PersonalityQuestionAdapter(PersonalityAnswerListener listener, PersonalityQuestion question,
                               GamificationTheme theme) {
        super(theme);
        this.theme = theme;
        this.listener = listener;
        // The same listener receives item clicks from the adapter and Continue clicks from this
        // model.
        this.bindingAdapter = new ItemAdapter(listener);
        populate(question);
    }

    private void addAnswers(PersonalityQuestion question) {
        for (PersonalityAnswer answer : question.getAnswers()) {
            PersonalityAnswerItem item = new PersonalityAnswerItem(answer, theme);
            bindingAdapter.addItem(item);
        }
    }

    private void addHeader(PersonalityQuestion question) {
        // Clearing here makes populate start from an empty list, so the header always comes before
        // the answers.
        bindingAdapter.clearItems();
        PersonalityQuestionHeaderItem questionHeader = new PersonalityQuestionHeaderItem(question, theme);
        bindingAdapter.addItem(questionHeader);
    }

    private void populate(PersonalityQuestion question) {
        addHeader(question);
        addAnswers(question);
    }

    public RecyclerView.Adapter getAdapter() {
        return bindingAdapter;
    }

    public void onContinueClicked() {
        listener.onContinueClicked();
    }

    /**
     * Search through each item to mark the answer with the same id as "selected"
     * and every other answer as not selected.
     */
    void markSelected(PersonalityAnswer answer) {
        // The header item fails the instanceof check and is skipped. Example: answers with ids a,
        // b and c and a selected answer b leave a and c unselected and b selected, and each
        // setSelected call refreshes its own row.
        for (int i = 0; i < bindingAdapter.getItemCount(); i++) {
            Object item = bindingAdapter.getItem(i);
            if (item instanceof PersonalityAnswerItem) {
                PersonalityAnswerItem answerItem = (PersonalityAnswerItem) item;
                answerItem.setSelected(answerItem.getAnswer()
                        .getAnswerId().equals(answer.getAnswerId()));
            }
        }
    }
}
