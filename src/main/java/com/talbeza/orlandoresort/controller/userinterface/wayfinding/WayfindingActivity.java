/*
 * Hosts the wayfinding screen for one point of interest. newIntent packs a POI id into the intent
 * extras; onCreate reads it back and, when there is no saved state, looks up the POI on an io
 * thread and swaps a WayfindingFragment into the container on the main thread. closeWayfinding
 * stops WayfindingService and deletes a cache entry, finishing only on request.
 */
package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.utils.cache.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class WayfindingActivity extends BaseNetworkActivity implements WayfindingNavigator {

    /** Expects value of type {@link Long}. */
    private static final String KEY_ARG_SELECTED_POI_ID = "KEY_ARG_SELECTED_POI_ID";

    private Long poiId;

    public static Intent newIntent(Context context, Long poiId) {
        Bundle bundle = new Bundle();
        // poiId must not be null here, because putLong unboxes it and would throw
        // NullPointerException.
        bundle.putLong(KEY_ARG_SELECTED_POI_ID, poiId);
        return new Intent(context, WayfindingActivity.class).putExtras(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wayfinding);

        ViewGroup container = findViewById(R.id.activity_wayfinding_container);
        Bundle bundle = getIntent().getExtras();
        // If extras exist but lack the key, getLong returns 0 rather than null.
        poiId = bundle == null ? null : bundle.getLong(KEY_ARG_SELECTED_POI_ID);
        // With saved state the fragment manager restores the fragment itself, so loading again
        // would add a second copy; a missing container or facade also skips loading.
        if (savedInstanceState != null || container == null || coreDataLayerFacade == null) {
            return;
        }

        // Looks up the POI off the main thread, then shows the wayfinding fragment on the main
        // thread
        Observable.just(coreDataLayerFacade)
                .subscribeOn(Schedulers.io())
                .map(layer -> WayfindingFragment.newInstance(layer.getPoiById(poiId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment -> showFragment(container, fragment), Timber::e);
    }

    private void showFragment(ViewGroup container, WayfindingFragment fragment) throws Exception {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace removes any fragment already in the container and tags the new one with its
        // class name.
        transaction.replace(container.getId(), fragment, fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only on a final destroy, not on recreation; it passes false because the
        // activity is already ending.
        if (isFinishing()) {
            closeWayfinding(false);
        }
    }

    @Override
    public void closeWayfinding(boolean shouldFinishActivity) {
        stopService(new Intent(this, WayfindingService.class));
        CacheUtils.deleteCacheEntry("wayfinding-image-disk-cache");

        if (shouldFinishActivity) {
            finish();
        }
    }
}
