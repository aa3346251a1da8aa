package com.dalsalio.TrustDefender.internal;

import android.content.Context;

/**
 * The application environment the checks look at.
 */
final class Environment2 {

    private Environment2() {
    }

    /**
     * The context the checks were given.
     */
    static final class Context2 {
        final Context context;

        Context2(Context context) {
            this.context = context;
        }
    }

    /**
     * The path of the installed application package, or null without one.
     */
    static String getSourceDir(Context2 context) {
        if (context == null || context.context == null || context.context.getApplicationInfo() == null) {
            return null;
        }
        return context.context.getApplicationInfo().sourceDir;
    }
}
