/*
 * Binds one get-started page's title and image to the fragment_get_started_view_pager layout;
 * equality is by identity.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem

class GetStartedPagerItem(
    val getStartedItemTitle: String,
    val getStartedItemImage: String
) : BaseBindingItem() {
    override fun getLayoutId(): Int = R.layout.fragment_get_started_view_pager
}
