/*
 * Hosts a favorites list by placing an ExploreFragment, configured with the localized favorites
 * title, into this activity's container. The same content key supplies both the toolbar title and
 * the config title.
 */
package com.talbeza.orlandoresort.controller.userinterface.account.dashboard

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity

class MyFavoritesActivity : BaseNetworkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_my_favorites)
        setToolbarTitle(uprContentProvider.getString(MY_FAVORITES))

        // The config gets the localized title and the value 22, and is built before the fragment
        // is created from it.
        ExploreConfig.ExploreConfigBuilder(uprContentProvider.getString(MY_FAVORITES), 22)
                .build().let {
                    // Replacing rather than adding leaves at most one fragment in the container,
                    // tagged with ExploreFragment's simple class name so it can be looked up
                    // later.
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_my_favorites_container, ExploreFragment.newInstance(it, false),
                                    ExploreFragment::class.java.simpleName)
                            .commit()
                }
    }

    companion object {
        /**
         * Content key resolved through uprContentProvider into the displayed title text.
         */
        private const val MY_FAVORITES = "com.solranex.navigation.my_favorites"
    }
}
