/*
 * Starts the activity for a gamification component. openComponent checks that an id and a type are
 * present, picks one of four activity intents by the type string and starts it from the given
 * context. openShowQuiz starts the show-quiz activity directly. Missing or unknown input only logs
 * a debug line and returns, so nothing is started and no error reaches the caller.
 */
package com.talbeza.orlandoresort.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.messages.MessageCenterActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.ShowQuizActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivity;

import timber.log.Timber;

public final class GamificationNavigator {

    /**
     * Package-private, so instances come from GamificationNavigatorFactory.
     */
    GamificationNavigator() {
    }

    /**
     * Open the screen of a component based on its type
     * @param context the current context
     * @param nextComponentId the id of the component to open
     * @param nextComponentType the type of the component to open
     * @param thisComponentId the id of the current component
     */
    public void openComponent(Context context, String nextComponentId, String nextComponentType, String thisComponentId) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so this guard also
        // keeps the string switch below from throwing NullPointerException on a null type.
        if(TextUtils.isEmpty(nextComponentId) || TextUtils.isEmpty(nextComponentType)) {
            Timber.d("No Component ID or Type Found. Unable to start next activity");
            return;
        }

        // Matching is exact and case-sensitive. For example, "messageCenter" opens the message
        // center, while "MessageCenter" falls to default and nothing starts.
        switch(nextComponentType) {
            case "messageCenter":  //Message Center
                openMessageCenter(context, nextComponentId);
                break;
            case "ixpTriviaMenu":  //IXP trivia home
                openTriviaHome(context, nextComponentId);
                break;
            case "ixpMenu":  //IXP Game Menu
                // This is the only branch that uses thisComponentId, which is passed on as the
                // home component id.
                openGameMenu(context, nextComponentId, thisComponentId);
                break;
            case "personalityQuiz":  //Personality Quiz
                openPersonalityQuiz(context, nextComponentId);
                break;
            default:
                Timber.d("Type of %s not found, returning", nextComponentType);
                break;
        }
    }
    public void openShowQuiz(Context context, String triviaComponent, String triviaData) {
        // There is no empty-input check here, unlike openComponent, so the arguments go straight
        // into the intent.
        context.startActivity(ShowQuizActivity.createIntent(context, triviaComponent, triviaData));
    }

    private void openGameMenu(Context context, String componentId, String homeComponentId) {
        // The boolean passed to the intent is whether the launching context is a DetailActivity.
        Intent gameMenuIntent = GameMenuActivity.createIntent(context, componentId, context instanceof DetailActivity, homeComponentId);
        context.startActivity(gameMenuIntent);
    }

    private void openTriviaHome(Context context, String componentId) {
        context.startActivity(TriviaHomeActivity.newIntent(context, componentId));
    }

    private void openMessageCenter(Context context, String componentId) {
        Intent messageCenterActivity = MessageCenterActivity.createIntent(context, componentId);
        context.startActivity(messageCenterActivity);
    }

    private void openPersonalityQuiz(Context context, String componentId) {
        context.startActivity(PersonalityQuizActivity.getStartIntent(context, componentId));
    }

}
