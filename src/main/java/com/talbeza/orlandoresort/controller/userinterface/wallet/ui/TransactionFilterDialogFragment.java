/*
 * Shows an alert dialog that edits a TransactionFilter: one radio button per time option and one
 * checkbox per category and per person option, all built at run time from the filter's option
 * lists. Each toggle goes through onCheckedChanged, which writes the change into the filter at
 * once. Apply hands that filter to the OnTransactionsFilterAppliedListener found in onAttach.
 * Labels and the error text come from the TridionConfig read in onCreate, so onCreate must run
 * before onCreateDialog. The analytics tracker arrives by injection in onAttach.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.TridionOptionsBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.analytics.AnalyticsTracker;

import org.parceler.Parcels;

import timber.log.Timber;

public class TransactionFilterDialogFragment extends AppCompatDialogFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String KEY_ARGS_FILTER = "KEY_ARGS_FILTER";

    /**
     * Filled by the injector in onAttach or directly by AnalyticsInjector; trackScreenView needs
     * it to be set before onCreate runs.
     */
    protected AnalyticsTracker analyticsTracker;

    private TridionConfig tridionConfig;
    private TransactionFilter filter;
    private OnTransactionsFilterAppliedListener listener;

    /**
     * The filter is wrapped with Parceler so it fits in the arguments Bundle and can be read back
     * in onCreate, including after the fragment is recreated.
     */
    public static TransactionFilterDialogFragment newInstance(TransactionFilter filter) {
        TransactionFilterDialogFragment dialog = new TransactionFilterDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ARGS_FILTER, Parcels.wrap(filter));
        dialog.setArguments(args);

        return dialog;
    }

    private void trackScreenView() {
        String pagePath = "CRM";
        String pageSubPath = "Account";
        String siteSection = "Transaction History Filter";

        // Reports the page view with path CRM, sub-path Account and section Transaction History
        // Filter; the other fields are passed as null.
        analyticsTracker.trackPageView(
                pagePath,
                pageSubPath,
                null,
                siteSection,
                null,
                null,
                null,
                null,
                null,
                true,
                null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here, before onCreate, because onCreate may call trackScreenView,
        // which uses analyticsTracker.
        AppComponentHolder.getInstance(context).getComponent().injectTransactionFilterDialogFragment(this);

        // The parent fragment takes priority over the hosting context. If neither implements the
        // listener, a listener kept from an earlier attach stays in place, and only a missing one
        // is logged.
        Fragment parent = getParentFragment();
        if (parent instanceof OnTransactionsFilterAppliedListener) {
            listener = (OnTransactionsFilterAppliedListener) parent;
        } else if (context instanceof OnTransactionsFilterAppliedListener) {
            listener = (OnTransactionsFilterAppliedListener) context;
        } else if (listener == null) {
            Timber.w("onAttach: neither the parent fragment or parent context implement OnTransactionsFilterAppliedListener");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each option view sits directly in one of the three option containers, so the parent's id
        // tells which group changed. The tag holds the option text set when the view was built.
        ViewParent parent = buttonView.getParent();
        if (!(parent instanceof View)) return;
        int resId = ((View) parent).getId();
        switch (resId) {
            case R.id.fragment_transaction_filter_time_options:
                // Unchecking a radio button is ignored; the newly checked sibling sets the single
                // time selection.
                if (isChecked) filter.setTimeSelection(buttonView.getTag().toString());
                break;

            case R.id.fragment_transaction_filter_category_options:
                if (isChecked) filter.addCategorySelection(buttonView.getTag().toString());
                else filter.removeCategorySelection(buttonView.getTag().toString());
                break;

            case R.id.fragment_transaction_filter_person_options:
                if (isChecked) filter.addPersonSelection(buttonView.getTag().toString());
                else filter.removePersonSelection(buttonView.getTag().toString());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        tridionConfig = CartInventoryErrors.getTridionConfig();
        filter = getArguments() == null ? null : Parcels.unwrap(getArguments().getParcelable(KEY_ARGS_FILTER));

        // Only the first creation logs a page view; a fragment recreated after rotation has saved
        // state and skips it.
        if (savedInstanceState == null) {
            trackScreenView();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(tridionConfig.getApplyLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Timber.d("onClick() called with: dialog = [" + dialog + "], which = [" + which + "]");
                // Passes the same filter object that onCheckedChanged has been changing, so it
                // holds every toggle made while the dialog was open. The Cancel button below only
                // logs and never calls the listener.
                if (listener != null) listener.onTransactionsFilterApplied(filter);
            }
        });
        builder.setNegativeButton(tridionConfig.getCancelLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Timber.d("onClick() called with: dialog = [" + dialog + "], which = [" + which + "]");
            }
        });

        LayoutInflater inflater = getActivity().getLayoutInflater();
        TridionOptionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_filter, null, false);

        binding.setTridionConfig(tridionConfig);

        if (filter != null) {
            RadioButton button;

            RadioGroup timeLayout = binding.optionsGroup;
            int index = 0;
            // Buttons get ids 0, 1, 2 in order so the RadioGroup can track which one is checked;
            // with three options, the third gets id 2.
            for (String s : filter.getTimeOptions()) {
                button = (RadioButton) inflater.inflate(R.layout.item_filter_radio_button, timeLayout, false);
                button.setId(index++);
                button.setText(s);
                button.setTag(s);
                timeLayout.addView(button);
                // The initial check is applied after addView, so the group sees it. It is applied
                // before the listener is attached, so it is not written back into the filter.
                button.setChecked(s.equals(filter.getTimeSelection()));
                button.setOnCheckedChangeListener(this);
            }

            CheckBox checkBox;

            LinearLayout categoryLayout = binding.summaryLayout;
            for (String s : filter.getCategoryOptions()) {
                checkBox = (CheckBox) inflater.inflate(R.layout.item_filter_checkbox, categoryLayout, false);
                checkBox.setText(s);
                checkBox.setTag(s);
                // The checkbox is checked before its listener is attached, so the starting state
                // does not call addCategorySelection again.
                checkBox.setChecked(filter.getCategorySelections().contains(s));
                checkBox.setOnCheckedChangeListener(this);
                categoryLayout.addView(checkBox);
            }

            LinearLayout personLayout = binding.footerLayout;
            for (String s : filter.getPersonOptions()) {
                checkBox = (CheckBox) inflater.inflate(R.layout.item_filter_checkbox, personLayout, false);
                checkBox.setText(s);
                checkBox.setTag(s);
                checkBox.setOnCheckedChangeListener(this);
                checkBox.setChecked(filter.getPersonSelections().contains(s));
                personLayout.addView(checkBox);
            }

            builder.setView(binding.getRoot());
        } else {
            // Without a filter there is nothing to show. An error text from the config appears in
            // its own alert and this dialog is dismissed, but a bare dialog is still returned
            // because onCreateDialog must return one.
            Timber.d("onCreateDialog: cannot create view for null TransactionFilter");
            new AlertDialogFragment.Builder(getContext())
                    .setText(CartInventoryErrors.getTridionConfig().getEr71())
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
            dismiss();
        }
        return builder.create();
    }

    public interface OnTransactionsFilterAppliedListener {
        void onTransactionsFilterApplied(TransactionFilter filter);
    }
}
