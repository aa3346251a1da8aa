package com.talbeza.orlandoresort.controller.userinterface.news;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * Activity that hosts the news detail fragment for the news id passed in its extras.
 */
public class NewsDetailActivity extends BaseNetworkActivity {

    /**
     * Convenience method to create a Bundle for arguments
     *
     * @param newsId to show news for
     * @return Bundle Bundle formated to be used as arguments for the target class
     */
    public static Bundle createArguments(long newsId) {
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreate.
        arguments.putLong("KEY_ARG_NEWS_ID", newsId);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        // Boxed so that null means the intent had no extras.
        Long newsId = null;

        // read the news id from the extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 when the key is absent, so any extras make newsId non-null.
            newsId = extras.getLong("KEY_ARG_NEWS_ID");
        }

        // get reference to the fragment container
        ViewGroup fragmentContainer = findViewById(R.id.activity_news_detail_container);
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it. Without a container or extras nothing
        // is shown.
        if (savedInstanceState == null && fragmentContainer != null && newsId != null) {

            // Create a new instance of the fragment with the passed-in arguments.
            NewsDetailFragment newFragment = NewsDetailFragment.newInstance(newsId);

            // Start a fragment transaction.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // Put the new fragment into the container.
            transaction.replace(fragmentContainer.getId(), newFragment, newFragment.getClass().getName());

            // Commit the transaction.
            transaction.commit();
        }
    }
}
