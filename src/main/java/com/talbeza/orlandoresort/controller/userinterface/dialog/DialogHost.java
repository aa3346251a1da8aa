package com.talbeza.orlandoresort.controller.userinterface.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A dialog with a title, a message and up to two buttons, shown as a fragment so it survives
 * recreation. Its buttons and its cancelling are reported, with the request code it was shown
 * under, to the {@link DialogButtonListener} that hosts it: the parent fragment when that listens,
 * else the activity.
 */
public class DialogHost extends AppCompatDialogFragment {

    public static final String TAG = "DialogHost";

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_POSITIVE = "KEY_POSITIVE";
    private static final String KEY_NEGATIVE = "KEY_NEGATIVE";
    private static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    private static final String KEY_CANCELED_ON_TOUCH_OUTSIDE = "KEY_CANCELED_ON_TOUCH_OUTSIDE";

    /**
     * Told which button of a dialog was pressed, or that it was cancelled.
     */
    public interface DialogButtonListener {

        void onDialogPositiveClick(DialogInterface dialog, int requestCode);

        void onDialogNegativeClick(DialogInterface dialog, int requestCode);

        void onDialogCancel(DialogInterface dialog, int requestCode);
    }

    /**
     * A null or empty button label leaves that button out.
     */
    public static DialogHost newInstance(@Nullable String title, @Nullable String message,
            @Nullable String positive, @Nullable String negative, int requestCode,
            boolean cancelable, boolean canceledOnTouchOutside) {
        DialogHost dialog = new DialogHost();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE, positive);
        args.putString(KEY_NEGATIVE, negative);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public int getRequestCode() {
        return requireArguments().getInt(KEY_REQUEST_CODE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (!TextUtils.isEmpty(args.getString(KEY_TITLE))) {
            builder.setTitle(args.getString(KEY_TITLE));
        }
        builder.setMessage(args.getString(KEY_MESSAGE));
        if (!TextUtils.isEmpty(args.getString(KEY_POSITIVE))) {
            builder.setPositiveButton(args.getString(KEY_POSITIVE), (dialog, which) -> {
                DialogButtonListener listener = findListener();
                if (listener != null) {
                    listener.onDialogPositiveClick(dialog, getRequestCode());
                }
            });
        }
        if (!TextUtils.isEmpty(args.getString(KEY_NEGATIVE))) {
            builder.setNegativeButton(args.getString(KEY_NEGATIVE), (dialog, which) -> {
                DialogButtonListener listener = findListener();
                if (listener != null) {
                    listener.onDialogNegativeClick(dialog, getRequestCode());
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        DialogButtonListener listener = findListener();
        if (listener != null) {
            listener.onDialogCancel(dialog, getRequestCode());
        }
    }

    @Nullable
    private DialogButtonListener findListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof DialogButtonListener) {
            return (DialogButtonListener) parent;
        }
        if (getActivity() instanceof DialogButtonListener) {
            return (DialogButtonListener) getActivity();
        }
        return null;
    }
}
