/*
 * Static holder for display metrics and size helpers. initialize must run first: it stores the
 * Application and passes its DisplayMetrics to initDisplayMetrics, which derives scale factors for
 * each axis and the physical diagonal in inches. width, height, the lock checks and
 * calculateAvailableSize all read this state. The size checks classify the device by diagonal, the
 * dip and ddp helpers convert through the scale factors, and getAvailableWidth/Height compute the
 * display size minus the status bar from an Activity on first use and cache it.
 */
package com.cynetor.vncoredata.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * Static information about the screen's display metrics.
 */
public class Screen {

    // Constants
    protected final static float m_ptlpi = 72;
    protected final static float m_xlpi = 160;
    protected final static float m_ylpi = 160;

    // Display metrics
    protected static DisplayMetrics m_DisplayMetrics = null;
    protected static float m_ScaleFactorX = 1;
    protected static float m_ScaleFactorY = 1;
    protected static boolean m_IsTablet = false;
    protected static double m_ScreenDiagonal = 0;
    protected static Application m_Context;

    /**
     * Set by the first successful calculateAvailableSize and never reset here, so later rotations
     * or window changes are not reflected.
     */
    private static Point availableSize;
    /**
     * Activity that calculateAvailableSize falls back to when the caller's context is not an
     * Activity. Callers must assign it.
     */
    public static Context uiContext;

    public static class Orientation {
        public static final int Unkown = 0;
        public static final int Portrait = 1;
        public static final int Landscape = 2;

        /**
         * Any other orientation value, such as ORIENTATION_UNDEFINED, gives Unkown. A null config
         * also gives Unkown, because its NullPointerException is swallowed.
         */
        public static int currentOrientaton(Configuration config) {
            try {
                switch (config.orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        return Screen.Orientation.Landscape;
                    case Configuration.ORIENTATION_PORTRAIT:
                        return Screen.Orientation.Portrait;
                }
            } catch (Exception ex) {

            }
            return Screen.Orientation.Unkown;
        }

        /**
         * Only an Activity's configuration is consulted. Any other Context, or null, gives Unkown.
         */
        public static int currentOrientaton(Context context) {
            try {
                Activity activity = null;
                if (context != null && context instanceof Activity)
                    activity = (Activity) context;
                if (activity != null)
                    return Screen.Orientation.currentOrientaton(activity.getResources().getConfiguration());
            } catch (Exception ex) {

            }
            return Screen.Orientation.Unkown;
        }

        public static boolean validOrientaton(int orientation) {
            return orientation == Screen.Orientation.Portrait
                    || orientation == Screen.Orientation.Landscape;
        }
    }

    /**
     * Example on a screen with 480 ydpi (scale 160/480): dipFromPoint turns 9 into round(9 * 160 /
     * 72) = 20, and ddpY turns 20 into round(20 / 0.333) = 60.
     */
    public static int ddpFromPoint(int pointSize) {
        return ddpY(dipFromPoint(pointSize));
    }

    /**
     * The inverse of dipX, dividing by the scale factor: at 480 xdpi, ddpX(10) = 30 and dipX(30) =
     * 10.
     */
    public static int ddpX(int dip) {
        return Math.round(dip / m_ScaleFactorX);
    }

    public static int ddpY(int dip) {
        return Math.round(dip / m_ScaleFactorY);
    }

    public static int dipFromPoint(int pointSize) {
        return Math.round(pointSize * m_xlpi / m_ptlpi);
    }

    public static int dipX(int dp) {
        return Math.round(dp * m_ScaleFactorX);
    }

    public static int dipY(int dp) {
        return Math.round(dp * m_ScaleFactorY);
    }

    /**
     * Returns 0 when no Activity was available. The next call then tries the calculation again.
     */
    public static int getAvailableHeight(Context context) {
        if (availableSize == null)
            calculateAvailableSize(context);
        return availableSize != null ? availableSize.y : 0;
    }

    public static int getAvailableWidth(Context context) {
        if (availableSize == null)
            calculateAvailableSize(context);
        return availableSize != null ? availableSize.x : 0;
    }

    private static int getStatusBarHeight(Resources resources) {
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the height
        // at 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static int height() {
        return m_DisplayMetrics.heightPixels;
    }

    /**
     * Initialize the display metrics with the given display metrics.
     *
     * @param dm The display metrics to use
     */
    public static void initDisplayMetrics(DisplayMetrics dm) {
        m_DisplayMetrics = dm;
        // A density of zero or less gives a scale of 1 and a zero extent on that axis. With both
        // axes unknown, the diagonal is 0, so the device counts as small and as a phone.
        m_ScaleFactorX = (0 < dm.xdpi) ? m_xlpi / dm.xdpi : 1;
        m_ScaleFactorY = (0 < dm.ydpi) ? m_ylpi / dm.ydpi : 1;

        float width = (0 < dm.xdpi) ? dm.widthPixels / dm.xdpi : 0;
        float height = (0 < dm.ydpi) ? dm.heightPixels / dm.ydpi : 0;
        // Example: 1080 x 1920 pixels at 480 dpi on both axes is 2.25 by 4 inches, a diagonal of
        // about 4.59, so isMedium is true and isTablet is false.
        m_ScreenDiagonal = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        // The tablet threshold is above isLarge's 5.0, so a 5.5-inch screen counts as large yet is
        // still a phone.
        m_IsTablet = m_ScreenDiagonal >= 6.0;
    }

    /**
     * Initialize screen class with given context.
     *
     * @param context The context to initialize Screen class
     */
    public static void initialize(Application context) {
        m_Context = context;
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        initDisplayMetrics(dm);
    }

    public static boolean isLarge() {
        return m_ScreenDiagonal > 5.0;
    }

    @SuppressLint("NewApi")
    public static boolean isLocked() {
        PowerManager powerManager = (PowerManager) m_Context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isInteractive();
    }

    public static boolean isMedium() {
        return m_ScreenDiagonal > 4.0 && m_ScreenDiagonal <= 5.0;
    }

    public static boolean isPhone() {
        return !m_IsTablet;
    }

    public static boolean isSmall() {
        return m_ScreenDiagonal <= 4.0;
    }

    public static boolean isTablet() {
        return m_IsTablet;
    }

    @SuppressLint("NewApi")
    public static boolean isUnlocked() {
        PowerManager powerManager = (PowerManager) m_Context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }

    public static int maxSide() {
        return Math.max(width(), height());
    }

    @SuppressWarnings("deprecation")
    private static void calculateAvailableSize(Context context) {
        Activity activity = null;
        if (context != null && context instanceof Activity)
            activity = (Activity) context;
        // The caller's context is tried first, then uiContext. If neither is an Activity,
        // availableSize stays null.
        if (activity == null) {
            if (uiContext != null && uiContext instanceof Activity)
                activity = (Activity) uiContext;
        }
        if (activity == null)
            return;
        Rect visibleFrame = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The top of the visible frame is used as the status bar height. When it is zero or less,
        // the system dimension is used instead.
        int statusBarHeight = visibleFrame.top;
        if (statusBarHeight <= 0)
            statusBarHeight = getStatusBarHeight(activity.getResources());
        // Reads m_Context, so initialize must already have run.
        WindowManager windowManager = (WindowManager) m_Context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        availableSize = new Point();
        // Display.getSize does not exist before API 13, so older versions use getWidth and
        // getHeight. Example: a 1080 x 1920 display with a 63-pixel status bar gives 1080 x 1857.
        if (Build.VERSION.SDK_INT < 13) {
            int width = display.getWidth();
            int height = display.getHeight();
            availableSize.x = width;
            availableSize.y = height - statusBarHeight;
        } else {
            display.getSize(availableSize);
            availableSize.y = availableSize.y - statusBarHeight;
        }
    }

    public static int minSide() {
        return Math.min(width(), height());
    }

    public static int width() {
        return m_DisplayMetrics.widthPixels;
    }
}
