/*
 * Shows the details of one wallet transaction. newIntent wraps the Transaction with Parceler into
 * the launch extras, and onCreate unwraps it and hands it to a TransactionDetailFragment placed in
 * the root container.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

import org.parceler.Parcels;

import timber.log.Timber;

public class ViewTransactionActivity extends BaseNetworkActivity {

    /**
     * newIntent writes the wrapped transaction under this key and onCreate reads it back, so both
     * sides must use the same constant.
     */
    private static final String KEY_ARG_TRANSACTION = "KEY_ARG_TRANSACTION";

    @NonNull
    public static Intent newIntent(@NonNull Context context, Transaction transaction) {
        Intent result = new Intent(context, ViewTransactionActivity.class);
        Bundle args = new Bundle();

        // Parcels.wrap turns the Transaction into a Parcelable that a Bundle can hold; onCreate
        // reverses this with Parcels.unwrap.
        args.putParcelable(KEY_ARG_TRANSACTION, Parcels.wrap(transaction));
        result.putExtras(args);
        return result;
    }

    /**
     * On create
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        setContentView(R.layout.activity_view_transaction);

        Bundle arguments = getIntent().getExtras();
        // If the intent has no extras, the transaction stays null and the detail fragment is
        // created with null.
        Transaction transaction = null;

        if (arguments != null) {
            transaction = Parcels.unwrap(arguments.getParcelable(KEY_ARG_TRANSACTION));
        }

        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing fragment, and replacing it again would discard that restored
        // instance.
        if (savedInstanceState == null) {
            Fragment fragment = TransactionDetailFragment.newInstance(transaction);

            getSupportFragmentManager().beginTransaction().replace(R.id.activity_view_transaction_root_container, fragment)
                    .commit();
        }
    }

    /**
     * This and the lifecycle overrides below only call through to the superclass and log the
     * event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");

    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");

    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.i("onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.i("onStop");

    }
}
