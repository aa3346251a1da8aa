/*
 * Screen for package pick-up details. It shows its layout and sets a toolbar title, and adds no
 * fragment in code.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class PackagePickupDetailActivity extends BaseNetworkActivity {

    public static Intent createIntent(final Context context) {
        return new Intent(context, PackagePickupDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs whether this is a fresh creation or a restore from saved state.
        Timber.i("onCreate: savedInstanceState " + ((savedInstanceState == null)? "==" : "!=") + " null");

        setContentView(R.layout.activity_package_pickup_detail);

        // The title text comes from uprContentProvider by the SHOP_PACKAGE_PICK_UP label key.
        String title = uprContentProvider.getString(PoiDetailLabel.SHOP_PACKAGE_PICK_UP.getKey());
        setToolbarTitle(title);
    }

}
