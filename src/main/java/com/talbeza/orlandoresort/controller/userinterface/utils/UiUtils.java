package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.talbeza.orlandoresort.config.AppConfig;

/**
 * Utility functions for common Android UI Actions (Toast, Device Size, Keyboard, etc.)
 */
public class UiUtils {

    /**
     * Show a "debug" toast... the toast will only appear if the {@link AppConfig}'s debug flag
     * is set to true.
     */
    public static void showDebugToast(Context context, String message, int duration) {
        if (AppConfig.isDebug()) {
            Toast toast = Toast.makeText(context, message, duration);
            toast.show();
        }
    }

    /**
     * Hide the current soft keyboard.
     */
    public static void hideKeyboard(Context context, View view) {
        // A null context or view does nothing.
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Convenience method for converting from dp to px
     */
    public static float dpToPx(float dp, Context context) {
        float result;
        // The scale is densityDpi / 160 (DENSITY_DEFAULT). For example, 10 dp at 480 dpi is 10 * 3
        // = 30 px. The float cast keeps fractional densities: 240 dpi gives 1.5, not 1.
        result = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return result;
    }

    public static void setMaxBrightness(final Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // This forces full brightness for this window only and leaves the system brightness
        // setting unchanged.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearBackStack(final FragmentManager fragmentManager) {
        for (int count = 0; count < fragmentManager.getBackStackEntryCount(); count++) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(count).getId(), 1);
        }
    }
}
