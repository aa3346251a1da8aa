package com.solranex.ridereservation.permissions

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CopyOnWriteArrayList

class PermissionsManager : PermissionsResultListener {
    companion object {
        private var sharedInstance: PermissionsManager? = null

        // API23 (Android Marshmallow) and up have runtime permissions
        private fun isMarshmallowOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

        /**
         * Checks every permission; always true before Android M.
         *
         * @param activity Activity associated with the context
         * @param permissions Permission or strings of permissions
         * @return true if already has permissions.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private fun allPermissionsGranted(activity: Activity, vararg permissions: String): Boolean {
            // Before M the loop is skipped. An empty permissions list also reaches true.
            if (isMarshmallowOrLater()) {
                for (permission in permissions) {
                    if (activity.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Checks for permissions.
         *
         * @param permission Permission or strings of permissions.
         * @param activity Activity associated with the context.
         * @return true if already has permission.
         */
        @SuppressLint("NewApi")
        fun hasPermissions(activity: Activity, vararg permission: String): Boolean {
            return allPermissionsGranted(activity, *permission)
        }

        val instance: PermissionsManager
            /**
             * The getter is synchronized so concurrent first calls create only one instance.
             */
            @Synchronized
            get() {
                if (sharedInstance == null) {
                    sharedInstance = PermissionsManager()
                }
                return sharedInstance ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.solranex.ridereservation.permissions.PermissionsManager")
            }
    }

    /**
     * List of permission subscribers.
     */
    private val callbacks = CopyOnWriteArrayList<PermissionsResultListener>()

    /**
     * Request permissions.
     *
     * @param activity Activity associated with the context.
     * @param permissions Permission or strings of permissions.
     * @param listener Permission listener that is notified of the result.
     */
    fun requestPermissions(activity: FragmentActivity?,
                           permissions: Array<String>?,
                           listener: PermissionsResultListener?) {
        // Any null argument returns without calling the listener.
        if (activity == null || permissions == null || listener == null) {
            return
        }

        // If the version is before Android M, report every permission as accepted
        if (!isMarshmallowOrLater()) {
            // Before Android M, permissions are granted at install time, so every requested
            // permission is reported as accepted.
            listener.onPermissionsResult(listOf(*permissions), ArrayList(), ArrayList())
            return
        }

        // Add permissions that need granting to a list and generate an array
        val permissionsToRequest = ArrayList<String>()
        for (permission in permissions) {
            if (!hasPermissions(activity, permission)) {
                permissionsToRequest.add(permission)
            }
        }
        val permissionsToRequestArray = permissionsToRequest.toTypedArray()
        if (permissionsToRequest.isEmpty()) {
            // Nothing to request, call onPermissionsResult()
            listener.onPermissionsResult(listOf(*permissions), ArrayList(), ArrayList())
        } else {
            // Add listener to a list of subscribers
            callbacks.addIfAbsent(listener)

            // Show request permissions fragment.
            val permissionsRequestFragment = PermissionsRequestFragment.newInstance(permissions)
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.add(permissionsRequestFragment, PermissionsRequestFragment.TAG)
            ft.commit()
            // commit() runs the transaction asynchronously, so the listener is set before the
            // fragment is attached and can deliver a result.
            permissionsRequestFragment.setResultListener(this)
        }
    }

    // Forwards the result to all subscribers
    override fun onPermissionsResult(accepted: List<String?>,
                                     denied: List<String?>,
                                     permanentDenied: List<String?>) {
        // CopyOnWriteArrayList iterates a snapshot, so a listener added during dispatch is not
        // called this round.
        for (listener in callbacks) {
            callbacks.remove(listener)
            listener.onPermissionsResult(
                accepted, denied, permanentDenied)
        }
    }
}
