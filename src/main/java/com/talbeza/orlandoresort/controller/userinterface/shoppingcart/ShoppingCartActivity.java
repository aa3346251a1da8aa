/*
 * Hosts the shopping cart fragment in its own screen and, when the fragment asks to go back to
 * shopping, rebuilds a back stack of shopping screens and closes itself. createIntent stores a
 * theme index in the launch intent, and getUniversalThemeId reads it back as a flag that is passed
 * on to every shopping screen it starts. The lifecycle overrides only log after calling super.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingActivity;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;

import timber.log.Timber;

public class ShoppingCartActivity extends BaseNetworkActivity implements ShoppingCartFragment.ShoppingCartFragmentListener, ThemeProvider {

    /**
     * The value is stored as an index; getUniversalThemeId converts it to a flag only when it is
     * read back.
     */
    public static Intent createIntent(Context context, int universalTheme) {
        Bundle extras = new Bundle();
        extras.putInt("KEY_ARG_UNIVERSAL_THEME", universalTheme);
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    private int getUniversalThemeId() {
        Bundle extras = getIntent().getExtras();
        // Falls back to 0 when the intent has no extras at all, and getInt also gives 0 when the
        // key is missing.
        return extras != null ? ThemeUtils.themeIndexToFlag(extras.getInt("KEY_ARG_UNIVERSAL_THEME", 0)) : 0;
    }

    @Override
    public int getThemeId() {
        // Returns the style for index 0 whatever theme was passed to createIntent.
        return ThemeUtils.getThemeStyleRes(0);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_shopping_cart);

        // Only add the fragment on first creation; afterwards the fragment manager restores it
        if (savedInstanceState == null) {
            ShoppingCartFragment fragment = ShoppingCartFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_shopping_cart_container, fragment)
                    .commit();
        }
        // Runs on every creation, including restores, because the toolbar title is not part of the
        // restored fragment.
        setToolbarTitle(CartInventoryErrors.getTridionConfig().getPageHeaderSCTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    /**
     * Clears the shared ticket filter state before rebuilding the stack, so the shopping screens
     * start from an unfiltered view.
     */
    @Override
    public void onNavigateToShoppingStep(int itemsDeleted) {
        TicketFilterState.getInstance().reset();

        // Rebuild the back stack up to the requested shopping step
        TaskStackBuilder b = TaskStackBuilder.create(this).addNextIntent(BottomNavActivity.createTabIntent(this, BottomNavTab.BUY));
        b.addNextIntent(ShoppingActivity.createIntentWithTheme(this, 0, getUniversalThemeId()));
        // For example, 0 gives bottom nav then step 0; 1 adds step 1; any other value, including 2
        // or a negative number, adds steps 1 and 2 as well.
        if (itemsDeleted != 0) {
            b.addNextIntent(ShoppingActivity.createIntentWithTheme(this, 1, getUniversalThemeId()));
            if (itemsDeleted != 1) {
                b.addNextIntent(ShoppingActivity.createIntentWithTheme(this, 2, getUniversalThemeId()));
            }
        }
        // Launches the whole stack at once with the last intent added on top, so the back button
        // walks down through the earlier steps.
        b.startActivities();

        // Closes the cart so it does not stay under the new stack; the check avoids a second
        // finish call if it is already closing.
        if (!isFinishing()) {
            finish();
        }
    }
}
