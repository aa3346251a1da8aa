/*
 * Hosts the pass type screen opened from the blockout calendar. It inflates its layout and sets
 * the toolbar title. It adds a BlockoutCalendarPassTypeFragment only on a fresh start with the
 * container present. On recreation the fragment manager restores the earlier fragment, so a second
 * one is never added, and a missing container leaves the screen without a fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class BlockoutCalendarPassTypeActivity extends BaseNetworkActivity{

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        Timber.i( "onCreate: savedInstanceState " + ( savedInstanceState == null ? "==" : "!=" ) + " null" );

        setContentView(R.layout.activity_blockout_calendar_pass_type);
        ViewGroup homeContainer = findViewById( R.id.activity_blockout_calendar_pass_type_container );

        if ( savedInstanceState == null && homeContainer != null) {
            BlockoutCalendarPassTypeFragment fragment = BlockoutCalendarPassTypeFragment.newInstance();
            FragmentManager    fragmentManager     = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace clears anything already in the container; the fragment's class name serves
            // as its tag.
            fragmentTransaction.replace( homeContainer.getId(), fragment, fragment.getClass().getName() );
            fragmentTransaction.commit();
        }

        setToolbarTitle(getString(R.string.blockout_calendar_pass_type_page_title));
    }

}
