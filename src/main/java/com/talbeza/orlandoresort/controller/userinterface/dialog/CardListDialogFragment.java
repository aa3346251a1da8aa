package com.talbeza.orlandoresort.controller.userinterface.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a message and a list of the guest's cards to pick one from. The pick goes to the
 * card-selected listener with its position in the list; closing the dialog, picked or not, goes
 * to the dismiss listener.
 */
public class CardListDialogFragment extends AppCompatDialogFragment {

    private static final String KEY_CARDS = "KEY_CARDS";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    @Nullable
    private DialogInterface.OnClickListener onCardSelectedListener;
    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;

    public static CardListDialogFragment newInstance(List<String> cards, @Nullable String message) {
        CardListDialogFragment dialog = new CardListDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_CARDS, new ArrayList<>(cards));
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCardSelectedListener(@Nullable DialogInterface.OnClickListener listener) {
        onCardSelectedListener = listener;
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<String> cards = args.getStringArrayList(KEY_CARDS);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (!TextUtils.isEmpty(args.getString(KEY_MESSAGE))) {
            builder.setTitle(args.getString(KEY_MESSAGE));
        }
        builder.setItems(cards.toArray(new String[0]), (dialog, which) -> {
            if (onCardSelectedListener != null) {
                onCardSelectedListener.onClick(dialog, which);
            }
        });
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
