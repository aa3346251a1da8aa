package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.map.ExploreMapFragment;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import org.parceler.Parcels;

/**
 * A map of its own: the pins of the config's query on the config's map tile, titled with the
 * selected point of interest.
 */
public class MapDetailActivity extends BaseNetworkActivity {

    private static final String KEY_ARG_MAP_DETAIL_CONFIG = "KEY_ARG_MAP_DETAIL_CONFIG";

    public static Intent createIntent(Context context, MapDetailConfig config) {
        return new Intent(context, MapDetailActivity.class).putExtra(KEY_ARG_MAP_DETAIL_CONFIG, Parcels.wrap(config));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        MapDetailConfig config = Parcels.unwrap(getIntent().getParcelableExtra(KEY_ARG_MAP_DETAIL_CONFIG));
        if (config == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            SimpleSQLiteQuery query = new Gson().fromJson(config.getSimpleSQLiteQuery(), SimpleSQLiteQuery.class);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_explore_fragment_container,
                            ExploreMapFragment.create(query, config.getExploreType(), config.getMapTileId()))
                    .commit();
        }
        if (config.getPointOfInterestEntity() != null) {
            setToolbarTitle(config.getPointOfInterestEntity().getName());
        }
    }
}
