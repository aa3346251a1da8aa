/*
 * Runs guest self-service as a dialog-style activity in two stages. A calendar fragment is added
 * on first creation, and the callback then stacks a cart fragment on top. The stage field records
 * which one is showing and survives recreation through the saved state. Back presses are held
 * while the cart is busy. The activity also holds a list of reservation requests through setCards
 * and getCards, and drives a loading flag through LoadingViewModel.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.databinding.FrameContainerBinding5;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartReservationRequest;

import java.util.List;

public class GssActivity extends DialogActivity {

    /**
     * Creates and returns an intent used to launch an instance of this {@link GssActivity}.
     *
     * @param context A regular context object (first step when starting an activity).
     * @param dataModel Entitlement summary, passed along for this activity to use.
     * @return Returns an intent, used to launch an instance of this activity.
     */
    public static Intent createIntent(Context context, EntitlementSummary dataModel) {
        Intent intent = new Intent(context, GssActivity.class);

        intent.putExtra(DATA_MODEL, dataModel);

        // The extra goes on before the intent is handed to putArgsIntoIntent, and that call's
        // result is what gets returned.
        return putArgsIntoIntent(intent, null, "Gss Activity", 2);
    }

    public static final String DATA_MODEL = "DATA_MODEL";

    public static final int STAGE_CALENDAR = 0;
    public static final int STAGE_CART     = 1;

    private static final String STATE_STAGE = "STATE_STAGE";

    private LoadingViewModel loadingModel;

    private FrameContainerBinding5 binding;
    private EntitlementSummary dataModel;
    private int stage;

    private List<QuickCartReservationRequest> cards;

    private GssCartFragment fragment;

    private CancelCallback fragmentCallback;

    {
        // Built once per instance, so getFragmentCallback always hands out the same object, and
        // invoking it opens the cart stage.
        fragmentCallback = this::showGssFragment;
    }

    public GssActivity() {
        super();
    }

    /**
     * Add rather than replace keeps the calendar underneath, and the back-stack entry lets a back
     * press pop back to it.
     */
    private void showGssFragment(){
        stage = STAGE_CART;
        fragment = GssCartFragment.newInstance(dataModel);

        getSupportFragmentManager().beginTransaction()
                .add(binding.mFrame.getId(), fragment)
                .addToBackStack(GssCartFragment.class.getSimpleName())
                .commit();
    }

    public CancelCallback getFragmentCallback() {
        return fragmentCallback;
    }

    public List<QuickCartReservationRequest> getCards() {
        return cards;
    }

    void showLoading(boolean loading) {
        loadingModel.setLoading(loading);
    }

    public void setCards(List<QuickCartReservationRequest> cards) {
        this.cards = cards;
    }

    @Override
    public void onBackPressed() {

        if(stage == STAGE_CART) {

            // If the cart fragment is missing or its checkout is not idle, the back press is
            // swallowed.
            if(fragment == null || !fragment.isCheckoutIdle()) {
                return;
            }

            // Resets the stage before super pops the cart entry off the back stack.
            stage = STAGE_CALENDAR;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gss);
        // This must run before showLoading is called, since that method reads loadingModel.
        binding.setCallback(loadingModel = new LoadingViewModel());

        if(savedInstanceState != null) {
            stage = savedInstanceState.getInt(STATE_STAGE, STAGE_CALENDAR);
            // The fragment manager restores fragments itself, so the cart reference is taken back
            // from the container.
            Fragment restored = getSupportFragmentManager().findFragmentById(binding.mFrame.getId());
            if(restored instanceof GssCartFragment) {
                fragment = (GssCartFragment) restored;
            }
        }

        Intent i = getIntent();

        // With no extras, the method returns early: dataModel stays null and no calendar fragment
        // is added.
        if(i == null || i.getExtras() == null) {
            return;
        }

        dataModel = i.getParcelableExtra(DATA_MODEL);

        // Only on a fresh start, because on recreation the restored calendar would otherwise be
        // added a second time.
        if(savedInstanceState == null) {
            stage = STAGE_CALENDAR;

            getSupportFragmentManager().beginTransaction()
                .add(binding.mFrame.getId(), GssCalendarFragment.newInstance(dataModel))
                .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the stage keeps the cart-stage back-press check working after recreation.
        outState.putInt(STATE_STAGE, stage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_close:
                // Closing finishes the whole activity in either stage, skipping the checkout-idle
                // check.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
