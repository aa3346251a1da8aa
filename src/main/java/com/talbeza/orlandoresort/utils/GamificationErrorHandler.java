/*
 * Turns failed gamification HTTP responses into user-facing messages and shows themed dialogs and
 * snackbars for errors, loading and lost connections. Error bodies are parsed with Gson into
 * GamificationErrorResponse and mapped by result code to string resources. The dialog methods
 * inflate a data-bound layout, build the AlertDialog, and subscribe to the view model's action
 * stream on the main thread, disposing that subscription when the dialog is dismissed. Network
 * dialogs take their theme and message text from the GamificationRepository.
 */
package com.talbeza.orlandoresort.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.error.GamificationErrorViewModel;
import com.talbeza.orlandoresort.databinding.GamificationErrorBinding;
import com.talbeza.orlandoresort.databinding.GamificationErrorBinding3;
import com.talbeza.orlandoresort.databinding.GamificationErrorBinding4;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaResponse;
import com.talbeza.orlandoresort.network.gamification.error.GamificationErrorResponse;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.solranex.uprnetworking.common.NetworkUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import timber.log.Timber;

public class GamificationErrorHandler {

    /**
     * TRIVIAALREADYCOMPLETED gives the trivia-completed text, INVALIDDISPLAYNAME the invalid-alias
     * text, and any other code, an empty code or an unreadable body gives the generic message.
     */
    public static String getErrorMessage(Context context, Response<?> response) {
        GamificationErrorResponse error = parseErrorBody(response);

        if (error != null) {
            String resultCode = error.getResultCode();
            if (!TextUtils.isEmpty(resultCode)) {
                int msg =
                        resultCode.equals("TRIVIAALREADYCOMPLETED") ?
                                R.string.error_message_trivia_completed_previously :
                                resultCode.equals("INVALIDDISPLAYNAME") ?
                                        R.string.error_invalid_alias : R.string.error_message_generic;
                return context.getString(msg);
            }
        }

        return context.getString(R.string.error_message_generic);
    }

    /**
     * Returns null when the body cannot be read, is empty, or is not valid JSON; read failures,
     * including a missing error body, are printed rather than thrown.
     */
    private static GamificationErrorResponse parseErrorBody(Response<?> response) {
        String rawResponse = null;
        try {
            // string() consumes the OkHttp body, so the body can be read only once per response;
            // handleAliasError reads it the same way.
            rawResponse = response.errorBody().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(rawResponse)) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(rawResponse, GamificationErrorResponse.class);
            } catch (com.google.gson.JsonSyntaxException exception) {
                exception.printStackTrace();
            }
        }

        return null;
    }

    // Simple dialog to show that I'm working in the background
    public static AlertDialog createLoadingDialog(
            Context context,
            GamificationTheme theme,
            String message
    ) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, since the AlertDialog supplies its own container
        // through setView.
        GamificationErrorBinding3 alertDialogLayout = DataBindingUtil.inflate(inflater, R.layout.dialog_game_loading, null, false);
        ErrorModel model = new ErrorModel(theme, message);
        alertDialogLayout.setErrorModel(model);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertDialogLayout.getRoot());
        // Not cancelable, so back presses and outside taps leave it open; the caller must show and
        // dismiss the returned dialog.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Also serves as the error callback for the dialogs' action subscriptions.
     */
    public static void logError(Throwable e) {
        Timber.e(e);
    }

    /**
     * Only SocketTimeoutException leads to a dialog; other throwables are ignored here.
     */
    public static void handleTimeoutError(
            Context context,
            GamificationRepository repository,
            Throwable e
    ) {
        if (e instanceof SocketTimeoutException) {
            // The repository supplies both the theme and the loss-of-connection text from its
            // location configuration.
            showNetworkDialog(
                    context,
                    repository.getLocationHelper(),
                    repository.getLocationConfiguration().getLocationConfigResult().getLossOfConnection()
            );
        }
    }

    public static void showDialogIfOffline(Context context, GamificationRepository repository) {
        // Connectivity is checked at call time; when a network is available nothing happens.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showNetworkDialog(
                    context,
                    repository.getLocationHelper(),
                    repository.getLocationConfiguration().getLocationConfigResult().getLossOfConnection()
            );
        }
    }

    /**
     * Only exactly 200 counts, so 201 or 204 return false.
     */
    public static boolean isSuccessful(Response<?> response){
        return response.code() == 200;
    }

    /**
     * The message is ignored; the throws clause lets the method serve as an RxJava Consumer, whose
     * accept may throw.
     */
    private static void dismissErrorDialog(AlertDialog dialog, String message) throws Exception {
        dialog.dismiss();
    }

    private static void dismissNetworkDialog(AlertDialog dialog, String message) throws Exception {
        dialog.dismiss();
    }

    /**
     * Returns true when the error was recognized and handled: 404 with PLAYERNOTFOUND silently,
     * 400 with INVALIDDISPLAYNAME by showing a snackbar; any other status, code or parse failure
     * returns false.
     */
    public static boolean handleAliasError(
            final Context context,
            final GamificationTheme theme,
            Response<TriviaResponse> response
    ) {
        // Only IOException and JsonSyntaxException are caught; other exceptions reach the caller.
        try {
            String badResponse = response.errorBody().string();
            Gson gson = new Gson();
            GamificationErrorResponse gamificationResponse = gson.fromJson(badResponse, GamificationErrorResponse.class);
            // Gson returns null for an empty body, which lands here.
            if (gamificationResponse == null)
                return false;

            // Both status and result code must match; a 404 with another result code falls through
            // to false.
            if ((response.code() == 404) && ("PLAYERNOTFOUND".equals(gamificationResponse.getResultCode())))
                return true;

            if ((response.code() == 400) && ("INVALIDDISPLAYNAME".equals(gamificationResponse.getResultCode()))) {
                showSnackbar(context, theme, context.getString(R.string.error_invalid_alias));
                return true;
            }

        } catch (IOException | com.google.gson.JsonSyntaxException e1) {
            GamificationErrorHandler.logError(e1);
        }
        return false;
    }

    public static void showErrorDialog(Context context, final GamificationTheme theme, Response<?> response) {
        // The message is resolved before inflation, so an unreadable body still yields a dialog
        // with the generic text.
        String errorMessage = getErrorMessage(context, response);

        // Create the view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GamificationErrorBinding alertDialogLayout = DataBindingUtil.inflate(inflater, R.layout.dialog_game_error, null, false);

        // Create the view model
        GamificationErrorViewModel viewModel = new GamificationErrorViewModel(theme, context.getString(R.string.error), errorMessage, context.getString(R.string.ok), null);
        alertDialogLayout.setErrorViewModel(viewModel);

        // Subscribe to the actions, only thing here is we dismiss the dialog
        CompositeDisposable actionRequest = new CompositeDisposable();

        // Build the dialog and show it
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertDialogLayout.getRoot());
        AlertDialog dialog = builder.create();

        // Dismissing the dialog, by button or back press, disposes the subscription so the action
        // stream is not held after the dialog is gone.
        dialog.setOnDismissListener(dialogInterface -> actionRequest.dispose());
        dialog.show();

        // Subscribed after show(); any emitted action dismisses the dialog, and stream errors are
        // only logged.
        actionRequest.add(viewModel.getActions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (final String message) -> dismissErrorDialog(dialog, message),
                                GamificationErrorHandler::logError
                        )
        );
    }

    // Error that our requests can't connect with server.
    public static void showNetworkDialog(Context context, final GamificationTheme theme, String error) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Follows showErrorDialog, but the message comes straight from the caller and the view
        // model is built from the theme alone.
        GamificationErrorBinding4 alertDialogLayout = DataBindingUtil.inflate(inflater, R.layout.alert_dialog_network_connection, null, false);

        ErrorItemViewModel viewModel = new ErrorItemViewModel(theme);
        viewModel.setMessage(error);
        alertDialogLayout.setViewModel(viewModel);

        // Subscribe to the actions, only thing here is we dismiss the dialog
        CompositeDisposable actionRequest = new CompositeDisposable();

        // Build the dialog and show it
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertDialogLayout.getRoot());
        AlertDialog dialog = builder.create();

        dialog.setOnDismissListener(dialogInterface -> actionRequest.dispose());
        dialog.show();

        actionRequest.add(viewModel.getActions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (final String message) -> dismissNetworkDialog(dialog, message),
                                GamificationErrorHandler::logError
                        )
        );
    }

    private static void showSnackbar(Context context, GamificationTheme theme, String message) {
        // The context must be an AppCompatActivity or the cast throws ClassCastException; the
        // snackbar is anchored to the first child of the activity's content view.
        ViewGroup contentContainer = ((AppCompatActivity) context).findViewById(android.R.id.content);
        ViewGroup snackbarContainer = (ViewGroup) contentContainer.getChildAt(0);

        Snackbar snackbar = Snackbar.make(snackbarContainer, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(theme.getHighlightAltColor());
        snackbar.show();
    }
}
