/*
 * Hosts the blockout calendar screen. onCreate inflates the layout, finds the fragment container
 * and sets the toolbar title. On a fresh start only, it then places a BlockoutCalendarFragment
 * into that container.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;

import timber.log.Timber;

public class BlockoutCalendarActivity extends BaseToolbarActivity {

    private ViewGroup calendarContainer;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blockout_calendar);
        calendarContainer = findViewById(R.id.activity_blockout_calendar_container);
        setToolbarTitle(getString(R.string.blockout_calendar_title));
	    // Skipped when state is restored, because the fragment manager re-attaches the earlier
	    // fragment and adding another would stack a duplicate.
	    if (savedInstanceState == null) {
	        showCalendarFragment();
	    }
	}

	private void showCalendarFragment() {
        // With no container in the layout there is nowhere to put the fragment, so the screen
        // stays empty.
        if (calendarContainer == null) {
            Timber.d("[showBlockoutCalendarFragment] fragment container is null, borking out");
            return;
        }
        BlockoutCalendarFragment fragment = BlockoutCalendarFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container; the class name is used
        // as the tag.
        fragmentTransaction.replace(calendarContainer.getId(), fragment, BlockoutCalendarFragment.class.getName());
        fragmentTransaction.commit();
    }

}
