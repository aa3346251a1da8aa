/*
 * Hosts the wallet transaction list and acts as its retry callback. onCreate sets the toolbar
 * title from the content config and adds a TransactionListFragment on first creation. onRetry
 * shows an error dialog and schedules the activity to finish 3.5 seconds later on a main-looper
 * Handler. onDestroy clears that Handler, so a pending finish is dropped once the activity is
 * destroyed.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletRetryCallback;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import timber.log.Timber;

public class ViewTransactionListActivity extends BaseNetworkActivity implements WalletRetryCallback {

    /**
     * Created at the end of onCreate and used only by onRetry for the delayed finish, so onRetry
     * depends on onCreate having run.
     */
    private Handler handler;

    public static Intent newIntent(@NonNull Context context) {
        Intent result = new Intent(context, ViewTransactionListActivity.class);

        // The extras bundle is empty, so no arguments reach this screen.
        Bundle args = new Bundle();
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

        // The config is read before the layout is set because the toolbar title set just after
        // comes from it.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        setContentView(R.layout.activity_view_transaction_list);
        setToolbarTitle(tridionConfig.getPageHeaderPHTitle());

        // The list fragment is added only when there is no saved state; on recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            Fragment fragment = TransactionListFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_view_transaction_list_container, fragment)
                    .commit();
        }

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler, including
            // the delayed finish posted by onRetry.
            handler.removeCallbacksAndMessages(null);
        }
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

    /**
     * The dialog text is the config's error string. The delayed finish is posted on the same
     * handler that onDestroy clears.
     */
    @Override
    public void onRetry() {
        new AlertDialogFragment.Builder(this)
                .setText(CartInventoryErrors.getTridionConfig().getEr102())
                .setIconRes(1)
                .setCancelable(true)
                .show();
        // Close the activity after 3.5 seconds unless it is already finishing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips finish() if the activity is already finishing, for example
                // because the user left during the 3500 ms delay.
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 3500);
    }
}
