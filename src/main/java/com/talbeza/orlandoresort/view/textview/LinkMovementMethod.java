package com.talbeza.orlandoresort.view.textview;

import android.text.method.MovementMethod;

/**
 * The movement method of texts holding links: a tap on a link opens it (the platform's link
 * movement), one shared instance.
 */
public class LinkMovementMethod extends android.text.method.LinkMovementMethod {

    private static LinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementMethod();
        }
        return instance;
    }
}
