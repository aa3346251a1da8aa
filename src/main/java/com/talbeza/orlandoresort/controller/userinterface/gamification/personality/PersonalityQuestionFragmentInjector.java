/*
 * Assigns the package-private repository field of a PersonalityQuestionFragment, so injection code
 * outside the class can set it.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

public final class PersonalityQuestionFragmentInjector {
  public static void injectRepository(PersonalityQuestionFragment instance, GamificationRepository value) {
    instance.repository = value;
  }
}
