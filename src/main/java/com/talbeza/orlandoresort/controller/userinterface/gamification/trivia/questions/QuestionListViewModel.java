/*
 * Drives the list for one trivia question. The constructor fills an ItemAdapter with a
 * QuestionHeaderViewModel followed by answer rows, and the model then keeps the chosen answers and
 * the submitted flag. Taps reach selectAnswer, which either replaces or toggles the selection
 * depending on the answer type, and refreshSelections pushes the new list to every answer row.
 * submit marks each row as submitted so it shows right and wrong states, then refreshes this model
 * so the button text changes to the next-question string.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaQuestion;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class QuestionListViewModel extends BaseItemViewModel {

    private final GamificationTheme helper;
    private final GamificationActionHandler listener;
    /**
     * Replaced with a fresh list on each single-answer selection and changed in place on each
     * multi-answer toggle.
     */
    private List<TriviaAnswer> selectedAnswers;
    private final ItemAdapter adapter;
    private boolean submitted = false;
    private int width;
    private int leftMargin;
    private int rightMargin;
    private final String answerType;

    QuestionListViewModel(GamificationActionHandler listener, TriviaQuestion quizQuestion,
                          GamificationTheme helper, String answerType, int width, int leftMargin, int rightMargin) {
        super(helper);
        this.selectedAnswers = new ArrayList<>();
        this.helper = helper;
        this.listener = listener;
        this.width = width;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.answerType = answerType;
        adapter = new ItemAdapter(listener);
        buildItems(quizQuestion);
    }

    private void addQuestionItems(TriviaQuestion quizQuestion) {
        List<TriviaAnswer> answers = quizQuestion.getAnswers();
        if (answers != null && answers.size() > 0) {
            // The layout for all answers is chosen from the first answer's menu type alone; a type
            // other than the two matched below adds no answer rows, which leaves only the header.
            String itemType = answers.get(0).getMenuType();
            if ("Square (1x1)".equals(itemType)) {
                // Square answers are laid out two per row
                for (int i = 0; i < answers.size(); i = i + 2) {
                    TriviaAnswer leftAnswer = answers.get(i);
                    // A last answer without a partner gets a full-width row
                    if (i + 1 == answers.size()) {
                        adapter.addItem(new SingleColumnAnswerViewModel(leftAnswer, helper, width, this.leftMargin, this.rightMargin));
                        break;
                    }
                    // This point is reached only when a partner exists, so i + 1 is in range; five
                    // square answers yield rows (1,2) and (3,4), and the break above gives answer
                    // 5 its own row.
                    TriviaAnswer rightAnswer = answers.get(i + 1);
                    TwoColumnAnswerViewModel question = new TwoColumnAnswerViewModel(
                            leftAnswer,
                            rightAnswer,
                            helper,
                            width,
                            this.leftMargin,
                            this.rightMargin
                    );
                    adapter.addItem(question);
                }
            } else if ("Hero (2x1)".equals(itemType)) {
                // Each hero answer gets its own full-width row, in list order.
                for (TriviaAnswer answer : quizQuestion.getAnswers()) {
                    SingleColumnAnswerViewModel item = new SingleColumnAnswerViewModel(
                            answer,
                            helper,
                            width,
                            this.leftMargin,
                            this.rightMargin
                    );
                    adapter.addItem(item);
                }
            }
        }
    }

    private void addHeader(TriviaQuestion activity) {
        QuestionHeaderViewModel header = new QuestionHeaderViewModel(
                activity,
                helper,
                width,
                leftMargin,
                rightMargin
        );
        adapter.addItem(header);
    }

    private void toggleAnswer(TriviaAnswer answer) {

        // When nothing is selected yet, the search is skipped and the answer is simply added.
        if (selectedAnswers.size() == 0) {
            selectedAnswers.add(answer);
            refreshSelections();
            return;
        }
        int index = -1;
        for (int i = 0; i < selectedAnswers.size(); i++) {
            TriviaAnswer singleAnswer = selectedAnswers.get(i);
            // Matching uses TriviaAnswer.equals, so tapping a chosen answer removes it and tapping
            // any other adds it: with [A, B] selected, tapping A leaves [B], and tapping C next
            // gives [B, C].
            if (singleAnswer.equals(answer)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            selectedAnswers.remove(index);
        } else {
            selectedAnswers.add(answer);
        }
        refreshSelections();
    }

    private void buildItems(TriviaQuestion activity) {
        addHeader(activity);
        addQuestionItems(activity);
    }

    private void refreshSelections() {
        // The header is neither answer type and is skipped; each answer row works out its own
        // selected flag from the full list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof TwoColumnAnswerViewModel) {
                ((TwoColumnAnswerViewModel) item).updateSelections(selectedAnswers);
            } else if (item instanceof SingleColumnAnswerViewModel) {
                ((SingleColumnAnswerViewModel) item).updateSelection(selectedAnswers);
            }
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public String getButtonText(Context context) {
        return context.getResources().getString(submitted ? R.string.next_question : R.string.confirm_answer);
    }

    public int getButtonVisibility() {
        // The confirm button shows only for the multiChoiceMultiAnswer type, and answerType must
        // be non-null or equals throws.
        return answerType.equals("multiChoiceMultiAnswer") ? View.VISIBLE : View.GONE;
    }

    List<String> getSelectedAnswerLabels() {
        // Returns each selected answer's id in selection order, or null rather than an empty list
        // when nothing is chosen; the fragment's submitAnswers relies on that null to skip
        // sending.
        if (selectedAnswers == null || selectedAnswers.size() == 0) return null;
        List<String> results = new ArrayList<>();
        for (TriviaAnswer answer : selectedAnswers) {
            results.add(answer.getAnswerId());
        }
        return results;
    }

    boolean hasSelection() {
        return selectedAnswers != null && selectedAnswers.size() > 0;
    }

    boolean isSubmitted() {
        return submitted;
    }

    public void onConfirmClick() {
        listener.onConfirmClicked();
    }

    void selectAnswer(TriviaAnswer answer) {
        // Single-answer questions replace the whole selection with the tapped answer, multi-answer
        // questions toggle it, and any other type leaves the selection unchanged.
        if (answerType.equals("multiChoiceSingleAnswer")) {
            selectedAnswers = new ArrayList<>();
            selectedAnswers.add(answer);
            refreshSelections();
        } else if (answerType.equals("multiChoiceMultiAnswer")) {
            toggleAnswer(answer);
        }
    }

    void submit() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof TwoColumnAnswerViewModel) {
                ((TwoColumnAnswerViewModel) item).setSubmitted(true);
            } else if (item instanceof SingleColumnAnswerViewModel) {
                ((SingleColumnAnswerViewModel) item).setSubmitted(true);
            }
        }
        submitted = true;
        // notifyChange refreshes every bound property, so getButtonText re-reads submitted and
        // switches to next_question.
        notifyChange();
    }
}
