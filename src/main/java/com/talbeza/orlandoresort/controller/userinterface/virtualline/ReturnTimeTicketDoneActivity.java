/*
 * Hosts the return-time ticket detail fragment for a ReturnTimeConfig passed in the launch intent.
 * onCreate reads the config and, on a first launch only, places a detail fragment built from it;
 * on recreation the fragment manager restores the existing fragment. The fragment calls back
 * through openScreenForResult to open MoreInfoActivity. onActivityResult then closes this screen,
 * redraws the fragment, or swaps in a config returned by the launched screen.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import timber.log.Timber;

public class ReturnTimeTicketDoneActivity extends BaseNetworkActivity implements ReturnTimeTicketDetailFragment.OnFragmentInteractionListener {
    private static final String KEY_ARG_RETURN_CONFIG = "KEY_ARG_RETURN_CONFIG";

    private ReturnTimeConfig returnConfig;

    /**
     * Stores the config as a parcelable so it can travel inside an intent and be read back in
     * onCreate.
     */
    private static Bundle createArgs(@NonNull ReturnTimeConfig info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ARG_RETURN_CONFIG, info);
        return bundle;
    }

    /**
     * Uses replace, so each redraw leaves a single detail fragment in the container, built from
     * whatever returnConfig holds at that moment.
     */
    private void showReturnTimeFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_return_time_ticket_fragment_container,
                        ReturnTimeTicketDetailFragment.newInstance(returnConfig)
                ).commit();
    }

    public static Intent newIntent(@NonNull Context context, @NonNull ReturnTimeConfig returnConfig) {
        Bundle extras = createArgs(returnConfig);
        return new Intent(context, ReturnTimeTicketDoneActivity.class).putExtras(extras);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_time_ticket);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnConfig = extras.getParcelable(KEY_ARG_RETURN_CONFIG);
        }

        // Skipping this on restore avoids stacking a new fragment over the one the fragment
        // manager has already recreated.
        if (savedInstanceState == null) {
            showReturnTimeFragment();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void openScreenForResult(String contentId, int requestCode) {
        startActivityForResult(MoreInfoActivity.newIntent(this, contentId), requestCode);
    }

    /**
     * For request code 12345, any result other than RESULT_OK closes this screen, and RESULT_OK
     * redraws with the unchanged config. For any other code, the config is taken from the result's
     * extras and the fragment is redrawn. With no result data, nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
                return;
            }
        } else {
            if (data != null && data.getExtras() != null) {
                returnConfig = data.getExtras().getParcelable("KEY_ARG_RETURN_TIME_CONFIG");
            } else {
                return;
            }
        }
        showReturnTimeFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar home button is handled the same way as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected");
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
