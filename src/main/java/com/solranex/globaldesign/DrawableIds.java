/*
 * Holds two resource ids: a fixed literal and an animator id taken from R.
 */
package com.solranex.globaldesign;

public final class DrawableIds {
    public static final int DRAWABLE_ID = 2130837543;
    public static final int buttonStateListAnimator = R.animator.gds_button_state_list_animator;
}
