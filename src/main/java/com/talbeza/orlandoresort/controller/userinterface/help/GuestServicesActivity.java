/*
 * Opens a contact page. createIntent builds the launch intent, and onCreate inflates the layout.
 * On a fresh start it places a ContactUsFragment in the container, titled with a string from
 * uprContentProvider.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class GuestServicesActivity extends BaseNetworkActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GuestServicesActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_guest_services);

        ViewGroup container = findViewById(R.id.activity_guest_services_container);

        // Runs only when nothing was restored and the layout has the container, so re-creation
        // does not add a second fragment.
        if (savedInstanceState == null && container != null) {

            // The lookup key comes from AppConfig.resolve, which is handed a provider whose
            // getValue returns a fixed key. The resolved key is then passed to uprContentProvider.
            String key = AppConfig.<String>resolve(new ValueProvider<String>() {
                @Override
                public String getValue() {
                    return "com.solranex.navigation.contact_us";
                }
            });

            // Create the detail fragment
            ContactUsFragment contactUsFragment = ContactUsFragment.newInstance(uprContentProvider.getString(key));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(container.getId(), contactUsFragment, contactUsFragment.getClass().getName());

            // Commit the transaction
            transaction.commit();
        }

    }

}
