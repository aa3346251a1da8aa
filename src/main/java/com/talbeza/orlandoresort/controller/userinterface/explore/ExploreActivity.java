package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import org.parceler.Parcels;

/**
 * An explore screen of its own, for an explore type opened from a detail page, a dialog or a link.
 */
public class ExploreActivity extends BaseNetworkActivity {

    private static final String KEY_ARG_EXPLORE_CONFIG = "KEY_ARG_EXPLORE_CONFIG";

    public static Intent createIntent(Context context, ExploreConfig exploreConfig) {
        return new Intent(context, ExploreActivity.class).putExtra(KEY_ARG_EXPLORE_CONFIG, Parcels.wrap(exploreConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        ExploreConfig config = Parcels.unwrap(getIntent().getParcelableExtra(KEY_ARG_EXPLORE_CONFIG));
        if (savedInstanceState == null && config != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_explore_fragment_container, ExploreFragment.newInstance(config, false))
                    .commit();
        }
        if (config != null) {
            setToolbarTitle(config.getActionBarTitle());
        }
    }
}
