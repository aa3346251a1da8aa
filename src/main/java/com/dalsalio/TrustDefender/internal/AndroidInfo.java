package com.dalsalio.TrustDefender.internal;

import android.os.Build;

/**
 * The platform level the checks run on, the levels that their platform calls need, and whether
 * the checks are switched on.
 */
final class AndroidInfo {

    private AndroidInfo() {
    }

    static final class PowerLevel {
        /** The API level of this device. */
        static final int level = Build.VERSION.SDK_INT;
    }

    static final class LevelThresholds {
        /** Location.isFromMockProvider came with API 18. */
        static final int minimumLevel = Build.VERSION_CODES.JELLY_BEAN_MR2;
        /** PowerManager.isInteractive came with API 20. */
        static final int minLevel = Build.VERSION_CODES.KITKAT_WATCH;
    }

    static final class Flags {
        private static volatile boolean enabled;

        /** True once the profiler has been set up with a context (see DeviceProfile.init). */
        static boolean isEnabled() {
            return enabled;
        }

        static void setEnabled(boolean value) {
            enabled = value;
        }
    }
}
