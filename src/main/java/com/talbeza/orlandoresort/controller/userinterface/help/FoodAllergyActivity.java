/*
 * Hosts a FoodAllergyFragment in the layout's container and sets the toolbar title from a string
 * resource that may contain HTML. The remaining overrides only call super and log. The fragment is
 * added only on a fresh start, but the title is set on every onCreate, since the layout is
 * inflated anew each time.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class FoodAllergyActivity extends BaseNetworkActivity {

    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=")
                + " null");

        setContentView(R.layout.activity_food_allergy_detail);

        container = findViewById(R.id.activity_food_allergy_detail_container);

        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null && container != null) {
            //Let's add our Fragment
            FoodAllergyFragment foodAllergyFragment = FoodAllergyFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(container.getId(), foodAllergyFragment, foodAllergyFragment.getClass()
                    .getName());

            // Commit the transaction
            transaction.commit();
        }

        // Html.fromHtml turns markup in the string resource into styled text, so tags in the title
        // render instead of showing literally.
        setToolbarTitle(Html
                .fromHtml(getResources().getString(R.string.action_title_food_allergy)));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }
}
