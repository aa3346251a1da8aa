package com.solranex.core;

/**
 * The data-binding variable and property ids that this package's adapters and bindings use. Every
 * item layout takes its item under ITEM and its listener under LISTENER, the ids that the app's
 * bindings give their item and listener variables.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int LISTENER = 147;
    public static final int ITEM = 283;
    public static final int listener = LISTENER;
    public static final int viewModel = ITEM;
    public static final int title = 1296;

    private BindingIds() {
    }
}
