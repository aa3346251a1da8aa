/*
 * Package-private helpers that OnBoardingPageFactory uses to compose the spoken description of a
 * page and to wrap call-to-action strings in OnboardingSlide and OnboardingOption models.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.factory;

import com.talbeza.orlandoresort.model.onboarding.OnboardingOption;
import com.talbeza.orlandoresort.model.onboarding.OnboardingSlide;

import java.util.ArrayList;
import java.util.List;

public final class OnBoardingPageUtils {

    /**
     * Joins four lines with "\n". For example, describePage(2, 3, "T", "A", "M") returns "Page 2
     * of 3\nT\nA\nM". A null string argument is appended as the text "null" by StringBuilder.
     */
    static String describePage(int index, int total, String voiceOverTitle, String imageString, String voiceOverMessageString) {
        StringBuilder builder = new StringBuilder();
        builder.append("Page ")
                .append(index)
                .append(" of ")
                .append(total)
                .append("\n")
                .append(voiceOverTitle)
                .append("\n")
                .append(imageString)
                .append("\n")
                .append(voiceOverMessageString);

        return builder.toString();
    }

    static OnboardingSlide createCallToAction(String title, String voiceOverTitle, int actionType) {
        return new OnboardingSlide(title, voiceOverTitle, actionType);
    }

    /**
     * Wraps one option in a new ArrayList of capacity 1, the footer shape used by every create
     * branch except type 10.
     */
    static List<OnboardingOption> createActionList(String title, String voiceOverTitle, int actionType) {
        List<OnboardingOption> results = new ArrayList<>(1);
        results.add(new OnboardingOption(title, voiceOverTitle, actionType));
        return results;
    }
}
