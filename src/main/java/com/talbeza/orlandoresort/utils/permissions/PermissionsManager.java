/*
 * Checks and requests runtime permissions for an activity and fans the answers out to registered
 * listeners. requestPermissions answers at once when the platform predates runtime permissions or
 * every permission is already held. Otherwise it registers the caller, adds a PermissionFragment
 * for the full list and makes itself that fragment's callback. The fragment's result returns
 * through onPermissionsResult and goes to every registered listener.
 */
package com.talbeza.orlandoresort.utils.permissions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PermissionsManager implements PermissionsCallback {

    private static PermissionsManager instance;

    /**
     * Listeners stay registered until removeCallback; the copy-on-write list lets a listener
     * remove itself while onPermissionsResult is iterating.
     */
    private CopyOnWriteArrayList<PermissionsCallback> callbacks;

    public PermissionsManager() {

        callbacks = new CopyOnWriteArrayList<>();
    }

    public static boolean hasPermissions(Context context, String... permissions) {

        // Below API 23 permissions are granted at install time, so every check passes; an empty
        // permission list also returns true.
        if (isRuntimePermissionSupported()) {

            int length = permissions.length;
            for (int i = 0; i < length; i++) {

                if (androidx.core.content.ContextCompat.checkSelfPermission(context,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {

                    return false;
                }
            }
        }
        return true;
    }

    public static synchronized PermissionsManager getInstance() {

        if (instance == null) {

            instance = new PermissionsManager();
        }
        return instance;
    }

    private static boolean isRuntimePermissionSupported() {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @SuppressLint("NewApi")
    public static boolean hasActivityPermissions(Activity activity, String... permissions) {

        return hasPermissions(activity, permissions);
    }

    public void requestPermissions(FragmentActivity activity, String[] permissionList,
            PermissionsCallback callback) {

        // Any null argument makes the call a silent no-op, and no callback ever fires.
        if (activity == null || permissionList == null || callback == null) {

            return;
        }

        if (!isRuntimePermissionSupported()) {

            List<String> grantedList = Arrays.asList(permissionList);
            List<String> deniedList = new ArrayList<>();
            List<String> refusedList = new ArrayList<>();

            callback.onPermissionsResult(grantedList, deniedList, refusedList);
            return;
        }

        List<String> deniedList = new ArrayList<>();

        for (String permission : permissionList) {

            if (!hasActivityPermissions(activity, permission)) {

                deniedList.add(permission);
            }
        }

        int deniedLength = deniedList.size();
        String[] deniedArray = new String[deniedLength];
        deniedList.toArray(deniedArray);

        if (deniedLength == 0) {

            List<String> grantedList = Arrays.asList(permissionList);
            deniedList = new ArrayList<>();
            List<String> refusedList = new ArrayList<>();

            callback.onPermissionsResult(grantedList, deniedList, refusedList);
            return;
        }
        // addIfAbsent keeps one entry per listener even when it requests again before removing
        // itself.
        callbacks.addIfAbsent(callback);

        PermissionFragment fragment = PermissionFragment.newInstance(permissionList);
        // The commit is scheduled and the fragment only requests once attached, so setting the
        // callback right after still precedes any result.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionsFragment").commit();
        fragment.setCallback(this);
    }

    public void removeCallback(PermissionsCallback callback) {

        callbacks.remove(callback);
    }

    @Override
    public void onPermissionsResult(List<String> grantedList, List<String> deniedList,
            List<String> refusedList) {

        // Every registered listener gets this result, including ones added by earlier requests
        // that were never removed.
        for (PermissionsCallback callback : callbacks) {

            callback.onPermissionsResult(grantedList, deniedList, refusedList);
        }
    }
}
