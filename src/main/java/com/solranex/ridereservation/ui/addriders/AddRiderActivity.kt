/*
 * Hosts the add-rider screen. It reads the entry point and optional code from the launching
 * intent, builds an AddRiderViewModel through its factory, and lets the view model's navigator
 * swap fragments into binding.frameLayout. The toolbar title follows the view model's title
 * LiveData. A later transition to the rider form can be scheduled with a delay and runs on the
 * main thread through handler, and onPause cancels any that is still pending. Back navigation
 * opens the manage-riders screen first when the view model reports changes.
 */
package com.solranex.ridereservation.ui.addriders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.solranex.ridereservation.R
import com.solranex.ridereservation.databinding.ToolbarFrameBinding
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModel
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModelFactory
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.base.PermissionActivity
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.ui.ReservationFlowHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AddRiderActivity : PermissionActivity() {

    /**
     * Chosen in onCreate from the ENTRY_POINT extra and passed to the view model, where the
     * navigator rejects IMPORT without a barcode.
     */
    enum class RiderFlow {
        SCAN,
        IMPORT
    }

    companion object {
        /**
         * Builds an intent with ENTRY_POINT 1 and the scanned code under EXTRAS_QRCODE, and
         * onCreate reads both keys back.
         */
        fun createScanIntent(context: Context, code: String) =
            Intent(context, AddRiderActivity::class.java).apply {
                val extras = Bundle().apply {
                    putInt("ENTRY_POINT", 1)
                    putString("EXTRAS_QRCODE", code)
                }
                putExtras(extras)
            }

        /**
         * Carries only ENTRY_POINT 0, so onCreate ends up with a null barcode.
         */
        fun createImportIntent(context: Context) = Intent(context, AddRiderActivity::class.java).apply {
            val extras = Bundle().apply {
                putInt("ENTRY_POINT", 0)
            }
            putExtras(extras)
        }
    }

    private lateinit var binding: ToolbarFrameBinding
    private var viewModel: AddRiderViewModel? = null
    private lateinit var globalToolbarViewModel: ToolbarViewModel
    private lateinit var handler: Handler
    /**
     * Defaults to a listener that does nothing until startBarcodeScan replaces it.
     */
    override var successListener: OnSuccessListener<List<FirebaseVisionBarcode>> = OnSuccessListener { }

    /**
     * The next image scan delivers its barcodes to the listener.
     */
    override fun startBarcodeScan(listener: OnSuccessListener<List<FirebaseVisionBarcode>>) {
        successListener = listener
    }

    private val disposables = CompositeDisposable()

    /**
     * Emits a single value, waits delay milliseconds, then switches to the main-thread handler so
     * the transaction is begun and committed on the main thread. handler is set in onCreate, so
     * this must not be called earlier. Errors are swallowed, and a pause before the delay ends
     * clears the subscription, so the transition is then skipped.
     */
    fun scheduleRiderFragment(delay: Long, view: View) {
        disposables.add(
            Observable.create<Unit> {
                try {
                    it.onNext(Unit)
                    it.onComplete()
                } catch (e: Exception) {
                    it.onError(e)
                }
            }.delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from { handler.post(it) })
                .subscribe(
                    {
                        viewModel?.getNavigator()?.showFragmentWithTransition(
                            supportFragmentManager.beginTransaction(),
                            binding.frameLayout.id,
                            view
                        )
                    },
                    {
                        // Do nothing
                    }
                )
        )
    }

    fun showRiderFragment() {
        // Nothing happens before onCreate has assigned the view model.
        val viewModel = this.viewModel ?: return
        val state = viewModel.getState()
        // Only Idle shows the first fragment, so a retained view model whose state has moved on
        // skips the replace when the activity is recreated.
        if (state == RiderState.Idle) {
            viewModel.getNavigator().showFragment(
                viewModel.getFlow(),
                viewModel.getBarcode(),
                supportFragmentManager.beginTransaction(),
                binding.frameLayout.id
            )
        }
    }

    override fun onBackPressed() {
        // hasChanges is true only after setChanged(true), and then the manage-riders screen is
        // started before the default back handling runs.
        if (viewModel?.hasChanges() == true) {
            startActivity(ReservationFlowHelper.getManageRidersIntent(this))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_rider)
        handler = Handler()

        val type = ToolbarViewModel.ToolbarType.MENU_ONLY
        globalToolbarViewModel = ToolbarViewModel(
            contentProvider.format(RegistrationKeys.TITLE_BAR.key),
            type
        )

        binding.setToolbar(globalToolbarViewModel)
        setupToolbarButtons(
            binding.toolbarBinding.toolbarView,
            type,
            BaseActivity.MenuOptions.CLOSE
        )

        // IMPORT is only the fallback for a launch without extras.
        var flow = RiderFlow.IMPORT
        val bundle = intent.extras
        val barcode = if (bundle != null) {
            // A missing key reads as 0.
            val entryPointValue = bundle.getInt("ENTRY_POINT", 0)
            flow = if (entryPointValue == 0) {
                RiderFlow.SCAN
            } else {
                RiderFlow.IMPORT
            }

            bundle.getString("EXTRAS_QRCODE")
        } else {
            null
        }

        if (bundle == null) {
            finish()
        }

        // ViewModelProvider reuses an existing instance for this activity across configuration
        // changes, and then the factory with the new flow and barcode is not used.
        viewModel = ViewModelProvider(
            this,
            AddRiderViewModelFactory(
                repository,
                flow,
                barcode
            )
        ).get(AddRiderViewModel::class.java)

        viewModel?.getTitle()?.observe(this@AddRiderActivity, {
            globalToolbarViewModel.title = it
        })

        showRiderFragment()
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }
}
