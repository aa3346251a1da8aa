/*
 * Screen for assigning a ticket to a travel party member. onCreate reads the ticket details from
 * the intent and builds the binding and view model. It then shows either the existing-member list
 * or, when the ticket is already linked, the success fragment with the guest's name. The new-guest
 * form sits in a bottom sheet with zero peek height. openNewGuestForm adds the form and expands
 * the sheet, and onMemberSelected hands the new member to the list and collapses it. Collapsing
 * removes the form. Back presses collapse the sheet first; a confirmation is asked only when the
 * list is showing. Saved state keeps the first fragment's tag and the guest name.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.CompleteCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel;
import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.Objects;

import timber.log.Timber;

public class AssignEntitlementActivity extends DialogActivity
        implements ExistingMemberFragment.AssignEntitlementHost, EntitlementNewGuestFormFragment.NewGuestListener {

    // ===========================================================
    // Constants
    // ===========================================================

    public static final String KEY_ARG_TICKET_NAME = "KEY_ARG_TICKET_NAME";
    /**
     * Ticket number extra, passed to ExistingMemberFragment.newInstance and to the view model.
     */
    public static final String KEY_ARG_TICKET_NUMBER = "KEY_ARG_TICKET_NUMBER";
    /**
     * When true, the member list is skipped and the success fragment shows guestNameLinked
     * directly.
     */
    public static final String KEY_ARG_IS_ALREADY_LINKED = "KEY_ARG_IS_ALREADY_LINKED";
    public static final String KEY_ARG_GUEST_NAME_LINKED = "KEY_ARG_GUEST_NAME_LINKED";
    /**
     * Saved-state key holding the tag of the first fragment, used to choose which fragment to
     * restore.
     */
    public static final String KEY_ARG_FRAGMENT_TAG = "KEY_ARG_FRAGMENT_TAG";
    /**
     * Saved-state key for the assigned guest name, written in onSaveInstanceState and read back
     * only when the success fragment is restored.
     */
    public static final String KEY_ARG_GUEST_NAME_SAVE = "KEY_ARG_GUEST_NAME_SAVE";

    // ===========================================================
    // Fields
    // ===========================================================

    private CompleteCallback resetCallback = this::resetAssignment;
    /**
     * Created in initBinding; its visible flag follows the bottom sheet, false while expanded and
     * true once collapsed.
     */
    private AssignEntitlementViewModel viewModel;
    private String ticketNumber;
    private String guestName;
    private String guestNameLinked;
    private String ticketName;
    /**
     * Behavior of the bottom sheet that holds the new-guest form; set up in setupBottomSheet and
     * driven by openNewGuestForm, onMemberSelected and onBackPressed.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Last form fragment added by showNewGuestForm; the collapse handler removes it.
     */
    private EntitlementNewGuestFormFragment newGuestFragment;
    /**
     * List fragment created by showEntitlementFragment; it is not created when the ticket is
     * already linked.
     */
    private ExistingMemberFragment entitlementFragment;
    /**
     * Keeps the sheet either fully open or fully closed, and keeps the view model's visibility and
     * the form fragment in step with it.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Unused
         */
        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
            // Unused
        }

        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    // Forcing the sheet back to expanded as soon as a drag starts means the user
                    // cannot swipe it shut; it closes only through setState calls.
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    viewModel.setVisible(false);
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    // On collapse the view model is made visible again and the form fragment is
                    // removed, so the next openNewGuestForm starts from a fresh form. The keyboard
                    // is hidden because a form field may still hold focus.
                    viewModel.setVisible(true);
                    if (newGuestFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(newGuestFragment).commit();
                        UiUtils.hideKeyboard(AssignEntitlementActivity.this, getCurrentFocus());
                    }
                    break;
                }
                case BottomSheetBehavior.STATE_HIDDEN:
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                case BottomSheetBehavior.STATE_SETTLING:
                    // Unused
                    break;
                default:
                    // Any state not listed above is only logged.
                    Timber.d("Unhandled bottom sheet state : %s", newState);
                    break;
            }
        }
    };
    /**
     * Bound as the common handler; setProgressVisible toggles its loading flag.
     */
    private LoadingViewModel loadingState;
    private TridionConfig config;
    /**
     * Copied from KEY_ARG_IS_ALREADY_LINKED in onCreate; false when the intent has no extras.
     */
    private boolean alreadyLinked;

    // ===========================================================
    // Constructors
    // ===========================================================

    public static Intent createIntent(Context context, String ticketName, String ticketNumber,
                                      boolean isAlreadyLinked, @Nullable String linkedGuestName) {

        // Packs the four values under the keys that onCreate reads back; linkedGuestName may be
        // null and matters only when isAlreadyLinked is true.
        Bundle bundle = new Bundle();
        bundle.putString(AssignEntitlementActivity.KEY_ARG_TICKET_NAME, ticketName);
        bundle.putString(AssignEntitlementActivity.KEY_ARG_TICKET_NUMBER, ticketNumber);
        bundle.putBoolean(AssignEntitlementActivity.KEY_ARG_IS_ALREADY_LINKED, isAlreadyLinked);
        bundle.putString(AssignEntitlementActivity.KEY_ARG_GUEST_NAME_LINKED, linkedGuestName);

        Intent intent = new Intent(context, AssignEntitlementActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Initializes view-model and binding
     */
    private void initBinding() {
        // Needs ticketName, ticketNumber and config from onCreate to be set before it runs; the
        // first view model argument is passed as null.
        loadingState = new LoadingViewModel();
        Bundle extras = getIntent().getExtras();
        AssignEntitlementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assign_entitlement);
        viewModel = new AssignEntitlementViewModel(null, extras != null ? ticketName : null, ticketNumber);
        viewModel.createEntitlement();

        binding.setAssignViewModel(viewModel);
        binding.setAssignCallback(resetCallback);
        binding.setConfig(config);
        binding.setCommonHandler(loadingState);
        setupBottomSheet(binding);
    }

    /**
     * Initializes the bottom sheet view for displaying new guest form.
     *
     * @param binding activity binding
     */
    private void setupBottomSheet(@NonNull AssignEntitlementBinding binding) {
        // A peek height of 0 combined with the collapsed state keeps the form sheet entirely out
        // of view until openNewGuestForm expands it.
        bottomSheet = BottomSheetBehavior.from(binding.summaryBinding.contentFrame);
        bottomSheet.setPeekHeight(0);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheet.addBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Reloads the party members.
     */
    private void resetAssignment() {
        // Bound as the layout's assign callback. It relies on entitlementFragment having been
        // created by showEntitlementFragment.
        entitlementFragment.loadPartyMembers();
    }

    /**
     * Asks the user to confirm cancelling the assignment flow.
     */
    private void showCancelConfirmation() {
        // Request code 1. A positive answer reaches onDialogPositiveClick and finishes the
        // activity; a negative answer only dismisses the dialog.
        DialogUtils.showConfirmDialog(getSupportFragmentManager(),
                null, config.getWalletScanCancelConfirmationMessage(),
                config.getYesLabel(), config.getNoLabel(), 1);
    }

    /**
     * Present party member selection list view fragment.
     */
    private void showEntitlementFragment() {
        // A ticket that is already linked goes straight to the success screen with the linked
        // name, and no member list is created.
        if (alreadyLinked) {
            setSelectedName(guestNameLinked);
        } else {
            entitlementFragment = ExistingMemberFragment.newInstance(ticketNumber);
            // The class name is used as the tag, which onBackPressed and onSaveInstanceState read
            // to tell whether the list is showing.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.assign_view_layout, entitlementFragment, ExistingMemberFragment.class.getName())
                    .commit();
        }

    }

    @Override
    public void openNewGuestForm() {
        // Called by the list fragment; it adds a new form fragment and then opens the sheet, which
        // hides content through the view model.
        setActionBarTitle(config.getWalletScanAssignTitle(), 2);
        showNewGuestForm();
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Displays the name of the person the entitlement is assigned to.
     */
    private void showGuestNameFragment(String guestName) {
        // Clears the back stack first, so a form fragment added with addToBackStack does not
        // remain once the success fragment replaces the list.
        popBackStackFragments(getSupportFragmentManager());

        AssignSuccessFragment fragment = AssignSuccessFragment.newInstance(guestName);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.assign_view_layout, fragment, AssignSuccessFragment.class.getName())
                .commit();
        setActionBarTitle(config.getWalletActionBarScanTitle(), 2);
    }

    /**
     * Pops the whole back stack.
     *
     * @param manager - FragmentManager
     */
    private void popBackStackFragments(FragmentManager manager) {
        // Popping the first entry's id inclusively removes that entry and every entry above it,
        // which empties the stack; an empty stack is left alone.
        if (manager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(0);
            getSupportFragmentManager().popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Sets the loading state.
     *
     * @param loading true to show loading, false to hide.
     */
    @Override
    public void setProgressVisible(boolean loading) {
        loadingState.setLoading(loading);
    }

    public void setActionBarTitle(String title, int type) {
        // The type is written into the activity's own intent under KEY_ARGS_BASE_BUNDLE, replacing
        // any earlier bundle. The action bar is then set up and the options menu invalidated so it
        // is rebuilt.
        Bundle actionBar = new Bundle();
        actionBar.putInt("KEY_ARGS_ACTIVITY_TYPE", type);
        this.getIntent().putExtra("KEY_ARGS_BASE_BUNDLE", actionBar);
        setupActionBar(title, type);
        invalidateOptionsMenu();
    }

    /**
     * Logs the failed travel party fetch and updates the submitting state.
     *
     * @param loading submitting state.
     */
    @Override
    public void setHostLoading(boolean loading) {
        Timber.d("Error fetching travel party members.");
        viewModel.setSubmitting(loading);
    }

    /**
     * Present new guest form fragment
     */
    private void showNewGuestForm() {
        // Each call creates a new form instance and overwrites newGuestFragment; the back stack
        // entry is named after the fragment's simple class name.
        newGuestFragment = EntitlementNewGuestFormFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.new_guest_form_fragment, newGuestFragment)
                .addToBackStack(newGuestFragment.getClass().getSimpleName())
                .commit();

    }

    @Override
    public void setSelectedName(String guestName) {
        // Kept so onSaveInstanceState can persist it and a restored success fragment shows the
        // same name.
        this.guestName = guestName;
        showGuestNameFragment(guestName);
    }

    /**
     * Adds the new party member and collapses the form.
     */
    @Override
    public void onMemberSelected(PartyMemberModel partyMemberModel) {
        // The member goes to the list before the sheet collapses; the collapse callback then
        // removes the form and hides the keyboard.
        setActionBarTitle(config.getWalletScanAssignTitle(), 0);
        entitlementFragment.addNewMember(partyMemberModel);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onDialogCancel(DialogInterface dialog, int which) {
        // Do nothing
    }

    @Override
    public void onBackPressed() {
        setActionBarTitle(config.getWalletScanAssignTitle(), 0);
        // While the form is open, back only closes the sheet, then refreshes the member adapter
        // and sets it disabled.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            entitlementFragment.getMemberAdapter().notifyDataSetChanged();
            entitlementFragment.getMemberAdapter().setEnabled(false);
        } else {
            // The activity finishes right away when there is no fragment, the first one has no
            // tag, or its tag is not ExistingMemberFragment's name, for example on the success
            // screen. Only the member list asks for confirmation.
            if (getSupportFragmentManager().getFragments().isEmpty()
                    || getSupportFragmentManager().getFragments().get(0) == null
                    || TextUtils.isEmpty(getSupportFragmentManager().getFragments().get(0).getTag())
                    || !Objects.equals(getSupportFragmentManager().getFragments().get(0).getTag(), ExistingMemberFragment.class.getName())) {
                finish();
            } else {
                showCancelConfirmation();
            }
        }
    }

    // ---------------------------------------------------
    // LifeCycle
    // ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loaded before initBinding, because the binding, the dialogs and every setActionBarTitle
        // call read it.
        config = CartInventoryErrors.getTridionConfig();
        Bundle extras = getIntent().getExtras();
        // Without extras these fields stay null or false, so the list fragment is created with a
        // null ticket number.
        if (extras != null) {
            ticketNumber = extras.getString(KEY_ARG_TICKET_NUMBER);
            alreadyLinked = extras.getBoolean(KEY_ARG_IS_ALREADY_LINKED);
            guestNameLinked = extras.getString(KEY_ARG_GUEST_NAME_LINKED);
            ticketName = extras.getString(KEY_ARG_TICKET_NAME);
        }

        super.onCreate(savedInstanceState);
        initBinding();

        // When the saved tag names the success fragment, it is rebuilt with the saved guest name.
        // Any other tag, or no saved state, rebuilds from the intent extras.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_ARG_FRAGMENT_TAG) != null) {
            String fragmentTag = Objects.requireNonNull(savedInstanceState.getString(KEY_ARG_FRAGMENT_TAG));
            if (fragmentTag.equals(AssignSuccessFragment.class.getName())) {
                guestName = savedInstanceState.getString(KEY_ARG_GUEST_NAME_SAVE);
                showGuestNameFragment(guestName);
            } else {
                showEntitlementFragment();
            }
        } else {
            showEntitlementFragment();
        }
        // Runs after either branch, so this title and type 0 are the ones in place when onCreate
        // returns.
        setActionBarTitle(config.getWalletScanAssignTitle(), 0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it gets the same collapse and
        // confirmation handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the first fragment's tag is saved; if no fragment exists, no tag is written and
        // onCreate falls back to showEntitlementFragment.
        outState.putString(KEY_ARG_GUEST_NAME_SAVE, guestName);
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            outState.putString(KEY_ARG_FRAGMENT_TAG, getSupportFragmentManager().getFragments().get(0).getTag());
        }
        super.onSaveInstanceState(outState);
    }

}
