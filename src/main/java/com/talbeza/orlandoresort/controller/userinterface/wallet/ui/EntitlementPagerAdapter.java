/*
 * Feeds a pager with ready-built WalletEntitlementDetailsQrFragment pages, taken in order from a
 * list that the caller supplies and the adapter keeps by reference.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import timber.log.Timber;

/**
 * A pager adapter that contains
 * {@link WalletEntitlementDetailsQrFragment} items.
 */
public class EntitlementPagerAdapter extends FragmentStatePagerAdapter {

    private List<WalletEntitlementDetailsQrFragment> entitlements;

    public EntitlementPagerAdapter(FragmentManager fm, List<WalletEntitlementDetailsQrFragment> entitlements) {
        super(fm);
        this.entitlements = entitlements;
    }

    @Override
    public Fragment getItem(int position) {
        Timber.d("getItem: position = %s", position);
        // Returns the caller's existing fragment rather than creating one, so position must be
        // below getCount.
        return entitlements.get(position);
    }

    public void addEntitlement(WalletEntitlementDetailsQrFragment fragment) {
        // Does not notify the pager; the caller must call notifyDataSetChanged for the new page to
        // appear.
        entitlements.add(fragment);
    }

    @Override
    public int getCount() {
        return entitlements != null ? entitlements.size() : 0;
    }

    public void clearEntitlements(){
        entitlements = null;
    }
}
