package com.solranex.ridereservation.utils

import android.content.Context
import android.net.Uri

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage

/**
 * This class provides logic to use ML kit to scan for barcodes from images.
 */
object BarcodeScanner {

    /**
     * Initiates barcode scan from a saved image given an image uri
     * @param context the context used to scan the image
     * @param uri the uri of the image to be scanned
     * @param successListener listener that is passed the [FirebaseVisionBarcode] once it is parsed
     * from an image
     * @param failureListener listener that is called if a [FirebaseVisionBarcode] not parsed
     */
    fun scanBarcodes(
        context: Context,
        uri: Uri,
        successListener: OnSuccessListener<List<FirebaseVisionBarcode>>,
        failureListener: OnFailureListener
    ) {

        // An image that cannot be read is reported as not found below
        val image: FirebaseVisionImage? = try {
            // Reading the file can throw, for example for a missing or unreadable uri. Any
            // exception here turns into a null image.
            FirebaseVisionImage.fromFilePath(context, uri)
        } catch (e: Exception) {
            null
        }

        // Only QR codes are requested, so barcodes in other formats are never reported to the
        // success listener.
        val options = FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(
            FirebaseVisionBarcode.FORMAT_QR_CODE
        ).build()

        // The failure listener is called right away on the calling thread. Detection results
        // arrive later through the task listeners.
        if (image == null) {
            failureListener.onFailure(Exception("No Image Found"))
        } else {
            val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options)

            // A readable image with no QR code gives an empty list to the success listener, not a
            // failure.
            detector.detectInImage(image)
                .addOnSuccessListener(successListener)
                .addOnFailureListener(failureListener)
        }
    }
}
