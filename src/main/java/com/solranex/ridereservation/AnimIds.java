package com.solranex.ridereservation;

/**
 * The slide animations of the reservation screens and fragments.
 */
public final class AnimIds {
    public static final int ENTER = R.anim.rr_slide_in_right;
    public static final int EXIT = R.anim.rr_slide_out_left;
    public static final int POP_ENTER = R.anim.rr_slide_in_left;
    public static final int POP_EXIT = R.anim.rr_slide_out_right;

    private AnimIds() {
    }
}
