package com.talbeza.orlandoresort.controller.userinterface.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;

/**
 * Shows the app's dialogs. Those given a fragment manager are {@link DialogHost}s that report
 * their buttons to the host's {@link DialogHost.DialogButtonListener} under a request code; those
 * given a context are alerts: an icon alert ({@link AlertDialogFragment}; icon 0 checkmark,
 * 1 cancel, 2 cart, 3 info) or, with a button label or title, a plain alert dialog.
 */
public final class DialogUtils {

    /**
     * Told when an alert goes away, with the message it showed.
     */
    public interface OnDismissListener {
        void onDismiss(String message);
    }

    private DialogUtils() {
    }

    // Alerts

    /**
     * An icon alert over the screen. With cancelable it goes away by itself after a few seconds.
     *
     * @param html the message is HTML
     * @param bold the message is bold
     */
    public static void showDialog(Context context, int icon, String message, boolean html,
            boolean bold, boolean cancelable, @Nullable OnDismissListener listener) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context)
                .setIconRes(icon)
                .setText(html ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : message)
                .setBold(bold)
                .setCancelable(cancelable);
        if (listener != null) {
            builder.setOnDismissListener(dialog -> listener.onDismiss(message));
        }
        builder.show();
    }

    /**
     * An alert dialog with the message and one button labelled buttonText (OK when null).
     */
    public static void showDialog(Context context, int icon, String message, @Nullable String buttonText,
            boolean html, boolean bold, boolean cancelable, @Nullable OnDismissListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(html ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : message)
                .setPositiveButton(buttonText != null ? buttonText : context.getString(android.R.string.ok), null)
                .setCancelable(cancelable)
                .create();
        if (listener != null) {
            dialog.setOnDismissListener(d -> listener.onDismiss(message));
        }
        dialog.show();
    }

    public static void show(Context context, int icon, String message, boolean html, boolean bold,
            boolean cancelable, @Nullable OnDismissListener listener) {
        showDialog(context, icon, message, html, bold, cancelable, listener);
    }

    public static void showStyledDialog(Context context, int icon, String message, @Nullable String buttonText,
            boolean html, boolean bold, boolean cancelable, @Nullable OnDismissListener listener) {
        showDialog(context, icon, message, buttonText, html, bold, cancelable, listener);
    }

    public static void showErrorDialog(Context context, int icon, String message, @Nullable String buttonText,
            boolean html, boolean bold, boolean cancelable, @Nullable OnDismissListener listener) {
        showDialog(context, icon, message, buttonText, html, bold, cancelable, listener);
    }

    /**
     * An alert dialog with a title, the message and one button; the key listener sees the keys
     * pressed while it shows.
     */
    public static void showDialog(Context context, @Nullable String title, String message, String positive,
            @Nullable DialogInterface.OnClickListener onClick, boolean cancelable,
            @Nullable DialogInterface.OnKeyListener onKey) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onClick)
                .setCancelable(cancelable)
                .setOnKeyListener(onKey)
                .show();
    }

    public static void showAlertDialog(Context context, @Nullable String title, String message, String positive,
            @Nullable DialogInterface.OnClickListener onClick, boolean cancelable,
            @Nullable DialogInterface.OnKeyListener onKey) {
        showDialog(context, title, message, positive, onClick, cancelable, onKey);
    }

    // Dialogs reported to the host

    public static void showDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String positive, @Nullable String negative, int requestCode) {
        showTwoButtonDialog(fragmentManager, title, message, positive, negative, requestCode, true, true);
    }

    public static void showConfirmDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String positive, String negative, int requestCode) {
        showDialog(fragmentManager, title, message, positive, negative, requestCode);
    }

    public static void showConfirmationDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String positive, String negative, int requestCode) {
        showDialog(fragmentManager, title, message, positive, negative, requestCode);
    }

    public static void showRetryDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String retry, String cancel, int requestCode, boolean cancelable) {
        showTwoButtonDialog(fragmentManager, title, message, retry, cancel, requestCode, cancelable, cancelable);
    }

    public static void showOneButtonDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String positive, int requestCode, boolean cancelable) {
        showTwoButtonDialog(fragmentManager, title, message, positive, null, requestCode, cancelable, cancelable);
    }

    public static void showTwoButtonDialog(FragmentManager fragmentManager, @Nullable String title, String message,
            String positive, @Nullable String negative, int requestCode, boolean cancelable,
            boolean canceledOnTouchOutside) {
        showDialog(fragmentManager, DialogHost.newInstance(title, message, positive, negative, requestCode,
                cancelable, canceledOnTouchOutside));
    }

    /**
     * Shows the dialog fragment unless the fragment manager has already saved its state.
     */
    public static void showDialog(FragmentManager fragmentManager, DialogFragment fragment) {
        if (!fragmentManager.isStateSaved()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }
}
