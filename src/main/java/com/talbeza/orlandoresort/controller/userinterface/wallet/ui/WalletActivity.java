package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * The wallet on its own screen, outside the bottom navigation: the guest's tickets, passes and
 * resort charge account, as the wallet overview shows them.
 */
public class WalletActivity extends BaseNetworkActivity {

    private static final String TAG_WALLET = "TAG_WALLET";

    public static Intent createIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The overview and the screens it opens navigate through the wallet's graph (the overview asks
        // for its NavController); on recreation the fragment manager restores the host itself.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.navigation.wallet_graph);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_wallet_container, host, TAG_WALLET)
                    .setPrimaryNavigationFragment(host)
                    .commit();
        }
    }
}
