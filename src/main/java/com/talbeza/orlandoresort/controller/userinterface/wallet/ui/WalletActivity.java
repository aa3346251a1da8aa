package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
        // On recreation the fragment manager restores the overview itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_wallet_container, new WalletFolioOverviewFragment(), TAG_WALLET)
                    .commit();
        }
    }
}
