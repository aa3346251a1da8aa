/*
 * Shows the user's riders' tickets in a pull-to-refresh list and lets one be removed through two
 * chained dialogs. The list content comes only from repository.observeTickets(). Each emitted list
 * passes through setRiders into RiderListViewModel. loadRiders only triggers a fetch and stops the
 * refresh spinner when that fetch completes or fails. A tapped rider's ticket is stored in
 * ManageRidersViewModel, and the remove and confirm dialogs read it back before deleteTicket runs.
 * Repository work is subscribed on the io scheduler, handled on the main thread, and collected in
 * one CompositeDisposable that is disposed in onDestroy.
 */
package com.solranex.ridereservation.ui.manageriders

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ViewIds
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.databinding.ManageRidersBinding
import com.solranex.ridereservation.localizationkeys.AssignmentKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.manageriders.androidviewmodels.ManageRidersViewModel
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderListViewModel
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.utils.DialogHelper
import com.solranex.ridereservation.utils.TicketMessageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import retrofit2.Response

class ManageRidersActivity : BaseActivity() {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var riderListViewModel: RiderListViewModel? = null

    /**
     * Assigned from ViewModelProvider in onCreate, so it is null before that. Every use goes
     * through ?. and quietly does nothing while it is null.
     */
    private var selectedRiderViewModel: ManageRidersViewModel? = null

    /**
     * Holds both the fetch and the delete subscriptions, so onDestroy can cancel them together.
     * RxJava disposes anything added after the container itself is disposed.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Passed through RiderListViewModel into its ItemAdapter as the row listener. It stores the
     * tapped ticket first, because the later dialog callbacks receive only the DialogInterface and
     * button index and must read the ticket back from selectedRiderViewModel.
     */
    private val riderActionCallback = object : RiderActionListener {
        override fun onRiderSelected(viewModel: RiderItemViewModel) {
            // Go into a dialog and pick if the rider is removed or dismissed.

            selectedRiderViewModel?.let { navViewModel ->
                navViewModel.selectedTicket = viewModel.ticket
                // The message is the localized text for the ticket's entitlementStatus. Only the
                // positive (remove) button gets a listener, which opens the confirmation dialog.
                // The negative button has none set.
                DialogHelper.showDialog(
                    WeakReference<Context>(this@ManageRidersActivity),
                    title = viewModel.name,
                    message = contentProvider.format(TicketMessageMapper.statusText(viewModel.ticket.entitlementStatus)),
                    positiveButtonText = contentProvider.format(RideReservationKeys.REMOVE.key),
                    negativeButtonText = contentProvider.format(RideReservationKeys.DISMISS.key),
                    positiveListener = removeClickListener,
                    negativeListener = null
                )
            }
        }
    }

    interface RiderActionListener : ItemAdapter.Listener {
        fun onRiderSelected(ride: RiderItemViewModel)
    }

    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        onRefreshRequested()
    }

    private val removeClickListener = DialogInterface.OnClickListener { dialog, which ->
        onRemoveClicked(dialog, which)
    }

    private val deleteConfirmListener = DialogInterface.OnClickListener { dialog, which ->
        onDeleteConfirmed(dialog, which)
    }

    private val viewClickListener: View.OnClickListener = View.OnClickListener {
        onViewClick(it)
    }

    /**
     * A null ticket does nothing. On success this only logs. The visible list is not touched here,
     * so any removal must show up through the observeTickets stream.
     */
    private fun deleteTicket(ticket: TicketEntity?) {
        ticket?.let { model ->
            disposables.add(
                repository.deleteTicket(model)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result -> onDeleteSuccess(result) },
                        { error -> onDeleteError(error) }
                    )
            )
        }
    }

    private fun onDeleteSuccess(result: Unit) {
        Timber.d("Successfully Deleted Item")
    }

    /**
     * A failed delete is logged, and the user sees a long toast with the localized unknown-error
     * text.
     */
    private fun onDeleteError(error: Throwable) {
        Timber.e(error, "Unable to delete Item")
        Toast.makeText(this, contentProvider.format(RideReservationKeys.UNKNOWN_ERROR.key), Toast.LENGTH_LONG).show()
    }

    /**
     * The last list handed to the list view model. It is null until the first emission, so the
     * first list always counts as new.
     */
    private var riders: List<TicketEntity>? = null

    private fun setRiders(newRiders: List<TicketEntity>) {
        // != on lists compares element by element with equals. A re-emitted list with equal
        // entries is therefore skipped, and it neither rebuilds the adapter nor relaunches the
        // create flow.
        if (newRiders != riders) {
            riders = newRiders
            // For example, if the first emission is empty, it differs from null and opens the
            // create-rider-group screen. Deleting the last rider later also yields a new empty
            // list and opens it again. The empty list is still passed on below.
            if (newRiders.isEmpty()) {
                startActivity(ReservationFlowHelper.getCreateRiderGroupIntent(this))
            }
            riderListViewModel?.setRiders(newRiders)
        }
    }

    private fun onRidersChanged(newRiders: List<TicketEntity>) {
        setRiders(newRiders);
    }

    /**
     * The second, confirming dialog names the selected ticket's member. If no ticket has been
     * selected, nothing is shown.
     */
    private fun onRemoveClicked(dialog: DialogInterface, which: Int) {
        selectedRiderViewModel?.selectedTicket?.let { ticket ->
            DialogHelper.showDialog(
                WeakReference<Context>(this@ManageRidersActivity),
                title = contentProvider.format(AssignmentKeys.NOTICE.key),
                message = contentProvider.format(AssignmentKeys.NOTICE_DESCRIPTION.key, ticket.memberName),
                positiveButtonText = contentProvider.format(RideReservationKeys.REMOVE.key),
                negativeButtonText = contentProvider.format(RideReservationKeys.DISMISS.key),
                positiveListener = deleteConfirmListener,
                negativeListener = null
            )
        }
    }

    /**
     * The ticket is read at confirm time, so whichever ticket was stored last in
     * selectedRiderViewModel is the one deleted.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        deleteTicket(selectedRiderViewModel?.selectedTicket)
    }

    private fun onRefreshRequested() {
        loadRiders()
    }

    /**
     * Runs once from onCreate and again on every swipe. Each call adds its own subscription.
     * Emitted responses are ignored, and only completion or an error ends the refresh indicator.
     */
    private fun loadRiders() {
        disposables.add(
            repository.fetchTicketEntitlements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onLoadSuccess(response)
                    },
                    { error ->
                        onLoadError(error)
                    },
                    {
                        onLoadComplete()
                    }
                )
        )
    }

    private fun onLoadSuccess(response: Response<out Any>) {
        // No handling needed for emitted responses.
    }

    /**
     * The error is neither logged nor shown. The only effect is the same spinner reset that
     * onLoadComplete does.
     */
    private fun onLoadError(error: Throwable) {
        // WILL ONLY GET CALLED WHEN AN ERROR SHOWS UP
        swipeRefreshLayout?.isRefreshing = false;
    }

    private fun onLoadComplete() {
        swipeRefreshLayout?.isRefreshing = false;
    }

    /**
     * Bound to the layout through setClickListener. Only the add-rider button is handled, and any
     * other id is just logged.
     */
    private fun onViewClick(v: View) {
        if (v.id == ViewIds.addRiderButton) {
            startActivity(ReservationFlowHelper.getCreateRiderGroupIntent(this))
        } else {
            Timber.d("Unknown view Clicked")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and binds it. The list view model, click listener and toolbar view
        // model are then attached to this binding.
        val binding: ManageRidersBinding = DataBindingUtil.setContentView(this, LayoutIds.activityManageRiders)

        /*
         *  Setup Swipe To Refresh
         */
        swipeRefreshLayout = binding.refreshLayout
        // A swipe goes through onRefreshListener to loadRiders.
        swipeRefreshLayout?.setOnRefreshListener(onRefreshListener)

        /*
         *  Setup Recycler View
         */
        riderListViewModel = RiderListViewModel(riderActionCallback,contentProvider)
        // The list view model receives riderActionCallback, so row taps come back to
        // onRiderSelected in this activity.
        binding.setRidersViewModel(riderListViewModel)

        /*
            Setup Buttons
         */
        binding.setClickListener(viewClickListener)

        /*
         *  Setup ToolBar
         */
        val toolbarBinding = binding.toolbarBinding
        val toolbarViewModel = ToolbarViewModel(contentProvider.format(RegistrationKeys.TITLE_BAR.key), ToolbarViewModel.ToolbarType.BACK_MENU);
        val toolbar = toolbarBinding.toolbarView
        binding.setToolbarViewModel(toolbarViewModel)
        setupToolbarButtons(toolbar, ToolbarViewModel.ToolbarType.BACK_MENU, BaseActivity.MenuOptions.ADD)

        // Scoped to this activity. Standard ViewModel behaviour keeps the stored ticket across
        // configuration changes.
        selectedRiderViewModel = ViewModelProvider(this).get(ManageRidersViewModel::class.java)

        // Observed with this activity as the lifecycle owner. Every emitted ticket list goes to
        // setRiders, and this is the only path that updates the list.
        repository.observeTickets().observe(this) { r -> onRidersChanged(r) }

        loadRiders();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and cancels pending fetch or delete callbacks, so they cannot
        // reach this activity after it is destroyed.
        disposables.dispose()
    }

    /**
     * The add item opens the create-rider-group flow and consumes the event by returning true. Any
     * other id is logged and passed on to BaseActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.addRiderMenuItem -> {
                startActivity(ReservationFlowHelper.getCreateRiderGroupIntent(this))
                return true
            }
            else -> {
                Timber.d("onOptionsItemSelected: unknown menu item selected.")
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
