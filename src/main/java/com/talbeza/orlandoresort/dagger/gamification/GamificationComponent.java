/*
 * Declares one injection entry point per gamification screen: each method takes an activity or
 * fragment instance and supplies its dependencies. No state is shared between the methods. Each
 * call must happen before the passed object reads any value that injection fills. The parameter
 * type, not the method name, decides which screen a method serves.
 */
package com.talbeza.orlandoresort.dagger.gamification;

import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizResultActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.AliasFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragment;

public interface GamificationComponent {

    void injectGameMenuActivity(GameMenuActivity gameMenuActivity);

    void injectGameNotificationsActivity(GameNotificationsActivity gameNotificationsActivity);

    void injectTriviaHomeActivity(TriviaHomeActivity triviaHomeActivity);

    /**
     * This is the only method here that takes an AliasFragment, so callers injecting that fragment
     * must use it.
     */
    void injectTriviaQuestionActivity(AliasFragment aliasFragment);

    void injectTriviaQuestionsFragment(SingleAnswerQuestionFragment singleAnswerQuestionFragment);

    /**
     * Takes a PersonalityQuestionFragment, not an activity, so fragments of that type are injected
     * through this method.
     */
    void injectPersonalityQuizActivity(PersonalityQuestionFragment personalityQuestionFragment);

    void injectPersonalityQuizResultActivity(PersonalityQuizResultActivity personalityQuizResultActivity);

    /**
     * Accepts a GamificationBaseActivity; a subclass instance passed here is injected only for
     * what the base type declares.
     */
    void injectGameBaseFragment(GamificationBaseActivity gamificationBaseActivity);

    void injectInteractiveDetailFragment(UniversalPlayFragment universalPlayFragment);
}
