package com.talbeza.orlandoresort.controller.userinterface.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;

import timber.log.Timber;

/**
 * Hosts one ShoppingFragment. The shop type and an optional theme index arrive as intent extras.
 */
public class ShoppingActivity extends BaseNetworkActivity implements ThemeProvider {

    private static final String KEY_ARG_SHOP_ITEM_TYPE = "KEY_ARG_SHOP_ITEM_TYPE";
    private static final String KEY_ARG_UNIVERSAL_THEME = "KEY_ARG_UNIVERSAL_THEME";

    /**
     * Carries no theme extra, so the theme lookup reads index 0 from the extras.
     */
    public static Intent createIntent(Context context, int shopType) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ARG_SHOP_ITEM_TYPE, shopType);

        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtras(arguments);
        return intent;
    }

    public static Intent createIntentWithTheme(Context context, int shopType, int themeIndex) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ARG_SHOP_ITEM_TYPE, shopType);
        arguments.putInt(KEY_ARG_UNIVERSAL_THEME, themeIndex);

        Intent intent = new Intent(context, ShoppingActivity.class);
        intent.putExtras(arguments);
        return intent;
    }

    /**
     * Null extras return 0 directly. Extras without the theme key return themeIndexToFlag(0), so
     * these two cases need not give the same value.
     */
    private int getUniversalThemeResId() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int themeResId = extras != null ? ThemeUtils.themeIndexToFlag(extras.getInt(KEY_ARG_UNIVERSAL_THEME, 0)) : 0;

        return themeResId;
    }

    @Override
    public int getThemeId() {
        // Turns the value from getThemeResId into a style resource through ThemeUtils.
        return ThemeUtils.getThemeStyleRes(getUniversalThemeResId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "== null" : "!= null"));
        setContentView(R.layout.activity_shopping);

        Intent i = getIntent();
        Bundle extras = i.getExtras();

        // Missing extras or a missing key give type 0, which the bound title shows as tickets.
        int shopItemType = extras != null ? extras.getInt(KEY_ARG_SHOP_ITEM_TYPE) : 0;
        Fragment fragment = ShoppingFragment.Companion.create(shopItemType, getUniversalThemeResId());

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container_shopping_layout, fragment, ShoppingFragment.class.getSimpleName())
            .commit();

    }
}
