/*
 * Represents one full-width answer row and works out how it looks from three inputs: whether the
 * answer is correct, whether it is selected, and whether the question was submitted.
 * QuestionListViewModel calls updateSelection after each tap and setSubmitted once on confirm, and
 * both refresh every bound property. The constructor sizes the row from the answer's menu type and
 * the screen width and margins.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;

import java.util.List;

public class SingleColumnAnswerViewModel extends BaseItemViewModel {

    private final TriviaAnswer answer;
    private final String label;
    private final String imageUrl;
    private boolean selected;
    private int labelSize;
    private boolean submitted;

    SingleColumnAnswerViewModel(TriviaAnswer answer, GamificationTheme helper, int width, int leftMargin, int rightMargin) {
        super(helper);

        this.answer = answer;
        // imageUrl takes the answer text and label takes the answer's image URL, so
        // getLabelVisibility hides the label when the answer has no image URL.
        this.imageUrl = answer.getAnswerText();
        this.label = answer.getImageUrl();
        setLabelSize(ImageSizeCalculator.calculateMenuImageSize(
                answer.getMenuType(),
                width,
                leftMargin,
                rightMargin
        ));
    }

    @Override
    public int getItemState() {
        if (submitted) {
            // After submission, a correct answer always shows the correct state, a chosen wrong
            // answer shows the incorrect state, and an unchosen wrong answer shows the default
            // state; before submission only the selection matters.
            return answer.isCorrect() ? getCorrectState() : (selected && !answer.isCorrect() ? getIncorrectState() : getDefaultState());
        }
        return selected ? getSelectedState() : getDefaultState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_column_answer;
    }

    public TriviaAnswer getAnswer() {
        return answer;
    }

    public int getIconResource() {
        if (submitted && answer.isCorrect()) {
            return R.drawable.ic_quiz_completed;
        }
        if (submitted && !answer.isCorrect() && selected) {
            return R.drawable.ic_incorrect_answer;
        }
        // Returns a transparent color resource when neither result icon applies, which includes
        // every row before submission.
        return android.R.color.transparent;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLabelVisibility() {
        return TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
        notifyPropertyChanged(702);
    }

    void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyChange();
    }

    public void updateSelection(List<TriviaAnswer> selectedAnswers) {
        selected = false;
        for (TriviaAnswer selectedAnswer : selectedAnswers) {
            // Matching is by answer id, unlike TwoColumnAnswerViewModel, which uses equals; a
            // selected answer with a null id would throw here.
            if (selectedAnswer.getAnswerId().equals(this.answer.getAnswerId())) {
                selected = true;
                break;
            }
        }
        notifyChange();
    }
}
