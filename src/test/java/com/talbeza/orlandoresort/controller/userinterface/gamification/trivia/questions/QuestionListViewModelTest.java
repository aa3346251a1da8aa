package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameBackend;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaTheme;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A trivia question's rows and answer rules: one answer replaces the other on a single-answer
 * question, answers toggle on a multi-answer one, and once submitted the correct answer and a
 * wrong pick show their states.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionListViewModelTest {

    private static final GamificationTheme THEME = new GamificationTheme(new Gson().fromJson(GameBackend.THEME, TriviaTheme.class));

    private static TriviaQuestion question() {
        return new Gson().fromJson("{\"contentId\":\"q-1\",\"questionText\":\"Which?\",\"answers\":["
                + "{\"answerId\":\"a\",\"answerText\":\"A\",\"menuType\":\"Hero (2x1)\",\"isCorrect\":true},"
                + "{\"answerId\":\"b\",\"answerText\":\"B\",\"menuType\":\"Hero (2x1)\"},"
                + "{\"answerId\":\"c\",\"answerText\":\"C\",\"menuType\":\"Hero (2x1)\"}]}", TriviaQuestion.class);
    }

    private static final GamificationActionHandler HANDLER = new GamificationActionHandler() {
        @Override
        public void onAnswerSelected(TriviaAnswer answer) {
        }

        @Override
        public void onConfirmClicked() {
        }
    };

    private static SingleColumnAnswerViewModel row(QuestionListViewModel viewModel, int index) {
        return (SingleColumnAnswerViewModel) ((ItemAdapter) viewModel.getAdapter()).getItem(index);
    }

    @Test
    public void singleAnswersReplaceEachOtherAndTheResultShowsOnSubmit() {
        TriviaQuestion question = question();
        QuestionListViewModel viewModel = new QuestionListViewModel(HANDLER, question, THEME,
                "multiChoiceSingleAnswer", 375, 16, 16);
        assertEquals(4, viewModel.getAdapter().getItemCount());
        assertEquals(View.GONE, viewModel.getButtonVisibility());
        assertNull(viewModel.getSelectedAnswerLabels());

        viewModel.selectAnswer(question.getAnswers().get(1));
        viewModel.selectAnswer(question.getAnswers().get(2));
        assertEquals(Arrays.asList("c"), viewModel.getSelectedAnswerLabels());
        assertEquals(THEME.getHighlightColor(), row(viewModel, 3).getBorderColor());
        assertEquals(THEME.getAccentColor(), row(viewModel, 2).getBorderColor());

        viewModel.submit();
        assertTrue(viewModel.isSubmitted());
        assertEquals(THEME.getBorderColor(), row(viewModel, 1).getBorderColor());
        assertEquals(THEME.getStatusColor(), row(viewModel, 3).getBorderColor());
        assertEquals(THEME.getAccentColor(), row(viewModel, 2).getBorderColor());
    }

    @Test
    public void multipleAnswersToggle() {
        TriviaQuestion question = question();
        QuestionListViewModel viewModel = new QuestionListViewModel(HANDLER, question, THEME,
                "multiChoiceMultiAnswer", 375, 16, 16);
        assertEquals(View.VISIBLE, viewModel.getButtonVisibility());

        viewModel.selectAnswer(question.getAnswers().get(0));
        viewModel.selectAnswer(question.getAnswers().get(2));
        viewModel.selectAnswer(question.getAnswers().get(0));

        assertEquals(Arrays.asList("c"), viewModel.getSelectedAnswerLabels());
        assertTrue(viewModel.hasSelection());
        viewModel.selectAnswer(question.getAnswers().get(2));
        assertFalse(viewModel.hasSelection());
    }

    @Test
    public void anOddSquareAnswerGetsAFullWidthRow() {
        TriviaQuestion question = new Gson().fromJson("{\"contentId\":\"q-2\",\"questionText\":\"Which?\",\"answers\":["
                + "{\"answerId\":\"a\",\"answerText\":\"A\",\"menuType\":\"Square (1x1)\",\"isCorrect\":true},"
                + "{\"answerId\":\"b\",\"answerText\":\"B\",\"menuType\":\"Square (1x1)\"},"
                + "{\"answerId\":\"c\",\"answerText\":\"C\",\"menuType\":\"Square (1x1)\"}]}", TriviaQuestion.class);
        QuestionListViewModel viewModel = new QuestionListViewModel(HANDLER, question, THEME,
                "multiChoiceSingleAnswer", 375, 16, 16);

        assertEquals(3, viewModel.getAdapter().getItemCount());
        viewModel.selectAnswer(question.getAnswers().get(2));
        assertEquals(Arrays.asList("c"), viewModel.getSelectedAnswerLabels());
        assertEquals(THEME.getHighlightColor(), row(viewModel, 2).getBorderColor());
    }
}
