package com.solranex.ridereservation;

/**
 * The dark and light themes of this module's alert dialogs.
 */
public final class DialogThemes {
    public static final int dark = R.style.AlertDialogTheme;
    public static final int light = R.style.RRAlertDialogTheme_Light;

    private DialogThemes() {
    }
}
