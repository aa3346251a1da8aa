/*
 * Holds the keys for the detail-page texts: the continue-playing header, the more-details labels,
 * the chevron descriptions and the see-all-games call to action. Each constant stores its key
 * once, and getKey returns it.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum DetailPageStrings {
  /**
   * This key differs from the landing page's CONTINUE_PLAYING_HEADER even though the two constants
   * share a name, so qualify them by enum type when both are in use.
   */
  CONTINUE_PLAYING_HEADER("com.solranex.universal_play.game_detail_page.continue_playing_swimlane.header"),
  MORE_DETAILS_HEADER("com.solranex.universal_play.details_page.more_details"),
  MORE_DETAILS_PARK("com.solranex.universal_play.details_page.park_title"),
  MORE_DETAILS_CATEGORY("com.solranex.universal_play.details_page.category_title"),
  MORE_DETAILS_MODE("com.solranex.universal_play.details_page.mode_title"),
  LEFT_CHEVRON_DESCRIPTION("com.solranex.universal_play.details_page.left_chevron.description"),
  RIGHT_CHEVRON_DESCRIPTION("com.solranex.universal_play.details_page.right_chevron.description"),
  CTA_SEE_ALL_GAMES("com.solranex.universal_play.details_page.cta.see_all_games");

  private final String key;

  DetailPageStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
