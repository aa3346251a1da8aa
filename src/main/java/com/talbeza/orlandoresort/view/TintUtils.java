package com.talbeza.orlandoresort.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints drawables and the icons of a menu.
 */
public final class TintUtils {

    private TintUtils() {
    }

    /**
     * Returns a tinted copy of the drawable (the original stays as it was), or null for null.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * Tints the icon of each item of the menu with the theme's colorControlNormal; items without
     * an icon are left as they are.
     */
    public static void tintAllMenuItems(Menu menu, Context context) {
        if (menu == null || context == null) {
            return;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, value, true)) {
            return;
        }
        int color = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.setIcon(tintDrawable(item.getIcon(), color));
            }
        }
    }
}
