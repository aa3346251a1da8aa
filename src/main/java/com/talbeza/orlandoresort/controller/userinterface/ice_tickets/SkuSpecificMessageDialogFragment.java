/*
 * Shows a dialog with no title bar and reports which of its two buttons was pressed. The title,
 * body, button texts and cancellation flag come from content labels looked up by the tcmid
 * argument. newInstance packs the message model and tcmid into the arguments, and onAttach finds
 * the listener. onCreate builds or restores the view model and then applies the labels, and
 * onCreateDialog binds the view model and callback to the layout. Confirm reports false and cancel
 * reports true through InteractionListener.onResult, each after dismissing the dialog.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel;
import com.talbeza.orlandoresort.databinding.SkuSpecificMessageBinding;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

import org.parceler.Parcels;

import timber.log.Timber;

public class SkuSpecificMessageDialogFragment extends DialogFragment {

    /**
     * Argument keys; the stored tcmid key is not the same as its constant name, so reads and
     * writes must both go through these constants.
     */
    private static final String KEY_ARG_SKU_SPECIFIC_MESSAGE_MODEL = "KEY_ARG_SKU_SPECIFIC_MESSAGE_MODEL";
    private static final String KEY_ARG_TCMID = "KEY_ARG_TCMID_2";

    private static final String KEY_STATE_SKU_SPECIFIC_MESSAGE_VIEW_MODEL = "KEY_STATE_SKU_SPECIFIC_MESSAGE_VIEW_MODEL";

    private SkuSpecificMessageViewModel viewModel;
    private InteractionListener listener;

    public interface DialogCallback {
        void onConfirm();
        void cancel();
    }

    /**
     * Implemented by the parent fragment or, failing that, the host context; it is
     * package-private, so only hosts in this package can receive the result.
     */
    interface InteractionListener {
        void onResult(boolean allowsCancellation);
    }

    /**
     * The model is wrapped with Parceler to go into the Bundle, and tcmid is stored as given for
     * onCreate to pass to ContentLabelResolver.
     */
    public static SkuSpecificMessageDialogFragment newInstance(final SkuSpecificMessageModel skuSpecificMessageModel, @NonNull String tcmid) {
        SkuSpecificMessageDialogFragment fragment = new SkuSpecificMessageDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_SKU_SPECIFIC_MESSAGE_MODEL, Parcels.wrap(skuSpecificMessageModel));
        args.putString(KEY_ARG_TCMID, tcmid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the listener wins over the context, so a nested dialog
        // reports to its enclosing fragment even when the activity also implements it.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof InteractionListener) {
            listener = (InteractionListener) parentFragment;
        } else if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            // With no listener, debug builds fail here at once; other builds only log the
            // exception, and listener stays unset.
            RuntimeException e = new RuntimeException(context.toString() + " must implement InteractionListener");
            Timber.e(e);
            if (AppConfig.isDebug()) {
                throw e;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SkuSpecificMessageModel skuSpecificMessageModel = null;
        String tcmid = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            skuSpecificMessageModel = Parcels.unwrap(arguments.getParcelable(KEY_ARG_SKU_SPECIFIC_MESSAGE_MODEL));
            tcmid = arguments.getString(KEY_ARG_TCMID);
        }

        // On first creation the view model is seeded from the argument model; after recreation it
        // comes from saved state, and the unwrapped argument model goes unused.
        if (savedInstanceState == null) {
            viewModel = new SkuSpecificMessageViewModel();
            viewModel.setSkuSpecificMessageModel(skuSpecificMessageModel);
        } else {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable(KEY_STATE_SKU_SPECIFIC_MESSAGE_VIEW_MODEL));
        }

        // Labels are reapplied on both paths, so the text shown always comes from the current
        // lookup for tcmid rather than from what was saved.
        TridionLabelSpec tridionLabelSpec = ContentLabelResolver.getLabelSpec(tcmid);
        viewModel.setTitle(tridionLabelSpec.getSkuSpecificMessageTitle());
        viewModel.setBody(tridionLabelSpec.getSkuSpecificMessageCopy());
        viewModel.setConfirmButtonText(tridionLabelSpec.getSkuSpecificMessageConfirmButtonText());
        viewModel.setCancelButtonText(tridionLabelSpec.getSkuSpecificMessageCancelButtonText());
        viewModel.setAllowsCancellation(tridionLabelSpec.getSkuSpecificMessageAllowsCancellation());
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The result of super is discarded; a plain Dialog is built so the bound layout fills it
        // without a title bar.
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getContext());
        SkuSpecificMessageBinding dialogBinding = SkuSpecificMessageBinding.inflate(LayoutInflater.from(getContext()));

        dialogBinding.setDialogCallback(callback);
        dialogBinding.setViewModel(viewModel);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        // Cancelling by back press or by an outside touch goes to this fragment's own onCancel,
        // not through callback, so that path sends no onResult.
        dialog.setOnCancelListener(this);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the view model is saved; onCreate reads it back under the same key.
        outState.putParcelable(KEY_STATE_SKU_SPECIFIC_MESSAGE_VIEW_MODEL, Parcels.wrap(viewModel));
    }

    /**
     * Bound into the layout; each handler dismisses first and then reports, confirm as false and
     * cancel as true.
     */
    public DialogCallback callback = new DialogCallback() {
        @Override
        public void onConfirm() {
            dismiss();
            listener.onResult(false);
        }

        @Override
        public void cancel() {
            dismiss();
            listener.onResult(true);
        }
    };

}
