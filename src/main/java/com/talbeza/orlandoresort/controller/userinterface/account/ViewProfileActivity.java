package com.talbeza.orlandoresort.controller.userinterface.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * Hosts the guest's profile ({@link AccountScreen}). It ends with RESULT_OK when the guest signed
 * out, so the dashboard that started it reloads.
 */
public class ViewProfileActivity extends BaseNetworkActivity {

    /**
     * The dashboard's simple-intent tag that opens this screen.
     */
    public static final String VIEW_PROFILE_TAG = "VIEW_PROFILE";

    public static Intent createIntent(Context context) {
        return new Intent(context, ViewProfileActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_view_profile_container, AccountScreen.newInstance(), AccountScreen.class.getSimpleName())
                    .commit();
        }
        setToolbarTitle(CartInventoryErrors.getTridionConfig().getMyProfilePageTitle());
    }
}
