/*
 * Hosts the party-member assignment flow in a single container. It starts with the list fragment
 * and swaps in an assign-member fragment when a member is picked. When assignments are saved it
 * returns to the list and asks it to reload. Both fragments drive these swaps by calling this
 * activity as their listener. The list is found again by the tag "ASSIGNMENTS_LIST_FRAGMENT", so
 * the tag set in onCreate must match the one looked up in onAssignmentsSaved. A payment request
 * opens the payment activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragment;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberFragment;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;

/**
 * An activity that displays the list of party members assigned to this ticket order.
 */
public class AssignmentsActivity extends BaseNetworkActivity implements AssignmentsListFragment.Listener, AssignPartyMemberFragment.AssignmentListener {

    /**
     * Create intent to start the activity.
     * @param context A context.
     * @return The intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AssignmentsActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_assignments);
        // The list is added only on first creation; after a restore the fragment manager
        // re-creates the fragment already in the container, and adding it again would stack a
        // second list.
        if (savedInstanceState == null) {
            AssignmentsListFragment fragment = AssignmentsListFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_assignments, fragment, "ASSIGNMENTS_LIST_FRAGMENT");
            transaction.commit();
        }

        // The toolbar title comes from the CartInventoryErrors configuration, not from a string
        // resource.
        setToolbarTitle(CartInventoryErrors.getTridionConfig().getPageHeaderAEAppTitle());
    }

    @Override
    public void onAssignmentsSaved() {
        FragmentManager fm = getSupportFragmentManager();
        // The pop runs synchronously, so the assign fragment pushed in onPartyMemberSelected is
        // removed and the list is back before the tag lookup below; with an empty back stack
        // nothing is popped.
        fm.popBackStackImmediate();

        Fragment f = fm.findFragmentByTag("ASSIGNMENTS_LIST_FRAGMENT");
        // The instanceof check also covers a null result when no fragment has that tag.
        if(f instanceof AssignmentsListFragment) {
            AssignmentsListFragment listFragment = (AssignmentsListFragment) f;
            listFragment.refresh();
        }
    }

    @Override
    public void onPartyMemberSelected(PartyMemberAssignmentModel partyMemberInfo) {
        // A null model opens nothing, so the list stays on screen.
        if (partyMemberInfo != null) {
            AssignPartyMemberFragment fragment = AssignPartyMemberFragment.newInstance(partyMemberInfo);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The four animations are for enter, exit, pop-enter and pop-exit, so going back plays
            // the slide in reverse.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(R.id.container_assignments, fragment);
            // The back-stack entry lets the back button, or popBackStackImmediate in
            // onAssignmentsSaved, restore the list fragment.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onPaymentRequested() {
        startActivity(PaymentInformationActivity.createIntent(this));
    }
}
