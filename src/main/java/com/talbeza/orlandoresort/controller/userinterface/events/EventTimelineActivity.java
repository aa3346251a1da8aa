package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Bundle;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListFragment;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * The events grouped at one place on the event map, as a list in time order.
 */
public class EventTimelineActivity extends BaseNetworkActivity {

    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_QUERY = "KEY_ARG_QUERY";
    private static final String KEY_ARG_EXPLORE_TYPE = "KEY_ARG_EXPLORE_TYPE";

    public static Bundle createExtras(String title, SimpleSQLiteQuery query, int exploreType) {
        Bundle extras = new Bundle();
        extras.putString(KEY_ARG_TITLE, title);
        extras.putString(KEY_ARG_QUERY, new Gson().toJson(query));
        extras.putInt(KEY_ARG_EXPLORE_TYPE, exploreType);
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String title = extras.getString(KEY_ARG_TITLE);
        if (savedInstanceState == null) {
            SimpleSQLiteQuery query = new Gson().fromJson(extras.getString(KEY_ARG_QUERY), SimpleSQLiteQuery.class);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_explore_fragment_container,
                            ExploreListFragment.newInstance(query, extras.getInt(KEY_ARG_EXPLORE_TYPE), title, Boolean.FALSE))
                    .commit();
        }
        setToolbarTitle(title);
    }
}
