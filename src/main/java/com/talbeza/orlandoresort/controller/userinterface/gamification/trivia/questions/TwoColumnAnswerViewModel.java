/*
 * Represents one row holding two answers side by side, applying the same state rules as the
 * single-column row to each side separately. Each side keeps its own answer, text, image URL,
 * selected flag and icon, while one submitted flag and one item size serve both.
 * QuestionListViewModel pushes the selection list through updateSelections and marks the row
 * submitted on confirm, and both calls refresh every bound property.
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

public class TwoColumnAnswerViewModel extends BaseItemViewModel {

    private final TriviaAnswer leftAnswer;
    private final TriviaAnswer rightAnswer;
    private final String leftLabel;
    private final String rightLabel;
    private int itemSize;
    private final String leftImageUrl;
    private final String rightImageUrl;
    private boolean leftSelected = false;
    private boolean rightSelected = false;
    private boolean submitted = false;

    TwoColumnAnswerViewModel(TriviaAnswer left, TriviaAnswer right, GamificationTheme helper, int width, int leftMargin, int rightMargin) {
        super(helper);
        this.leftAnswer = left;
        this.rightAnswer = right;
        // The ImageUrl fields take each answer's text, and the Label fields take each answer's
        // image URL.
        leftImageUrl = left.getAnswerText();
        rightImageUrl = right.getAnswerText();
        leftLabel = left.getImageUrl();
        rightLabel = right.getImageUrl();
        setItemSize(ImageSizeCalculator.calculateMenuImageSize(
                left.getMenuType(),
                width,
                leftMargin,
                rightMargin
        ));
        // This second call overwrites the first, so itemSize ends up sized by the right answer's
        // menu type. setItemSize raises no change notification, unlike setLabelSize in the
        // single-column row.
        setItemSize(ImageSizeCalculator.calculateMenuImageSize(
                right.getMenuType(),
                width,
                leftMargin,
                rightMargin
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_two_column_answer;
    }

    public TriviaAnswer getLeftAnswer() {
        return leftAnswer;
    }

    /**
     * With the checks in this order, a correct answer gets the completed icon whether chosen or
     * not, while a wrong one gets the incorrect icon only if it was chosen; the right side follows
     * the same rule.
     */
    public int getLeftIcon() {
        if (submitted && leftAnswer.isCorrect()) {
            return R.drawable.ic_quiz_completed;
        }
        if (submitted && !leftAnswer.isCorrect() && leftSelected) {
            return R.drawable.ic_incorrect_answer;
        }
        return android.R.color.transparent;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public String getLeftImageUrl() {
        return leftImageUrl;
    }

    public int getLeftState() {
        return getAnswerState(leftAnswer, leftSelected);
    }

    public int getLeftLabelVisibility() {
        // Reads the image URL from the answer itself, which holds the same value as leftLabel.
        return TextUtils.isEmpty(leftAnswer.getImageUrl()) ? View.GONE : View.VISIBLE;
    }

    public int getItemSize() {
        return itemSize;
    }

    public TriviaAnswer getRightAnswer() {
        return rightAnswer;
    }

    public int getRightIcon() {
        if (submitted && rightAnswer.isCorrect()) {
            return R.drawable.ic_quiz_completed;
        }
        if (submitted && !rightAnswer.isCorrect() && rightSelected) {
            return R.drawable.ic_incorrect_answer;
        }
        return android.R.color.transparent;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public String getRightImageUrl() {
        return rightImageUrl;
    }

    public int getRightState() {
        return getAnswerState(rightAnswer, rightSelected);
    }

    public int getRightLabelVisibility() {
        return TextUtils.isEmpty(rightAnswer.getImageUrl()) ? View.GONE : View.VISIBLE;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyChange();
    }

    public void updateSelections(List<TriviaAnswer> selectedAnswers) {
        leftSelected = false;
        rightSelected = false;
        // Both flags are cleared first and then the whole list is scanned, so both sides can be
        // selected at once in multi-answer mode; matching uses equals, unlike the id comparison in
        // SingleColumnAnswerViewModel.
        for (TriviaAnswer selectedAnswer : selectedAnswers) {
            if (leftAnswer.equals(selectedAnswer)) {
                leftSelected = true;
            }
            if (rightAnswer.equals(selectedAnswer)) {
                rightSelected = true;
            }
        }
        notifyChange();
    }

    /**
     * Shared by both sides: after submission, correct answers show the correct state, a chosen
     * wrong answer shows the incorrect state and the rest show the neutral state, while before
     * submission selected answers show the selected state. This row uses getNeutralState where the
     * single-column row uses getDefaultState.
     */
    private int getAnswerState(TriviaAnswer answer, boolean selected) {
        if (submitted) {
            return answer.isCorrect() ? getCorrectState() : (selected && !answer.isCorrect() ? getIncorrectState() : getNeutralState());
        }
        return selected ? getSelectedState() : getNeutralState();
    }
}
