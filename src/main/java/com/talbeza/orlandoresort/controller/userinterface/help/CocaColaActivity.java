/*
 * Shows a help fragment whose action bar title is a string looked up through uprContentProvider,
 * and createIntent builds the intent that opens this activity. onCreate inflates the layout and
 * places the fragment in the container only on a fresh start with the container present.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class CocaColaActivity extends BaseNetworkActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CocaColaActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_coca_cola_freestyle);

        ViewGroup container = findViewById(R.id.activity_coca_cola_freestyle_container);

        // Skipped on re-creation, when the fragment manager has already restored the fragment into
        // the container.
        if (savedInstanceState == null && container != null) {
            // Create the detail fragment
            CocaColaFragment cocaColaFragment = CocaColaFragment.newInstance(uprContentProvider.getString("com.solranex.navigation.help.coca_cola_freestyle"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(container.getId(), cocaColaFragment, cocaColaFragment.getClass().getName());

            // Commit the transaction
            transaction.commit();
        }

    }

}
