package com.solranex.ridereservation.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.solranex.ridereservation.localizationkeys.ImportKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.permissions.PermissionsManager
import com.solranex.ridereservation.permissions.PermissionsResultListener
import com.solranex.ridereservation.utils.BarcodeScanner
import com.solranex.ridereservation.utils.DialogHelper
import java.lang.ref.WeakReference

/**
 * Base generic Activity for the RideReservation. This activity will
 * provide implemented handlers for the storage permission and for scanning
 * a qr code from a picked image.
 */
abstract class PermissionActivity : BaseActivity(), PermissionsResultListener {

    companion object {
        /** Request code used when picking an image. */
        private const val PICK_IMAGE = 100
    }

    /**
     * Listener provided to handle the qr code scan result.
     */
    abstract val successListener: OnSuccessListener<List<com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode>>

    /**
     * Default failure listener that handles the failure to scan qr code. This will present a dialog
     * that will notify the user that a qr code was not detected.
     */
    open val failureListener: OnFailureListener = OnFailureListener {
        // The listener is created with the activity, but these contentProvider lookups run only
        // when it fires, by which time onCreate has injected the fields.
        DialogHelper
                .showDialog(
                        weakContext = WeakReference<Context>(this),
                        title = contentProvider.format(ImportKeys.NO_QRCODE.key),
                        message = contentProvider.format(ImportKeys.NO_QRCODE_DESCRIPTION.key),
                        negativeButtonText = contentProvider.format(RideReservationKeys.DISMISS.key))
    }

    /**
     * Implemented by subclasses to scan barcodes, delivering the results to [listener].
     */
    abstract fun startBarcodeScan(listener: OnSuccessListener<List<com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode>>)

    /**
     * Starts the image picker for the user to select an image.
     */
    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // If no app handles ACTION_GET_CONTENT, startActivityForResult throws, so a toast is shown
        // instead.
        try {
            startActivityForResult(intent, PICK_IMAGE)
        } catch (e: Exception) {
            Toast.makeText(this, contentProvider.format(ImportKeys.IMAGE_PICKER_UNAVAILABLE.key), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requests the runtime permission to access the device storage.
     */
    fun requestStoragePermission() {
        // Both paths end in openImagePicker, directly here or through onPermissionsResult once the
        // permission is granted.
        if (!hasStoragePermission()) {
            PermissionsManager.instance.requestPermissions(this, arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE), this)
        } else {
            // Permission already granted, so open the image picker.
            openImagePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and results for other request codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            val uri = data?.data
            if (uri != null) {
                BarcodeScanner.scanBarcodes(this, uri, successListener, failureListener)
            } else {
                // A successful result that carries no URI is reported as a scan failure, so the
                // user sees the same no-QR-code dialog.
                failureListener.onFailure(Exception())
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPermissionsResult(accepted: List<String>, denied: List<String>, permanentDenied: List<String>) {
        // A plain denial does nothing, so the user can be asked again. A permanent denial shows
        // the settings snackbar, since the system will no longer prompt.
        if (accepted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openImagePicker()
        } else if (permanentDenied.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSnackbar(contentProvider.format(RideReservationKeys.STORAGE_DENY.key))
        }
    }

    /**
     * Check if we have permission to read from storage.
     * @return boolean true if user has granted permission from the user.
     */
    private fun hasStoragePermission(): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
