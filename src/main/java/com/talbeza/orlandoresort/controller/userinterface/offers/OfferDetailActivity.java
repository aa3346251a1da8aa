package com.talbeza.orlandoresort.controller.userinterface.offers;

import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * The offer detail page: the offer's images and its text, shown by OfferImagesFragment for the
 * offer id that DetailNavigator hands on.
 */
public class OfferDetailActivity extends BaseNetworkActivity {

    private static final String KEY_ARG_OFFER_ID = "KEY_ARG_OFFER_ID";

    /**
     * The extras for this page, or null when no query could be built for the offer.
     */
    public static Bundle createBundle(SupportSQLiteQuery offerQuery, long offerId) {
        if (offerQuery == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ARG_OFFER_ID, offerId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail);

        // the fragment is added once; after recreation the fragment manager restores it
        if (savedInstanceState == null) {
            long offerId = getIntent().getLongExtra(KEY_ARG_OFFER_ID, 0L);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_offer_detail_container, OfferImagesFragment.newInstance(offerId))
                    .commit();
        }
    }
}
