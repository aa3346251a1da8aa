/*
 * Lists the keys for the landing-page texts: empty-state messages, game card calls to action with
 * their content descriptions, the app bar and list titles, the auth card and the tour call to
 * action. Each constant keeps its key in a final field that getKey reads.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum LandingPageStrings {
  /**
   * The two empty-state keys use a gamehub dashboard prefix, not the universal_play prefix that
   * most constants here use.
   */
  NO_GAMES_TITLE("com.solranex.gamehub.dashboard.games.empty.title"),
  NO_GAMES_DESCRIPTION("com.solranex.gamehub.dashboard.games.empty.description"),
  GAME_CARD_CTA_PLAY("com.solranex.universal_play.landing_page.game_card.cta.play"),
  GAME_CARD_CTA_PLAY_CONTENT_DESCRIPTION("com.solranex.universal_play.landing_page.game_card.cta.play.content_description"),
  GAME_CARD_CTA_SEE_MORE("com.solranex.universal_play.landing_page.game_card.cta.see_more"),
  GAME_CARD_CTA_SEE_MORE_CONTENT_DESCRIPTION("com.solranex.universal_play.landing_page.game_card.cta.see_more.content_description"),
  APP_BAR_TITLE("com.solranex.universal_play.landing_page.app_bar.title"),
  CONTINUE_PLAYING_HEADER("com.solranex.universal_play.landing_page.continue_playing_swimlane.header"),
  GAMES_LIST_TITLE("com.solranex.universal_play.landing_page.games_list_title"),
  /**
   * The two auth card call-to-action keys point into the profile unauthenticated-dashboard
   * namespace, unlike the auth card header and body below.
   */
  AUTH_CARD_CTA_START("com.solranex.profile.unauthenticated_dashboard.card_primary_cta"),
  AUTH_CARD_CTA_END("com.solranex.profile.unauthenticated_dashboard.card_tertiary_cta"),
  AUTH_CARD_HEADER("com.solranex.universal_play.landing_page.authentication_card.header"),
  AUTH_CARD_BODY("com.solranex.universal_play.landing_page.authentication_card.details"),
  ONBOARDING_CTA("com.solranex.universal_play.landing_page.cta.take_tour");

  private final String key;

  LandingPageStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
