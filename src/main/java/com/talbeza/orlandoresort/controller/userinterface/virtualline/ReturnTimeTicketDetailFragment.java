/*
 * Shows a virtual-line return-time ticket and lets the guest change, delete or exchange it. The
 * arguments carry a ReturnTimeConfig. onCreate starts two distinct-until-changed LiveData
 * observers, and their results, together with the config, fill the VirtualLineStatus view model
 * that the layout binding reads. Each non-null point-of-interest emission also loads the UEP list
 * off the main thread: a matching UEP turns the screen into an express-pass view, while an empty
 * list for an enabled config fetches queue data and then either starts the rerack flow or
 * exchanges the SAP ticket. View-model callbacks drive status checks, wayfinding and the more-info
 * screen, and results from the reservation screen rebind the ticket or finish the activity. Most
 * network calls show the shared progressDialog and are held in disposables, which onDestroy
 * clears.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Transformations;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VirtualLineLabel;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogHost;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingLauncher;
import com.talbeza.orlandoresort.databinding.TicketAppointmentDetailsBinding;
import com.talbeza.orlandoresort.utils.ScreenUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.uep.SingleUEP;
import com.solranex.coredatalayer.model.uep.UEPOriginatingAppointment;
import com.solranex.coredatalayer.network.request.SingleUEPRequest;
import com.solranex.coredatalayer.network.response.SingleUEPResponse;
import com.solranex.coredatalayer.persistence.typeconverters.StatusTypeConverter;
import com.solranex.coredatalayer.utils.RewardStatus;
import com.solranex.uprnetworking.response.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ReturnTimeTicketDetailFragment extends NetworkFragment
        implements VirtualLineStatus.VirtualLineListener, DialogHost.DialogButtonListener {

    /**
     * Bundle key that newInstance writes the config under and onCreate reads it back from; both
     * sides must use this same key.
     */
    private static final String KEY_ARG_RETURN_CONFIG = "KEY_ARG_RETURN_CONFIG";

    private OnFragmentInteractionListener listener;
    /**
     * Read from the arguments in onCreate and replaced by a RESULT_OK result in onActivityResult.
     * Most binding and network methods dereference it without a null check.
     */
    private ReturnTimeConfig returnConfig;
    /**
     * Created in onCreate only when arguments exist, then handed to the binding in onCreateView.
     * Every bind method writes into it.
     */
    private VirtualLineStatus viewModel;

    private final String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    private final String isoDatePattern = "yyyy-MM-dd";
    private final String displayDatePattern = "EEE, MMM d, yyyy";

    /**
     * The three formatter fields below keep the device default time zone. formatValidityRange
     * builds its own display formatter pinned to the Pacific zone instead of using
     * displayDateFormat.
     */
    private final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat(isoDateTimePattern, Locale.US);
    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat(isoDatePattern, Locale.US);
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat(displayDatePattern, Locale.US);

    /**
     * Created in onCreate and shared by the delete, exchange, queue and status flows. Each flow
     * shows it before its request and dismisses it in its result or error handler.
     */
    ProgressDialog progressDialog;
    /**
     * Point of interest from the LiveData observer, null until the first emission reaches
     * bindTicket. onDismiss and the RESULT_OK branch of onActivityResult read it without a null
     * check.
     */
    private PointOfInterest2 ticket;
    /**
     * Kept only when an emission has at least one appointment time, so an empty emission leaves
     * the previous value in place. It is passed to the reservation flow as-is.
     */
    private Appointment appointment;
    private String title;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private static void dismissDialog(final DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onSapSuccessConfirm(final SingleUEPResponse response, final DialogInterface dialog, int id) {
        showExpressPass(response);
        dialog.dismiss();
    }

    /**
     * Returns true for every key, so the dialog consumes all key events. Only Back dismisses it
     * and finishes the host activity.
     */
    private boolean onBackKeyDismiss(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            finishActivity();
        }
        return true;
    }

    private static void logDeleteError(Throwable throwable) {
        Timber.d("Exception while deleting appointment ticket");
    }

    /**
     * Transport-level failure of cancelAppointment. HTTP error responses go through
     * handleDeleteSuccess instead.
     */
    private void handleDeleteError(Throwable throwable) {
        logDeleteError(throwable);
        progressDialog.dismiss();
        Toast.makeText(getContext(), "Error Deleting Ticket!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels using the appointment's queue id plus the ticket's time and appointment ids. Both
     * the response and the error handler dismiss the progress dialog shown here.
     */
    private void deleteAppointmentTicket() {
        progressDialog.show();
        disposables.add(coreDataLayerFacade.cancelAppointment(returnConfig.getAppointment().getQueueId().intValue(), returnConfig.getTicket().getAppointmentTimeId(), returnConfig.getTicket().getTicketAppointmentId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleDeleteSuccess, this::handleDeleteError));
    }

    private static void logTicketFetchError(Throwable throwable) {
        Timber.d("Exception while fetching appointment tickets for status");
    }

    private static void logTicketFetchResult(Response<?> response) {
        Timber.d("Attempted to fetch the appointment tickets, successful? %s", response.isSuccessful());
    }

    /**
     * Requests a single-use UEP for the ticket's quantity and ids. The completion callback
     * dismisses the progress dialog, and logExchangeError dismisses it on failure.
     * handleExchangeResponse then shows either the success dialog or the failure dialog.
     */
    private void exchangeSapTicket() {
        progressDialog.show();
        disposables.add(coreDataLayerFacade.fetchSingleUseUep(returnConfig.getTicket().getQueueId(), returnConfig.ticket.getAppointmentTimeId(),
                new SingleUEPRequest(returnConfig.getTicket().getQuantity(), "USHAndroidMobileApp",
                        returnConfig.getTicket().getTicketAppointmentId(),
                        returnConfig.getTicket().getQueueId(),
                        returnConfig.ticket.getAppointmentTimeId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleExchangeResponse, this::logExchangeError, progressDialog::dismiss));
    }

    public ReturnTimeTicketDetailFragment() {
    }

    /**
     * @param returnConfig contains details to build fragment view
     * @return an instance of the Return Time Ticket Detail fragment created with the given arguments.
     */
    public static ReturnTimeTicketDetailFragment newInstance(ReturnTimeConfig returnConfig) {
        // The config travels as a Parcelable argument rather than a constructor parameter. This
        // lets the framework recreate the fragment with its empty constructor and still find the
        // config in onCreate.
        final ReturnTimeTicketDetailFragment DETAILS_FRAGMENT = new ReturnTimeTicketDetailFragment();
        final Bundle ARGUMENTS = new Bundle();
        ARGUMENTS.putParcelable(KEY_ARG_RETURN_CONFIG, returnConfig);
        DETAILS_FRAGMENT.setArguments(ARGUMENTS);
        return DETAILS_FRAGMENT;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener; openMoreInfo calls it, and attaching to
        // any other host throws immediately.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException("OnFragmentInteractionListener was not implemented on the parent");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here, before any observer or click can trigger a request, because
        // every network flow assumes it exists.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait_message));
        final Bundle ARGUMENTS = getArguments();

        // Without arguments, returnConfig and viewModel stay null, and no observers are
        // registered.
        if (ARGUMENTS != null) {
            returnConfig = ARGUMENTS.getParcelable(KEY_ARG_RETURN_CONFIG);
            // An enabled config picks the rerack title. onCreateView later pushes it to a
            // BaseToolbarActivity toolbar.
            title = returnConfig.isEnabled() ? getResources().getString(R.string.title_virtual_line_pass_rerack) : getResources().getString(R.string.title_virtual_line_pass);
            viewModel = new VirtualLineStatus();
            observeAppointment();
            observeTicket();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending delete, exchange, queue, status and UEP-list subscriptions, so
        // their handlers do not run against a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Observes the point-of-interest live data for the ticket's POI id and feeds each changed
     * value to bindTicket. The observer is registered only when the facade is present.
     */
    private void observeAppointment() {
        if (coreDataLayerFacade != null) {
            Transformations.distinctUntilChanged(coreDataLayerFacade.getPoiLiveData(returnConfig.ticket.getPoiId())).observe(this, this::bindTicket);
        }
    }

    /**
     * Observes appointment live data keyed by the same POI id and sends each changed value to
     * onAppointmentLoaded.
     */
    private void observeTicket() {
        Transformations.distinctUntilChanged(coreDataLayerFacade.getAppointmentLiveData(returnConfig.ticket.getPoiId())).observe(this, this::onAppointmentLoaded);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Timber.d("onCreateOptionsMenu");
        inflater.inflate(R.menu.action_return_time_ticket_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs whether the view is being created fresh or restored from saved state.
        Timber.i("onCreateView: savedInstanceState %s null", (savedInstanceState == null) ? "==" : "!=");

        if (getActivity() instanceof BaseToolbarActivity) {
            final BaseToolbarActivity ACTIVITY_BASE_TOOLBAR = (BaseToolbarActivity) getActivity();

            final String TITLE = title;
            // A null or empty title falls back to an empty string, so the toolbar never shows
            // stale text from a previous screen.
            ACTIVITY_BASE_TOOLBAR.setToolbarTitle((TITLE != null && !TITLE.isEmpty()) ? title : "");
        }

        // The view model and the fragment itself are both set on the binding, so the layout can
        // read state and call public methods such as launchVirtualLineReservation.
        final TicketAppointmentDetailsBinding NEW_BINDING = TicketAppointmentDetailsBinding.inflate(inflater, container, false);
        adjustHeaderImageHeight(NEW_BINDING);
        NEW_BINDING.setViewModel(viewModel);
        NEW_BINDING.setItem(this);
        setHasOptionsMenu(true);

        // Fills the date, time range, admit quantity, instructions and barcode from the config
        // right away. bindTicket repeats this once point-of-interest data arrives.
        bindReturnTime(returnConfig);
        String quantity = String.valueOf(returnConfig.getTicket().getQuantity());
        viewModel.setTime(getString(R.string.return_time_ticket_done_admit_quantity_format, quantity));
        viewModel.setExtra(uprContentProvider.getString(VirtualLineLabel.RESERVATION_CONFIRMED_REDEMPTION_INSTRUCTIONS.getKey()));
        bindTicketCode();

        trackScreenView();

        return NEW_BINDING.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete action branches on viewModel.isEnabled(), which showExpressPass and
        // handleTicketList set to true once an express pass is displayed. An express pass gets the
        // SAP removal dialog; a plain reservation gets the return-time dialog.
        if (item.getItemId() == R.id.action_return_time_ticket_delete_id) {
            if (viewModel.isEnabled()) {
                logRemoveSapClick();
                showDeleteSapDialog();
            } else {
                logRemoveReservationClick();
                showDeleteReturnTimeDialog();
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showDeleteReturnTimeDialog() {
        if (getActivity() != null) {
            // show() runs before getButton because AlertDialog creates its buttons only when it is
            // shown. The red tint is applied afterwards, and show() is called again.
            final AlertDialog DELETE_DIALOG = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.virtual_line_delete_return_time_title)
                    .setMessage(R.string.virtual_line_delete_return_time_message)
                    .setPositiveButton(getResources().getString(R.string.dialog_delete_appointment_ticket_yes), this::confirmDelete)
                    .setNegativeButton(android.R.string.cancel, ReturnTimeTicketDetailFragment::ignoreDialog)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            final Button DELETE_BUTTON = DELETE_DIALOG.getButton(AlertDialog.BUTTON_POSITIVE);
            DELETE_BUTTON.setTextColor(getResources().getColor(R.color.dialog_button_red));
            DELETE_DIALOG.show();
        }
    }

    private static void ignoreDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmDelete(DialogInterface dialog, int which) {
        deleteAppointmentTicket();
        dialog.dismiss();
    }

    private void showDeleteSapDialog() {
        // A missing ticket appointment id becomes -1, which is then passed to deleteTicket.
        final long TICKET_APPOINTMENT_ID = returnConfig.getTicket().getTicketAppointmentId() != null ?
                returnConfig.getTicket().getTicketAppointmentId() : -1;

        if (getActivity() != null) {
            final AlertDialog DELETE_DIALOG = new AlertDialog.Builder(getActivity())
                    .setTitle(uprContentProvider.getString(VirtualLineLabel.CONFIRMATION_DELETION_SAP_HEADER.getKey()))
                    .setMessage(uprContentProvider.getString(VirtualLineLabel.CONFIRMATION_DELETION_SAP_DESCRIPTION.getKey()))
                    .setPositiveButton(uprContentProvider.getString(VirtualLineLabel.CONFIRMATION_DELETION_SAP_CONFIRM_CTA.getKey()), (DialogInterface, id) -> deleteTicket(TICKET_APPOINTMENT_ID, DialogInterface, id))
                    .setNegativeButton(uprContentProvider.getString(VirtualLineLabel.CONFIRMATION_DELETION_SAP_DISMISS_CTA.getKey()), ReturnTimeTicketDetailFragment::keepDialog)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            final Button DELETE_BUTTON = DELETE_DIALOG.getButton(AlertDialog.BUTTON_POSITIVE);
            DELETE_BUTTON.setTextColor(getResources().getColor(R.color.dialog_button_red));
            DELETE_DIALOG.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.setMaxBrightness(requireActivity().getWindow());
    }

    @Override
    public void onDismiss() {
        WayfindingLauncher.launch(getContext(), ticket.getOwnerId());
    }

    @Override
    public void onRetry() {
        refreshTicketStatus();
    }

    /**
     * Sends the id through refreshObservable on an io thread and finishes the activity when it
     * emits; errors are only logged. The dialog is dismissed at once, without waiting for the
     * result.
     */
    private void deleteTicket(long appointmentId, final DialogInterface dialog, int which) {
        coreDataLayerFacade.refreshObservable(appointmentId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> finishAfterDelete(result), throwable -> Timber.e(throwable));
        dialog.dismiss();
    }

    private static void keepDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showQueueErrorDialog() {
        // Request id 10014 links this dialog to onDialogPositiveClick, which refetches the queues,
        // and to onDialogNegativeClick, which finishes the activity.
        DialogUtils.showRetryDialog(getChildFragmentManager(),
                uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_HEADER.getKey()),
                uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_DESCRIPTION.getKey()),
                uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_REFRESH_TIMES_CTA2.getKey()),
                uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_POI_DETAILS_CTA1.getKey()),
                10014, false);
    }

    /**
     * The emitted Unit carries nothing; any emission finishes the activity.
     */
    private void finishAfterDelete(Unit result) {
        finishActivity();
    }

    /**
     * Shown when the status check reports REDEEMED. Both the button and the Back key close the
     * activity.
     */
    private void showAlreadyRedeemedDialog() {
        DialogUtils.showDialog(getContext(),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_TITLE.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_DESCRIPTION.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_CTA.getKey()),
                this::onRedeemedConfirm,
                false,
                this::onRedeemedKey);
    }

    private void onRedeemedConfirm(final DialogInterface dialog, int id) {
        dialog.dismiss();
        finishActivity();
    }

    private boolean onRedeemedKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            finishActivity();
        }
        return true;
    }

    /**
     * Shown for PAUSED or ALERTED status. It uses the same confirm-and-finish behaviour as the
     * redeemed dialog.
     */
    private void showRerackedDialog() {
        DialogUtils.showDialog(getContext(),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_TITLE.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_DESCRIPTION.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_CTA.getKey()),
                this::onRerackedConfirm,
                false,
                this::onBackKeyDismiss);
    }

    private void onRerackedConfirm(final DialogInterface dialog, int id) {
        dialog.dismiss();
        finishActivity();
    }

    /**
     * The success button hands the response to showExpressPass, which turns this screen into the
     * express-pass view. A null context only logs, so the pass is not shown.
     */
    private void showSapExchangeSuccess(final SingleUEPResponse response) {
        if (getContext() != null) {
            DialogUtils.showDialog(getContext(),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_SUCCESS_HEADER.getKey()),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_SUCCESS_DESCRIPTION.getKey()),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_SUCCESS_CTA.getKey()),
                    (DialogInterface, id) -> onSapSuccessConfirm(response, DialogInterface, id),
                    false,
                    null);
        } else {
            Timber.d("Context is null. Unable to show dialog.");
        }
    }

    /**
     * Shown whenever the status check does not produce a known status. Its button only dismisses,
     * leaving the user on this screen.
     */
    private void showModifyErrorDialog() {
        DialogUtils.showDialog(getContext(),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_TITLE.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_DESCRIPTION.getKey()),
                uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_CTA.getKey()),
                ReturnTimeTicketDetailFragment::dismissDialog,
                true,
                null);
    }

    private void onSapFailureConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finishActivity();
    }

    private void logExchangeError(Throwable t) {
        Timber.e(t);
        progressDialog.dismiss();
    }

    /**
     * Any non-2xx response shows the failure dialog, whose button finishes the activity. A 2xx
     * response with a null body reaches showExpressPass, which does nothing for null.
     */
    private void handleExchangeResponse(Response<SingleUEPResponse> response) {
        if (response.isSuccessful()) {
            SingleUEPResponse evectorResponse = response.body();
            showSapExchangeSuccess(evectorResponse);
        } else {
            DialogUtils.showDialog(requireContext(),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_FAILURE_HEADER.getKey()),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_FAILURE_DESCRIPTION.getKey()),
                    uprContentProvider.getString(VirtualLineLabel.SAP_EXCHANGE_FAILURE_CTA.getKey()),
                    this::onSapFailureConfirm,
                    false,
                    null);
        }
    }

    /**
     * Receives every HTTP response from cancelAppointment, including error codes.
     * handleDeleteResponse then decides between success and failure.
     */
    private void handleDeleteSuccess(Response<ResponseBody> response) {
        Timber.d("Attempted to delete appointment ticket, successful?: %s", response.isSuccessful());
        progressDialog.dismiss();
        handleDeleteResponse(response);
    }

    private void handleDeleteResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(getContext(), "Ticket Deleted!", Toast.LENGTH_SHORT).show();
            finishActivity();
        } else {
            Toast.makeText(getContext(), "Error Deleting Ticket!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int requestId) {
        // Cancel on the queue-error retry dialog closes the whole screen.
        if (requestId == 10014) {
            dialog.dismiss();
            finishActivity();
        }
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        // Keeps the progress dialog from staying up after the base class has handled a network
        // response.
        progressDialog.dismiss();
    }

    @Override
    public void onDialogCancel(DialogInterface dialog, int requestId) {

    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int requestId) {
        // Retry on the queue-error dialog runs the queue fetch again, which shows the progress
        // dialog again.
        if (requestId == 10014) {
            dialog.dismiss();
            fetchQueueData();
        }
    }

    @Override
    public void onCancel() {
        // Opens the more-info screen through the host with request code 10012. onActivityResult
        // here has no branch for that code.
        openMoreInfo();
    }

    private void openMoreInfo() {
        listener.openScreenForResult(MoreInfoActivity.defaultContentId, 10012);
    }

    private void onAppointmentLoaded(Appointment appointments) {
        boolean isOpen = false;
        // The screen counts as open only when the appointment exists and has at least one
        // appointment time. A null or empty emission sets open to false but leaves the stored
        // appointment unchanged.
        if (appointments != null && org.apache.commons.lang3.ObjectUtils.isNotEmpty(appointments.getAppointmentTimes())) {
            appointment = appointments;
            isOpen = true;
        }
        viewModel.setOpen(isOpen);
    }

    private void bindReturnTime(ReturnTimeConfig returnConfig) {
        // formatAppointmentDate returns null when the date cannot be parsed, and that null becomes
        // the subtitle.
        String formattedAppointmentDate = formatAppointmentDate(returnConfig.getAppointment().getDate());
        viewModel.setSubtitle(formattedAppointmentDate);

        String message = "";

        // With no start time, or no end time, the label is an empty string, so an old range is
        // cleared rather than left in place.
        if (returnConfig.getAppointment().getStartTime() != null && !returnConfig.getAppointment().getStartTime().isEmpty()) {
            String timeRange;
            String startTime = returnConfig.getAppointment().getFormattedStartTime();
            String endTime = "";

            if (!TextUtils.isEmpty(returnConfig.getAppointment().getEndTime()) && returnConfig.getAppointment().getEndTime() != null) {
                endTime = returnConfig.getAppointment().getFormattedEndTime();
                // This drops the last three characters (the meridiem) of each formatted time, so
                // "10:30 AM" and "11:30 AM" with suffix "AM" give "10:30-11:30 AM".
                timeRange = startTime.substring(0, startTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3) + " " + returnConfig.getAppointment().getEndTimeMeridiem();
            } else {
                timeRange = "";
            }

            message = timeRange;
        }

        viewModel.setLabel(message);
    }

    public void bindTicketCode() {
        final String BARCODE = returnConfig.getTicket().getBarcode();

        viewModel.setDescription(BARCODE);
    }

    private void bindTicket(PointOfInterest2 ticket) {
        this.ticket = ticket;
        if (this.ticket != null) {
            // Only an explicit false disables reservation. A null enabled flag leaves the reserved
            // state as it was.
            if (this.ticket.getEnabled() != null && !this.ticket.getEnabled()) {
                viewModel.setReserved(false);
            }
            // The view-model setters here hold POI fields whose names do not match the data: hours
            // go to message, the image URL to note, and the name to waitTime. The layout reads
            // them under those names.
            viewModel.setMessage(this.ticket.getHours());
            viewModel.setNote(this.ticket.getImageUrl());
            viewModel.setWaitTime(this.ticket.getName());

            if (returnConfig != null) {
                bindReturnTime(returnConfig);
                if (returnConfig.getTicket() != null) {
                    String quantity = String.valueOf(returnConfig.getTicket().getQuantity());
                    viewModel.setTime(getString(R.string.return_time_ticket_done_admit_quantity_format, quantity));
                    bindTicketCode();
                }

                // Observable.just carries the facade onto an io thread so that the blocking
                // getUepList call in loadAppointments runs off the main thread. handleTicketList
                // then gets the list on the main thread.
                disposables.add(io.reactivex.Observable.just(coreDataLayerFacade)
                        .subscribeOn(Schedulers.io())
                        .map(this::loadAppointments)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleTicketList, Timber::e));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10011 comes from a non-rerack launchVirtualLineReservation call. 10010
        // comes from the rerack flow, and any result for it closes this screen.
        if (requestCode == 10011) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Bundle bundle = data.getExtras();
                    ReturnTimeConfig configData = null;
                    if (bundle != null) {
                        // The reservation screen returns its updated config under this extra key.
                        // A missing bundle or a config without an appointment leaves the current
                        // binding unchanged.
                        configData = bundle.getParcelable("KEY_ARG_RETURN_TIME_CONFIG");
                    }
                    if (configData != null && configData.getAppointment() != null) {
                        // The new config replaces the stored one before rebinding, so later
                        // deletes and status checks use the updated ids.
                        returnConfig = configData;
                        bindTicketCode();
                        viewModel.setWaitTime(ticket.getName());
                        bindReturnTime(configData);
                        String quantity = String.valueOf(configData.getTicket().getQuantity());
                        viewModel.setTime(getString(R.string.return_time_ticket_done_admit_quantity_format, quantity));
                    }
                    break;
                // A cancelled result finishes the activity. Execution then continues into the
                // default branch, so the log line is written too.
                case Activity.RESULT_CANCELED:
                    finishActivity();
                default:
                    Timber.d("No valid result code.");
                    break;
            }
        } else if (requestCode == 10010) {
            finishActivity();
        }

    }

    public void launchVirtualLineReservation(VLFlowType vLFlowType) {
        // Every id that VirtualLineTicketInfo needs, and the owner id used for the screen, must be
        // present. Otherwise the call only logs and nothing is launched.
        if (getContext() == null || returnConfig.getAppointment() == null || returnConfig.getAppointment().getQueueId() == null || returnConfig.getTicket().getTicketAppointmentId() == null || ticket == null || ticket.getOwnerId() == null) {
            Timber.d("startChangeTimeActivity: context, appointmentTime, queueId, or appointmentId is null");
            return;
        }

        logChangeReturnTimeClick();
        VirtualLineTicketInfo vlInfo = new VirtualLineTicketInfo.VirtualLineTicketInfoBuilder(returnConfig.getAppointment().getQueueId().intValue(), returnConfig.getTicket().getTicketAppointmentId(), returnConfig.getAppointment(), returnConfig.getTicket(), appointment, ticket.getOwnerId(), vLFlowType).build();
        // The rerack flow uses 10010, which finishes this screen on return. Every other flow uses
        // 10011, which rebinds from the returned config.
        int requestCode = vLFlowType == VLFlowType.RERACK_RESERVATION ? 10010 : 10011;
        Intent intent = VLReservationActivity.newInstance(getContext(), vlInfo);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The result is only logged. Nothing in the view model changes, and the subscription is not
     * added to disposables.
     */
    public void fetchAppointmentTickets(long queueId, long appointmentTimeId, long appointmentId) {
        coreDataLayerFacade.fetchAppointmentTicket(queueId, appointmentTimeId, appointmentId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> logTicketFetchResult(response), throwable -> logTicketFetchError(throwable));
    }

    /**
     * getActivity() can be null after detach, in which case there is nothing to finish.
     */
    private void finishActivity() {
        Activity lifecycleActivity = getActivity();

        if (lifecycleActivity != null) {
            lifecycleActivity.finish();
        }
    }

    /**
     * Replaces the return-time view with the express pass: it sets the quantity and barcode,
     * clears open and reserved, and sets visible and enabled. The enabled flag makes later deletes
     * use the SAP dialog. The validity label and the follow-up ticket fetch happen only when the
     * originating appointment has both a start and an end time.
     */
    private void showExpressPass(SingleUEPResponse response) {
        if (response != null) {
            viewModel.setTime(getString(R.string.return_time_ticket_done_admit_quantity_format, String.valueOf(response.getQuantity())));
            viewModel.setDescription(response.getBarcode());
            viewModel.setOpen(false);
            viewModel.setReserved(false);
            viewModel.setVisible(true);
            viewModel.setEnabled(true);
            viewModel.setWaitTime(getResources().getString(R.string.virtual_line_express_pass_title));
            viewModel.setSubtitle("");
            viewModel.setStatus(getResources().getString(R.string.virtual_line_express_pass_sub_title));

            UEPOriginatingAppointment originatingAppointment = response.getOriginatingAppointment();

            if (originatingAppointment != null && originatingAppointment.getAppointmentTime() != null && !TextUtils.isEmpty(originatingAppointment.getAppointmentTime().getStartTime()) && !TextUtils.isEmpty(originatingAppointment.getAppointmentTime().getEndTime())) {
                String validityPeriod = formatValidityRange(originatingAppointment.getAppointmentTime().getStartTime(), originatingAppointment.getAppointmentTime().getEndTime());
                String message = getString(R.string.return_time_ticket_done_admit_valid_format, validityPeriod);
                viewModel.setLabel(message);
                fetchAppointmentTickets(originatingAppointment.getQueueId(), originatingAppointment.getAppointmentTimeId(), response.getOriginatingAppointmentId().intValue());
            }

            // Removing the options menu hides the delete action once the pass is an express pass.
            setHasOptionsMenu(false);
            setActionbarTitle(getResources().getString(R.string.title_virtual_line_pass_rerack));
        }
    }

    /**
     * Looks for a UEP whose originating appointment id equals the config appointment's ticket
     * appointment id; a missing UEP id becomes -1 and so never matches a real id. Each match
     * rebinds the view model as an express pass. If several match, the last one's values remain.
     */
    private void handleTicketList(List<SingleUEP> uEPList) {
        if (uEPList != null && !uEPList.isEmpty()) {
            for (SingleUEP uep : uEPList) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (returnConfig.getTicket() != null && returnConfig.getTicket().getAppointmentTimeId() != null && uep.getTicketAppointmentId() != null) {
                    Long originatingAppointmentId = returnConfig.getAppointment().getTicketAppointmentId();
                    Long returnTicketAppointmentTimeId = returnConfig.getTicket().getAppointmentTimeId();
                    // The primitive long is boxed to Long for equals, so the comparison is by
                    // value.
                    long appointmentId = uep.getOriginatingAppointmentId() != null ? uep.getOriginatingAppointmentId() : -1;
                    if (returnTicketAppointmentTimeId != null && originatingAppointmentId != null && originatingAppointmentId.equals(appointmentId)) {
                        viewModel.setTime(getString(R.string.return_time_ticket_done_admit_quantity_format, String.valueOf(uep.getQuantity())));
                        viewModel.setDescription(uep.getBarcode());
                        viewModel.setOpen(false);
                        viewModel.setReserved(false);
                        viewModel.setVisible(true);
                        viewModel.setEnabled(true);
                        viewModel.setWaitTime(getResources().getString(R.string.virtual_line_express_pass_title));
                        viewModel.setSubtitle("");
                        viewModel.setStatus(getResources().getString(R.string.virtual_line_express_pass_sub_title));

                        if (!TextUtils.isEmpty(uep.getStartTime()) && !TextUtils.isEmpty(uep.getEndTime())) {
                            String validityPeriod = formatValidityRange(uep.getStartTime(), uep.getEndTime());
                            String message = getString(R.string.return_time_ticket_done_admit_valid_format, validityPeriod);
                            viewModel.setLabel(message);
                            fetchAppointmentTickets(uep.getQueueId().intValue(), returnTicketAppointmentTimeId, appointmentId);
                        }
                    }
                }
            }
        } else if (returnConfig.isEnabled()) {
            fetchQueueData();
        }
    }

    /**
     * The progress message is overwritten here and is not restored, so later uses of the dialog
     * also show this text. A missing queue id or quantity is sent as 0.
     */
    private void fetchQueueData() {
        progressDialog.setMessage("Gathering latest queues...");
        progressDialog.show();
        final long originatingAppointmentId = returnConfig.getAppointment().getQueueId() != null ? returnConfig.getAppointment().getQueueId() : 0;
        final int quantity = returnConfig.getTicket().getQuantity() != null ? returnConfig.getTicket().getQuantity() : 0;
        disposables.add(coreDataLayerFacade.fetchAppointmentsByType(originatingAppointmentId, quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleQueueResponse, this::handleQueueError, progressDialog::dismiss));
    }

    /**
     * A 2xx body is cast to Appointment and handed to handleAppointment. Any other response shows
     * the queue retry dialog, request 10014.
     */
    private void handleQueueResponse(Response response) {
        if (response.isSuccessful()) {
            Appointment appointment = (Appointment) response.body();
            handleAppointment(appointment);
        } else {
            Timber.d("Response for getQueuesForId is not successful");
            showQueueErrorDialog();
        }
    }

    private void handleQueueError(Throwable throwable) {
        Timber.e(throwable);
        showQueueErrorDialog();
        progressDialog.dismiss();
    }

    private void handleAppointment(Appointment appointment) {
        // A null appointment time list, or one with two or more entries, starts the rerack
        // reservation. A null appointment, or one with zero or one time, exchanges the SAP ticket
        // instead.
        if (appointment != null && (appointment.getAppointmentTimes() == null || appointment.getAppointmentTimes().size() >= 2)) {
            launchVirtualLineReservation(VLFlowType.RERACK_RESERVATION);
        } else {
            exchangeSapTicket();
        }
    }

    /**
     * Runs on the io thread inside the chain built in bindTicket. It looks up UEPs by the config
     * appointment's ticket appointment id.
     */
    private List loadAppointments(CoreDataLayer coreDataLayer) throws Exception {
        return coreDataLayer.getUepList(returnConfig.getAppointment().getTicketAppointmentId());
    }

    /**
     * SCHEDULED opens the modify flow, REDEEMED and PAUSED/ALERTED show their dialogs, and each of
     * these returns early. A failed response, a null body, a null status or any other status falls
     * through to the modify error dialog.
     */
    private void handleTicketStatus(Response<AppointmentTicketResponse> response) {
        progressDialog.dismiss();
        final AppointmentTicketResponse appointmentTicketResponse = response.body();
        if (response.isSuccessful() && appointmentTicketResponse != null && appointmentTicketResponse.getStatusResponse() != null) {
            final RewardStatus status = StatusTypeConverter.stringToStatus(appointmentTicketResponse.getStatusResponse());
            if (status == RewardStatus.SCHEDULED) {
                launchVirtualLineReservation(VLFlowType.MODIFY_RESERVATION);
                return;
            } else if (status == RewardStatus.REDEEMED) {
                showAlreadyRedeemedDialog();
                return;
            } else if (status == RewardStatus.PAUSED || status == RewardStatus.ALERTED) {
                showRerackedDialog();
                return;
            }
        }
        showModifyErrorDialog();
    }

    private void handleStatusError(Throwable throwable) {
        Timber.e(throwable);
        progressDialog.dismiss();
        if(getActivity() != null){
            DialogUtils.showErrorDialog(getActivity(), 1, getString(R.string.virtual_line_error_message), null, false, true, true, null);
        }
    }

    /**
     * The three click loggers send their label both as the action name and under the event124 and
     * eVar84 keys, with event id 124 and the same page name.
     */
    private void logRemoveReservationClick() {
        Map<String, String> map = new HashMap<>();
        map.put("event124", "Virtual Line Remove Reservation Click");
        map.put("eVar84", "Virtual Line Remove Reservation Click");
        analyticsTracker.trackAction(null, "Virtual Line Remove Reservation Click", new int[]{124}, "View Virtual Line Reservation", map);
    }

    private void logRemoveSapClick() {
        Map<String, String> map = new HashMap<>();
        map.put("event124", "Virtual Line Remove SAP Click");
        map.put("eVar84", "Virtual Line Remove SAP Click");
        analyticsTracker.trackAction(null, "Virtual Line Remove SAP Click", new int[]{124}, "View Virtual Line Reservation", map);
    }

    private void trackScreenView() {
        analyticsTracker.trackPageView("Virtual Line", "Virtual Line", "Reservation", null, null, "View Virtual Line Reservation",
                null, null, null, false, "View Virtual Line Reservation");
    }

    private void logChangeReturnTimeClick() {
        Map<String, String> map = new HashMap<>();
        map.put("event124", "Virtual Line Change Return Time Click");
        map.put("eVar84", "Virtual Line Change Return Time Click");
        analyticsTracker.trackAction(null, "Virtual Line Change Return Time Click", new int[]{124}, "View Virtual Line Reservation", map);
    }

    /**
     * Runs when the view model calls onRetry. It needs the ticket's queue, time and appointment
     * ids, and if any is null it returns without a request or a dialog.
     */
    private void refreshTicketStatus() {
        if (returnConfig == null || returnConfig.getTicket() == null) {
            return;
        }
        final Long queueId = returnConfig.getTicket().getQueueId();
        final Long appointmentTimeId = returnConfig.getTicket().getAppointmentTimeId();
        final Long ticketId = returnConfig.getTicket().getTicketAppointmentId();
        if (queueId != null && appointmentTimeId != null && ticketId != null) {
            progressDialog.show();
            disposables.add(coreDataLayerFacade.fetchAppointmentTicket(queueId, appointmentTimeId, ticketId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleTicketStatus, this::handleStatusError));
        }
    }

    private void adjustHeaderImageHeight(TicketAppointmentDetailsBinding detailViewBinding) {
        final ImageView HEADER_IMAGE = detailViewBinding.iconImage;
        final ViewGroup.LayoutParams LAYOUT_PARAMS = HEADER_IMAGE.getLayoutParams();

        final Context context = HEADER_IMAGE.getContext();
        // The header height comes from ScreenUtils.getScaledScreenHeight with factor 0.35. The int
        // cast truncates, so 700.8 becomes 700.
        final int imageHeight = (int) ScreenUtils.getScaledScreenHeight(context, 0.35);
        LAYOUT_PARAMS.height = imageHeight;
        detailViewBinding.iconImage.setLayoutParams(LAYOUT_PARAMS);
    }

    /**
     * Turns an ISO date such as yyyy-MM-dd into the EEE, MMM d, yyyy display form. It returns null
     * when parsing fails.
     */
    private String formatAppointmentDate(String date) {
        String dateFormat = null;

        try {
            final Date APPOINTMENT_DATE = isoDateFormat.parse(date);
            dateFormat = displayDateFormat.format(APPOINTMENT_DATE);
        } catch (ParseException e) {
            Timber.e(e);
        }

        return dateFormat;
    }

    /**
     * Returns only the start date unless the end time is after a cutoff of tomorrow at hour 4 in
     * the Pacific zone, in which case it returns start and end dates joined by a comma. Empty
     * input, or a timestamp that fails to parse, gives null.
     */
    public String formatValidityRange(String startTimestamp, String endTimestamp) {
        if (TextUtils.isEmpty(startTimestamp) || TextUtils.isEmpty(endTimestamp)) {
            return null;
        }

        // Parse string -> Date
        Date startDate = null, endDate = null;
        try {
            startDate = isoDateTimeFormat.parse(startTimestamp);
            endDate = isoDateTimeFormat.parse(endTimestamp);
        } catch (ParseException e) {
            Timber.e(e);
        }

        // Format Date -> string
        final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat(displayDatePattern, Locale.US);
        DISPLAY_DATE_FORMAT.setTimeZone(DateUtils.pacificTimeZone());
        if (startDate != null && endDate != null) {
            Calendar calendar = Calendar.getInstance(DateUtils.pacificTimeZone());
            // Calendar is lenient by default, so adding a day on the last day of the year rolls
            // into the next year. Minutes and seconds keep their current values: at 15:20 the
            // cutoff becomes tomorrow at 04:20.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1); // Next day
            calendar.set(Calendar.HOUR_OF_DAY, 4); // 4 AM
            String formattedStartDate = DISPLAY_DATE_FORMAT.format(startDate);
            String formattedEndDate = DISPLAY_DATE_FORMAT.format(endDate);
            if (endDate.after(calendar.getTime())) {
                return formattedStartDate + ", " + formattedEndDate;
            } else {
                return formattedStartDate;
            }
        }

        return null;
    }

    /**
     * Interface for communication between the host activity and this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * openMoreInfo is the only caller here; it passes the more-info content id with request
         * code 10012.
         */
        void openScreenForResult(String contentId, int requestCode);
    }

}
