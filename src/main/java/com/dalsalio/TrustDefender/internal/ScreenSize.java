/*
 * Reads the screen width and height of the default display, calling Display methods that are
 * looked up by reflection and trying newer ones before older ones. The static block resolves the
 * methods once. The constructor gets the default display from the window service and stores the
 * getRealSize result in size when both of its sides are non-zero. getWidth and getHeight return
 * that stored size if there is one. Otherwise they try raw size, then getSize, then the plain
 * getWidth/getHeight, and return 0 when no display was obtained.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

class ScreenSize extends ReflectionUtil {

    private static final String logTag = Logger.getTag(ScreenSize.class);

    private static final Class<?> pointClass = findClass(ReflectionUtil.KnownClassName.POINT);
    private static final Class<?> windowManagerClass = findClass(ReflectionUtil.KnownClassName.WINDOW_MANAGER);

    private static final Method widthMethod = findMethod(Display.class, "getWidth");
    private static final Method heightMethod = findMethod(Display.class, "getHeight");

    private static final Method getDefaultDisplayMethod = findMethod(windowManagerClass, "getDefaultDisplay");
    /**
     * Set only in the static block, and only when pointClass was found.
     */
    private static Method getSizeMethod;

    private static Method getRealSizeMethod;

    private static Method getRawWidthMethod;
    private static Method getRawHeightMethod;

    private Display display;

    // Real screen size, when it could be read up front
    private Point size;

    static {
        // Without the Point class, all four lookups are set to null, even the raw ones that take
        // no Point, so the getters can only fall back to widthMethod and heightMethod.
        if (pointClass != null) {
            getSizeMethod = findMethod(Display.class, "getSize", Point.class);

            getRealSizeMethod = findMethod(Display.class, "getRealSize", Point.class);

            getRawWidthMethod = findMethod(Display.class, "getRawWidth");
            getRawHeightMethod = findMethod(Display.class, "getRawHeight");

        } else {
            getRawHeightMethod = null;
            getRawWidthMethod = null;
            getRealSizeMethod = null;
            getSizeMethod = null;
        }
    }

    ScreenSize(Environment2.Context2 context) {

        // If getDefaultDisplay was not resolved, display stays null and both getters return 0.
        if (getDefaultDisplayMethod != null) {

            try {
                Object displayObject = context.context.getSystemService(Context.WINDOW_SERVICE);

                if (displayObject != null && displayObject instanceof WindowManager) {
                    WindowManager windowManager = (WindowManager) displayObject;
                    display = windowManager.getDefaultDisplay();
                }
            } catch (SecurityException e) {
                // do nothing
            } catch (Exception e) {
                // Display stays null here too, so both getters return 0.
                Logger.error(logTag, e.toString());
            }
        }

        Point tempSize = null;
        if (pointClass != null && getRealSizeMethod != null) {
            Point point = new Point();
            invoke(display, getRealSizeMethod, point);
            // A point with a zero side, such as (1080, 0), is not stored, so the getters fall back
            // to their other methods.
            if (point.x != 0 && point.y != 0) {
                tempSize = point;
            }
        }

        size = tempSize;
    }

    final int getWidth() {
        if (display == null) {
            return 0;
        }

        if (size != null) {
            return size.x;
        }

        int width = 0;

        // A null or 0 raw width falls through to the next method.
        if (getRawWidthMethod != null) {
            Integer r = (Integer) invoke(display, getRawWidthMethod);
            if (r != null) {
                width = r;
            }
        }

        if (width != 0) {
            return width;
        }

        // The getSize result is returned even when it is 0, so widthMethod is used only when
        // getSize could not be found.
        if (getSizeMethod != null) {
            Point point = new Point();
            invoke(display, getSizeMethod, point);
            return point.x;
        }

        if (widthMethod != null) {
            Integer r = (Integer) invoke(display, widthMethod);
            if (r != null) {
                return r;
            }
        }

        // Reached only when the display exists and every method that was found gave no value.
        return 0;
    }

    /**
     * Follows the same order as getWidth, using the y coordinate and the height methods.
     */
    final int getHeight() {
        if (display == null) {
            return 0;
        }

        if (size != null) {
            return size.y;
        }

        int height = 0;

        if (getRawHeightMethod != null) {
            Integer r = (Integer) invoke(display, getRawHeightMethod);
            if (r != null) {
                height = r;
            }
        }

        if (height != 0) {
            return height;
        }

        if (getSizeMethod != null) {
            Point point = new Point();
            invoke(display, getSizeMethod, point);
            return point.y;
        }

        if (heightMethod != null) {
            Integer r = (Integer) invoke(display, heightMethod);
            if (r != null) {
                return r;
            }
        }

        return 0;
    }
}
