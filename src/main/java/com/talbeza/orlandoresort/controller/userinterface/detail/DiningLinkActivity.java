/*
 * Shows the menu links of a DiningLinkModel taken from the launching Intent. With more than one
 * link it hosts DiningMenuFragment as a picker whose callback reaches showMenuLink; with exactly
 * one link it opens that link at once. Each link opens in a Custom Tab for a result, and when the
 * tab returns a single-link screen finishes.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.utils.web.CustomTabUtils;
import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;

import org.parceler.Parcels;

/**
 * This activity allows for selection of a Dining Link model that contains multiple MenuLinks.
 */

public class DiningLinkActivity extends BaseNetworkActivity implements DiningMenuFragment.DiningMenuListener {

    /**
     * Outer extra key; its value is a Bundle that holds the wrapped model under ARG_DINING_MODEL.
     */
    private static final String ARG_INTENT_KEY = "ARG_INTENT_KEY";
    private static final String ARG_DINING_MODEL = "ARG_DINING_MODEL";

    private DiningLinkModel model;
    /**
     * Request code handed to startActivityForResult in openLink and checked in onActivityResult.
     */
    private final int requestCode = 1001;

    /**
     * Wraps the model with Parceler and nests it in a Bundle, the same two-key layout that
     * onCreate reads back.
     */
    public static Intent createIntent(final Context context, DiningLinkModel model) {
        final Intent intent;
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DINING_MODEL, Parcels.wrap(model));

        intent = new Intent(context, DiningLinkActivity.class);
        intent.putExtra(ARG_INTENT_KEY, bundle);
        return intent;
    }

    public void showMenuLink(DiningMenuLink model) {
        setToolbarTitle(model.getTitle());
        openLink(model.getUrl());
    }

    /**
     * True only for a non-null model with a non-null list of at least two links; one link, an
     * empty list or null gives false.
     */
    public boolean hasMultipleMenuLinks(DiningLinkModel model) {
        return model != null &&
                model.getDiningMenuLinks() != null &&
                model.getDiningMenuLinks().size() > 1;
    }

    @Override
    public void onMenuLinkSelected(DiningMenuLink menuLink) {
        showMenuLink(menuLink);
    }

    @Override
    protected void onActivityResult(int resultCode, int returnCode, Intent data) {
        super.onActivityResult(resultCode, returnCode, data);
        // Android passes the request code as the first argument. A match in the single-link case
        // means the directly opened tab was closed, so the activity ends instead of staying with
        // no picker.
        if (resultCode == requestCode) {
            if (this.model != null && this.model.getDiningMenuLinks() != null &&
                    this.model.getDiningMenuLinks().size() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_menu);

        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey(ARG_INTENT_KEY)) {
            Bundle args = getIntent().getExtras().getBundle(ARG_INTENT_KEY);
            if (args != null) {
                this.model = Parcels.unwrap(args.getParcelable(ARG_DINING_MODEL));
                // Several links show a picker fragment; a single link opens straight
                // away.
                if (hasMultipleMenuLinks(this.model)) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.activity_dining_menus_fragment_container, DiningMenuFragment.newInstance(this.model.getDiningMenuLinks())).commit();
                } else if (this.model != null && this.model.getDiningMenuLinks() != null &&
                        !this.model.getDiningMenuLinks().isEmpty()) {
                    DiningMenuLink firstLink = this.model.getDiningMenuLinks().get(0);
                    if (firstLink != null) {
                        showMenuLink(firstLink);
                    }
                }
            }
        }
    }

    @Override
    public void setTitle(String title) {
        setToolbarTitle(title);
    }

    public void openLink(String url) {
        // A null or empty URL starts nothing, so no result comes back and onActivityResult does
        // not run for it.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = CustomTabUtils.createCustomTabIntent(this, url);
            startActivityForResult(intent, requestCode);
        }
    }
}
