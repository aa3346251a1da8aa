/*
 * Runs the add-rider screen, which validates a rider's QR ticket either by live camera scanning or
 * by importing a barcode through the host activity. An activity-scoped AddRiderViewModel holds the
 * flow type and posts RiderState events. The observer passes each event to handleStateComplete,
 * which updates the bound AddRiderScreenViewModel and sometimes posts the next state, so Idle
 * leads to Loading and then to scanning or a permission request. In the scan flow, a detected QR
 * code triggers a photo capture, which is saved to the cache directory, rotated and shown, while
 * the code itself goes to the view model for lookup. Lifecycle callbacks stop the camera preview
 * on pause and release the camera, the shutter sound and the saved photo on destroy.
 */
package com.solranex.ridereservation.ui.addriders.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioManager
import android.media.MediaActionSound
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.CameraSource.PictureCallback
import com.google.android.gms.vision.CameraSource.ShutterCallback
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ResIds
import com.solranex.ridereservation.camera.CameraSourcePreview
import com.solranex.ridereservation.camera.barcodeUtils.BarcodeCallbacks
import com.solranex.ridereservation.camera.barcodeUtils.BarcodeTrackerFactory
import com.solranex.ridereservation.databinding.AddRidersBinding
import com.solranex.ridereservation.localizationkeys.ImportKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.ScanFlowKeys
import com.solranex.ridereservation.permissions.PermissionsManager
import com.solranex.ridereservation.permissions.PermissionsResultListener
import com.solranex.ridereservation.ui.addriders.AddRiderActivity
import com.solranex.ridereservation.ui.addriders.RiderState
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModel
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersDialogCallback
import com.solranex.ridereservation.ui.addriders.viewmodel.AddRiderScreenViewModel
import com.solranex.ridereservation.ui.addriders.viewmodel.TicketInfoItem
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.base.PermissionActivity
import com.solranex.ridereservation.utils.DateParser
import com.solranex.ridereservation.utils.OneTimeEvent
import com.solranex.ridereservation.utils.TicketMessageMapper
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddRiderScanFragment : BaseFragment(), BarcodeCallbacks.BarcodeListener, PermissionsResultListener {
    /**
     * Obtained from the parent activity's ViewModelProvider, so this instance and its flow and
     * state are shared with the host activity, not owned by this fragment.
     */
    private lateinit var viewModel: AddRiderViewModel
    /**
     * Data-binding model built in setupBinding; its busy, visibility and permission flags are
     * rewritten on every state change in handleStateComplete.
     */
    private lateinit var viewHolder: AddRiderScreenViewModel
    private lateinit var binding: AddRidersBinding
    /**
     * Built by createCameraSource and set back to null when starting it fails or the fragment is
     * destroyed; every use is null-guarded for that reason.
     */
    private var cameraSource: CameraSource? = null
    private var mCameraPreview: CameraSourcePreview? = null
    private var imageView: ImageView? = null
    /**
     * Path of the most recent capture, written by savePhoto; only this last file is deleted in
     * onDestroy.
     */
    private var filePath: String? = null
    /**
     * Created lazily on the first shutter click in normal ringer mode, then reused and released in
     * onDestroy.
     */
    private var shutterSound: MediaActionSound? = null
    /**
     * When true, the next detected barcode may trigger a capture; onBarcodeDetected clears it and
     * a successful startCameraSource sets it again, so each camera start yields one capture.
     */
    private var pauseCapture = true

    companion object

    /**
     * consume() yields a state only when there is one to handle, so repeated observer deliveries
     * do not rerun handleStateComplete.
     */
    private val observable = Observer<OneTimeEvent<RiderState>> { result ->
        result.consume()?.let {
            handleStateComplete(it)
        }
    }
    /**
     * The shutter callback gives sound or vibration feedback, and the picture callback receives
     * the JPEG bytes for saving and display.
     */
    private val mShutterCallback = ShutterCallback { triggerCaptureFeedback() }
    private val mPictureCallback = PictureCallback { data: ByteArray -> processPictureCallback(data) }

    /**
     * After capturing picture exif orientation is not set on some devices.
     * We need to detect the orientation manually in order to display bitmap correctly
     */

    private fun handleImageOrientation(data: ByteArray, file: File): Bitmap? {
        // The bitmap is decoded from the in-memory bytes, but the orientation is read from the
        // file savePhoto just wrote, so savePhoto must run first.
        try {
            var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size);
            /** Get image exif information about the orientation*/
            val ei = ExifInterface(file.absolutePath);
            Timber.d(ei.getAttribute(ExifInterface.TAG_ORIENTATION))
            // Tag 6 rotates by 90, 8 by 270, 3 by 180 and 0 by 90 degrees; any other value,
            // including a missing tag, leaves the bitmap unrotated.
            if (ei.getAttribute(ExifInterface.TAG_ORIENTATION) == "6"){
                bitmap = rotateBitmap(bitmap, 90);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION) == "8") {
                bitmap = rotateBitmap(bitmap, 270);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION) == "3") {
                bitmap = rotateBitmap(bitmap, 180);
            } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION) == "0"){
                bitmap = rotateBitmap(bitmap, 90);
            }
            return bitmap;
        } catch (e: IOException){
            Timber.d("Error accessing file: %s", e.message)
        }
        // Reached only when reading EXIF from the file throws an IOException, so the caller may
        // set a null image.
        return null
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap{
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat())
        // Builds a new bitmap from the full source area with the rotation matrix, so width and
        // height swap for 90 and 270 degrees. The true argument turns on filtering for smoother
        // rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun savePhoto(data: ByteArray): File {
        // The name has one-second resolution, so two captures in the same second map to the same
        // file, and the older one is deleted before the new bytes are written.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imagePath = context?.cacheDir.toString() + File.separator + timeStamp + ".jpeg"
        /** Set file path field outside of this function so other functions can access path as well */
        filePath = imagePath
        val file = File(imagePath)

        /** Delete old photo*/
        if (file.exists()) {
            file.delete()
        }
        /** Save file to cache dir */
        file.writeBytes(data)
        return file
    }

    private fun deletePhotoFile() {
        filePath?.let { path ->
            val file = File(path)
            if (file.exists()) file.delete()
        }
    }

    /**
     * Runs when the camera delivers a picture. It saves the photo, rotates it for display, shows
     * it over the preview and stops the camera, so the screen shows the captured frame instead of
     * live video.
     */
    private fun processPictureCallback(data: ByteArray) {
        val file = savePhoto(data)
        val bitmap = handleImageOrientation(data, file)
        imageView?.visibility = View.VISIBLE
        imageView?.setImageBitmap(bitmap)
        cameraSource?.stop()
    }

    /**
     * Called on the Empty state in both flows, so a lookup starts once a barcode has been stored
     * by onBarcodeScanned or beginLookup.
     */
    private fun resetViewModel() {
        viewModel.lookupBarcode()
    }

    /**
     * Builds the localized texts and the two ticket-type entries into the screen model, binds it
     * and the action callbacks, and starts observing state last. The model must exist before any
     * state reaches handleStateComplete.
     */
    private fun setupBinding(binding: AddRidersBinding) {
        val cameraAccess = contentProvider.format(ScanFlowKeys.CAMERA_ACCESS.key)
        val cameraRationale = contentProvider.format(ScanFlowKeys.CAMERA_ACCESS_DESCRIPTION.key)
        val cameraActionText = contentProvider.format(RideReservationKeys.ALLOW_ACCESS.key)
        val barcode = viewModel.getBarcode()
        val title = contentProvider.format(ScanFlowKeys.SCAN_OPTIONS.key)
        val studioPassType = contentProvider.format(ScanFlowKeys.STUDIO_PASS.key)
        val studioPassIcon = requireContext().getDrawable(ResIds.ticketIcon)
        val annualSeasonalType = contentProvider.format(ScanFlowKeys.ANNUAL_SEASONAL.key)
        val annualSeasonalIcon = requireContext().getDrawable(ResIds.ticketIcon)
        // Applying the initial ticket types
        val ticketTypes =
            arrayOf(TicketInfoItem(studioPassType, icon = studioPassIcon), TicketInfoItem(annualSeasonalType, icon = annualSeasonalIcon))

        viewHolder = AddRiderScreenViewModel(
            cameraAccess,
            cameraRationale,
            cameraActionText,
            barcode,
            title,
            ticketTypes
        )
        binding.setViewModel(viewHolder)
        binding.setCallbacks(actionListener)
        mCameraPreview = binding.cameraPreview
        imageView = binding.firstImage
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed while the
        // fragment itself may live on.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, observable)
    }

    /**
     * Button callbacks from the layout. onConfirm starts a lookup, and onCancel asks for camera
     * access again.
     */
    private val actionListener = object : AddRidersDialogCallback {
        override fun onConfirm() {
            // In the scan flow no barcode is passed; the lookup relies on the barcode the view
            // model already holds.
            if (viewModel.getFlow() == AddRiderActivity.RiderFlow.SCAN) {
                viewModel.beginLookup(null)
            } else {
                // This is the import flow
                (activity as? PermissionActivity)?.let { permissionsActivity ->
                    permissionsActivity.startBarcodeScan { barcodes ->
                        if (barcodes.isEmpty()) {
                            permissionsActivity.failureListener.onFailure(Exception())
                        } else {
                            barcodes[0].rawValue?.let { barcode -> viewModel.beginLookup(barcode) }
                                ?: permissionsActivity.failureListener.onFailure(Exception())
                        }
                    }
                    permissionsActivity.requestStoragePermission()
                }
            }
        }

        override fun onCancel() {
            // Re-requests the camera permission; the answer comes back through onPermissionsResult
            // on this fragment.
            activity?.let { activity ->
                PermissionsManager.instance.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    this@AddRiderScanFragment
                )
            }
        }
    }

    /**
     * Central state handler shared by the observer and onPermissionsResult. It applies the flow to
     * the screen model, then sets the busy, dialog, ticket-info, success and permission flags for
     * the given state. Idle sets the title and posts Loading, so a fresh screen always moves
     * straight on to Loading.
     */
    private fun handleStateComplete(state: RiderState) {
        viewHolder.applyFlow(viewModel.getFlow())
        if (viewModel.getFlow() == AddRiderActivity.RiderFlow.SCAN) {
            viewHolder.input = contentProvider.format(RideReservationKeys.SCAN_AGAIN.key)
            when (state) {
                RiderState.Idle -> {
                    viewModel.setTitle(contentProvider.format(ScanFlowKeys.TITLE_BAR.key))
                    viewModel.postState(RiderState.Loading)
                }
                // enableScanning returns true and starts the camera when permission is held;
                // otherwise the screen is marked busy and the permission request's result
                // re-enters this method.
                RiderState.Loading -> {
                    if (enableScanning()) {
                        return
                    }
                    activity?.let { activity ->
                        viewHolder.busy = true
                        viewHolder.permissionGranted = false

                        PermissionsManager.instance.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.CAMERA),
                            this
                        )
                    }
                }
                // Empty is posted by onBarcodeDetected right after a capture, so the success area
                // is shown while lookupBarcode runs.
                RiderState.Empty -> {
                    viewHolder.busy = false
                    viewHolder.permissionDialogShown = false
                    viewHolder.ticketInfoVisible = false
                    viewHolder.successVisible = true
                    viewHolder.permissionGranted = true
                    resetViewModel()
                }
                is RiderState.Failure -> {
                    viewHolder.busy = false
                    viewHolder.permissionDialogShown = true
                    viewHolder.ticketInfoVisible = false
                    viewHolder.successVisible = false
                    viewHolder.permissionGranted = false
                    val ticketInfo = contentProvider.format(ScanFlowKeys.INVALID.key)
                    val mappedStatus = contentProvider.format(
                        TicketMessageMapper.statusDescription(
                            state.status,
                            viewModel.getFlow()
                        ))
                    viewHolder.showError(
                        ticketInfo,
                        mappedStatus
                    )
                }
                is RiderState.Valid -> {
                    viewHolder.busy = false
                    viewHolder.permissionDialogShown = false
                    viewHolder.ticketInfoVisible = true
                    viewHolder.successVisible = false
                    viewHolder.permissionGranted = false
                    val expirationInfo = contentProvider.format(ScanFlowKeys.SUCCESS.key)
                    val ticketTypeText = contentProvider.format(viewModel.getTicketTypeLabel())
                    val expiryDateInfo = contentProvider.format(
                        ScanFlowKeys.EXPIRATION_INFO.key, DateParser.formatDate(viewModel.getExpiryDate(),
                            contentProvider.getLocale()))
                    viewHolder.showSuccess(
                        expirationInfo,
                        ticketTypeText,
                        expiryDateInfo,
                        viewModel.getBarcode())
                    if (activity !is AddRiderActivity || activity == null) return
                    (activity as AddRiderActivity).scheduleRiderFragment(1250, binding.successMessage)
                }
            }
        } else {
            // Import flow
            viewHolder.input = contentProvider.format(RideReservationKeys.IMPORT_AGAIN.key)
            // Same handling as the scan flow but without the camera: Loading hides any captured
            // image and posts Empty at once, and only the title, input and result texts come from
            // the import keys.
            when (state) {
                RiderState.Idle -> {
                    viewModel.setTitle(contentProvider.format(ImportKeys.TITLE_BAR.key))
                    viewModel.postState(RiderState.Loading)
                }
                RiderState.Loading -> {
                    viewHolder.permissionDialogShown = false
                    viewHolder.ticketInfoVisible = false
                    viewHolder.successVisible = false
                    viewHolder.permissionGranted = true
                    imageView?.visibility = View.GONE
                    viewModel.postState(RiderState.Empty)
                }
                RiderState.Empty -> {
                    viewHolder.permissionDialogShown = false
                    viewHolder.ticketInfoVisible = false
                    viewHolder.successVisible = true
                    viewHolder.permissionGranted = true
                    resetViewModel()
                }
                is RiderState.Failure -> {
                    viewHolder.permissionDialogShown = true
                    viewHolder.ticketInfoVisible = false
                    viewHolder.successVisible = false
                    viewHolder.permissionGranted = false
                    val ticketInfo = contentProvider.format(ImportKeys.INVALID.key)
                    val mappedStatus = contentProvider.format(
                        TicketMessageMapper.statusDescription(
                            state.status,
                            viewModel.getFlow()
                        ))
                    viewHolder.showError(
                        ticketInfo,
                        mappedStatus
                    )
                }
                is RiderState.Valid -> {
                    viewHolder.permissionDialogShown = false
                    viewHolder.ticketInfoVisible = true
                    viewHolder.successVisible = false
                    viewHolder.permissionGranted = false
                    val expirationInfo = contentProvider.format(ImportKeys.SUCCESS.key)
                    val ticketTypeText = contentProvider.format(viewModel.getTicketTypeLabel())
                    val expiryDateInfo = contentProvider.format(
                        ScanFlowKeys.EXPIRATION_INFO.key, DateParser.formatDate(viewModel.getExpiryDate(),
                            contentProvider.getLocale()))
                    viewHolder.showSuccess(
                        expirationInfo,
                        ticketTypeText,
                        expiryDateInfo,
                        viewModel.getBarcode())
                    if (activity !is AddRiderActivity || activity == null) return
                    (activity as AddRiderActivity).scheduleRiderFragment(1250, binding.successMessage)
                }
            }
        }
    }

    /**
     * A Play services problem only shows the system error dialog with request code 1001; the code
     * goes on and still tries to start the camera.
     */
    private fun startCameraSource() {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            requireActivity()
        ).let { resultCode ->
            resultCode
        }

        if (code != ConnectionResult.SUCCESS) {
            val dialog =
                GoogleApiAvailability.getInstance().getErrorDialog(requireActivity(), code, 1001)
            dialog?.show()
        }

        // If the preview cannot open the camera because of an IOException or a missing permission,
        // the source is released and cleared, so a later call must run createCameraSource again.
        if (cameraSource != null) {
            try {
                mCameraPreview?.start(cameraSource!!)
                // Re-arms capture after each successful start, because onBarcodeDetected disarms
                // it after one picture.
                pauseCapture = true
            } catch (e: IOException) {
                Timber.e(e)
                cameraSource?.release()
                cameraSource = null
            } catch (e: SecurityException) {
                Timber.e(e)
                cameraSource?.release()
                cameraSource = null
            }
        }
    }

    private fun stopCameraPreview() {
        mCameraPreview?.stop()
    }

    /**
     * Rebuilds the QR-only detector and camera source each time scanning is enabled. A
     * MultiProcessor creates one tracker per detected code from BarcodeTrackerFactory, which is
     * given this fragment as the BarcodeListener, so detections end in onBarcodeDetected.
     */
    @SuppressLint("InlinedApi")
    fun createCameraSource() {
        val context = activity
        /** A barcode detector is created to track barcodes.*/
        val barcodeDetector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()

        /** A factory is set up to create a new barcode tracker for every detected barcode. */

        val barcodeFactory = BarcodeTrackerFactory(this)
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())
        // The detector may report not operational while its native parts are unavailable; the
        // camera source is still built, so scanning can begin working later.
        if (!barcodeDetector.isOperational) {
            Timber.w("Detector dependencies are not yet available.")

            /** Check for low storage. If there is low storage, the native library will not be downloaded,
            * so detection  will not become operational */
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Registering a null receiver only returns the current sticky broadcast, so a non-null
            // result means the low-storage broadcast is active.
            val hasLowStorage = activity?.registerReceiver(null, lowStorageFilter)
            if (hasLowStorage != null) {
                Toast.makeText(activity, "Low storage", Toast.LENGTH_LONG).show()
                Timber.w("Low storage")
            }
        }

        /** The camera source is created with the associated detector. */
        activity?.let { context ->
            cameraSource?.release()
            cameraSource = CameraSource.Builder(context, barcodeDetector)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1600, 1024)
                .build()
        }
    }

    /**
     * Returns false when the fragment is not attached, which makes enableScanning take its
     * no-permission branch.
     */
    private fun hasCameraPermission(): Boolean {
        val activity = activity ?: return false
        val permission = Manifest.permission.CAMERA
        return (ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Creates and starts the camera and shows the live-preview state when permission is held,
     * returning true. Otherwise it returns false and changes nothing, leaving the permission
     * request to the caller.
     */
    private fun enableScanning() = if (hasCameraPermission()) {
        createCameraSource()
        startCameraSource()
        viewHolder.busy = false
        viewHolder.permissionDialogShown = false
        viewHolder.ticketInfoVisible = false
        viewHolder.successVisible = false
        viewHolder.permissionGranted = true
        imageView?.visibility = View.GONE
        true
    } else {
        false
    }

    /**
     * Ignores codes with an empty display value. The first valid code while capture is armed takes
     * a picture, disarms capture, stores the barcode and posts Empty, so later detections from the
     * same scan do nothing until the camera restarts.
     */
    override fun onBarcodeDetected(barcode: Barcode) {
        if (!TextUtils.isEmpty(barcode.displayValue)) {
            if (pauseCapture) {
                cameraSource?.takePicture(mShutterCallback, mPictureCallback)
                pauseCapture = false
                viewModel.onBarcodeScanned(barcode)
                viewModel.postState(RiderState.Empty)
            }
        }
    }

    /**
     * Matches the capture feedback to the ringer mode: a 500 ms vibration in vibrate mode, using
     * VibrationEffect on Android O and later, the shutter click in normal mode, and nothing in
     * silent mode.
     */
    private fun triggerCaptureFeedback() {
        if (activity == null) return
        val manager = activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        when (manager.ringerMode) {
            AudioManager.RINGER_MODE_VIBRATE -> {
                val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator?.vibrate(500)
                }
            }
            AudioManager.RINGER_MODE_NORMAL ->
                (shutterSound ?: MediaActionSound().also { shutterSound = it }).play(MediaActionSound.SHUTTER_CLICK)
            AudioManager.RINGER_MODE_SILENT -> {
                // The phone is in silent mode, nothing to do
            }
            else -> Timber.d("Nothing can be done")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to the parent activity, so state survives recreation of this
        // fragment; if creating it throws, the activity is finished.
        activity?.let { parent ->
            try {
                viewModel = ViewModelProvider(parent).get(AddRiderViewModel::class.java)
            } catch (error: Exception) {
                parent.finish()
            }
        }

        // On restore, a state still at Idle returns no view, so no binding or observer is set up
        // for this instance.
        if (savedInstanceState != null) {
            if (viewModel.getState() == RiderState.Idle) {
                return null
            }
        }

        binding = DataBindingUtil.inflate(inflater, LayoutIds.addRiders, container, false)
        setupBinding(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onPause stops the preview, so a scan-flow screen still in Loading must run
        // enableScanning again; it rebuilds and restarts the camera if permission is held.
        if (viewModel.getFlow() == AddRiderActivity.RiderFlow.SCAN) {
            if (viewModel.getState() == RiderState.Loading) {
                enableScanning()
                return
            }
        }
        // A ticket already validated before the pause moves on to the rider fragment after the
        // shorter delay of 100.
        if (viewModel.getState() == RiderState.Valid) {
            (activity as? AddRiderActivity)?.scheduleRiderFragment(100, binding.successMessage)
        }
    }

    /**
     * When camera access is granted, the current state is handled again; for example, Loading now
     * finds the permission held and starts scanning. A permanent denial shows a snackbar, and a
     * plain denial does nothing.
     */
    override fun onPermissionsResult(
        accepted: List<String>,
        denied: List<String>,
        permanentDenied: List<String>
    ) {
        val startScanning = accepted.contains(Manifest.permission.CAMERA)
        if (startScanning) {
            handleStateComplete(viewModel.getState())
        } else if (permanentDenied.contains(Manifest.permission.CAMERA)) {
            (activity as? BaseActivity)?.showSnackbar(
                contentProvider.format(RideReservationKeys.CAMERA_DENY.key)
            )
        }
    }

    /**
     * Only the preview is stopped here; the camera source is kept and released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        stopCameraPreview()
    }

    /**
     * Deletes the last captured photo and releases the camera and shutter sound. Both fields are
     * cleared, so later null-guarded calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        deletePhotoFile()
        stopCameraPreview()
        cameraSource?.release()
        cameraSource = null
        shutterSound?.release()
        shutterSound = null
    }
}
