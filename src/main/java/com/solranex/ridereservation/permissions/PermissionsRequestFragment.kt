package com.solranex.ridereservation.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Headless fragment that asks for runtime permissions and reports the answer to its listener as
 * granted, denied, and denied for good (the system will not ask again), then removes itself.
 */
class PermissionsRequestFragment : Fragment() {

    private var resultListener: PermissionsResultListener? = null

    fun setResultListener(listener: PermissionsResultListener) {
        resultListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val permissions = requireArguments().getStringArray(KEY_PERMISSIONS) ?: emptyArray()
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        val permanentlyDenied = ArrayList<String>()
        permissions.forEachIndexed { index, permission ->
            when {
                grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED -> granted.add(permission)
                shouldShowRequestPermissionRationale(permission) -> denied.add(permission)
                else -> permanentlyDenied.add(permission)
            }
        }
        resultListener?.onPermissionsResult(granted, denied, permanentlyDenied)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "PermissionsRequestFragment"
        private const val KEY_PERMISSIONS = "KEY_PERMISSIONS"
        private const val REQUEST_CODE = 7

        fun newInstance(permissions: Array<String>): PermissionsRequestFragment =
            PermissionsRequestFragment().apply {
                arguments = Bundle().apply { putStringArray(KEY_PERMISSIONS, permissions) }
            }
    }
}
