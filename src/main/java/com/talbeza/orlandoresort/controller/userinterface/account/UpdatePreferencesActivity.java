/*
 * Standalone host for UpdateCommunicationPrefsFragment: it sets its layout and adds the fragment
 * into the root container the first time it is created.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class UpdatePreferencesActivity extends BaseNetworkActivity
{
    public static Intent createIntent(Context context)
    {
        // The extras bundle is empty, so the activity takes no launch arguments.
        Bundle args = new Bundle();
        Intent intent = new Intent(context, UpdatePreferencesActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_update_preferences);

        // add a fragment the first time we create this activity
        if (savedInstanceState == null)
        {
            UpdateCommunicationPrefsFragment fragment = new UpdateCommunicationPrefsFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_update_preferences_root_container, fragment)
                    .commit();
        }
    }
}
