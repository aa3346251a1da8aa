/*
 * Builds the launch intent for a screen that shows one explore list and hosts it in a single
 * fragment container. newIntent turns the database query into JSON and stores it with the explore
 * type as extras. onCreate reads both back, rebuilds the query as a SimpleSQLiteQuery and replaces
 * the container's content with a list fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListFragment;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

public class ClusteredExploreActivity extends BaseNetworkActivity {

    private static final String ARG_QUERY = "ARG_QUERY";
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Calls finish() directly, so the back key closes the screen instead of going through the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public static Intent newIntent(Context context, SupportSQLiteQuery databaseQuery, int exploreType) {
        Intent intent = new Intent(context, ClusteredExploreActivity.class);
        // Gson serializes the query's runtime fields, because a query object cannot be put into an
        // Intent as it is; onCreate reverses this step.
        intent.putExtra(ARG_QUERY, new Gson().toJson(databaseQuery));
        intent.putExtra(ARG_TYPE, exploreType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explore);

        String queryString = getIntent().getExtras().getString(ARG_QUERY);
        int exploreType = getIntent().getExtras().getInt(ARG_TYPE);

        // With no query extra, no fragment is added and the container stays empty.
        if (queryString != null) {
            ExploreListFragment explore =
                    ExploreListFragment.newInstance(new Gson().fromJson(queryString, androidx.sqlite.db.SimpleSQLiteQuery.class),
                            exploreType, null, Boolean.TRUE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_explore_fragment_container, explore)
                    .commit();
        }
    }
}
