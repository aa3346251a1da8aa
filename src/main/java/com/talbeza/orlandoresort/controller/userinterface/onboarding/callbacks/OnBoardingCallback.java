/*
 * Declares a single callback with no arguments and no result, run through invoke().
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.callbacks;

public interface OnBoardingCallback {

    void invoke();
}
