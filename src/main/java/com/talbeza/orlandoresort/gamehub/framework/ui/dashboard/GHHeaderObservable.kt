/*
 * Header item for the game hub landing screen. It holds fixed text-size limits and an optional
 * tour callback, plus four texts that can change after creation and push updates to the bound
 * layout.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard

import android.view.View
import androidx.annotation.ColorRes
import androidx.databinding.Bindable
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem

/**
 * As a data class, equals and hashCode use only the four constructor values, so two headers with
 * different titles or captions still compare equal.
 */
data class GHHeaderObservable(
    val minTextSize: Int,
    val maxTextSize: Int,
    val maxLines: Int,
    val tourCtaCallback: View.OnClickListener? = null
) : BaseBindingItem() {

    @get:Bindable()
    var subtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1276)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(1274)
        }

    @get:Bindable
    var caption: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(273)
        }

    @get:Bindable
    var ctaLabel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(550)
        }

    @ColorRes
    val textColorRes: Int = R.color.text_primary_white

    override fun getLayoutId(): Int = R.layout.header_gh_landing
}
