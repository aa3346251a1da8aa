/*
 * Provides the keys for the onboarding flow: a title and a description for each of three screens,
 * the next and done calls to action, and the dialog texts. Keys are fixed at construction and read
 * through getKey.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum OnboardingStrings {
  /**
   * The keys number the screens 1 to 3 in the order intro, auth, then sync. CTA_DONE maps to a
   * got_it key.
   */
  INTRO_PAGE_TITLE("com.solranex.universal_play.onboarding.screen_1.title"),
  AUTH_PAGE_TITLE("com.solranex.universal_play.onboarding.screen_2.title"),
  SYNC_PAGE_TITLE("com.solranex.universal_play.onboarding.screen_3.title"),
  INTRO_PAGE_DESCRIPTION("com.solranex.universal_play.onboarding.screen_1.description"),
  AUTH_PAGE_DESCRIPTION("com.solranex.universal_play.onboarding.screen_2.description"),
  SYNC_PAGE_DESCRIPTION("com.solranex.universal_play.onboarding.screen_3.description"),
  CTA_NEXT("com.solranex.universal_play.onboarding.cta.next"),
  CTA_DONE("com.solranex.universal_play.onboarding.cta.got_it"),
  DIALOG_DESCRIPTION("com.solranex.universal_play.onboarding.dialog.description"),
  CLOSE_DIALOG_CTA_DESCRIPTION("com.solranex.universal_play.onboarding.close_dialog_cta.description");

  private final String key;

  OnboardingStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
