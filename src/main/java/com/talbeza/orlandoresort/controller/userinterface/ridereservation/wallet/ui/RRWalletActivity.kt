/*
 * Hosts the reservation wallet in a single container. On a fresh start it places
 * RRWalletHolderFragment there. Fragments inside it can call showFragment to swap the container's
 * content.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RRQueuesFragment

/**
 * Activity containing the [RRWalletHolderFragment]
 */
class RRWalletActivity : BaseNetworkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_rr_wallet)

        // Wallet Frame
        if (savedInstanceState == null) {
            // The holder is added only on first creation. After recreation the fragment manager
            // restores the existing fragment, so adding it again would stack a second holder.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_rr_wallet_container, RRWalletHolderFragment(),
                            RRWalletHolderFragment::class.java.simpleName)
                    .commit()
        }
    }

    companion object {

        /**
         * No extras are put on the intent, so the wallet always opens on the holder fragment.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RRWalletActivity::class.java)
        }
    }

    fun showFragment(fragment: Fragment) {
        // replace removes the holder, and no back stack entry is added, so Back leaves the
        // activity and does not return to the wallet. Every fragment is tagged with
        // RRQueuesFragment's simple name, whatever its class.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_rr_wallet_container, fragment,
                        RRQueuesFragment::class.java.simpleName)
                .commit()
    }
}
