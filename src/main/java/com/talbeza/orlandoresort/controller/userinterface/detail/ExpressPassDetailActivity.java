/*
 * Screen for express pass details. It hosts ExpressPassFragment in its container and sets a
 * toolbar title looked up through uprContentProvider.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.os.Bundle;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class ExpressPassDetailActivity extends BaseNetworkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ((savedInstanceState == null)? "==" : "!=") + " null");

        setContentView(R.layout.activity_express_pass_detail);

        ViewGroup root = findViewById(R.id.activity_express_pass_detail_container);

        // The fragment is added only when there is no saved state, since the fragment manager
        // brings it back after recreation; without this check a second copy would be added. No
        // container means no fragment.
        if ((savedInstanceState == null) && (root != null)) {
            // Create a new Fragment to be placed in the activity layout
            ExpressPassFragment fragment = ExpressPassFragment.newInstance();

            // Place the fragment in the container
            getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment, fragment.getClass().getName()).commit();
        }

        // The title is set on every creation, including restored ones.
        String title = uprContentProvider.getString(PoiDetailLabel.DETAIL_UNIVERSAL_EXPRESS_HEADER.getKey());
        setToolbarTitle(title);
    }
}
