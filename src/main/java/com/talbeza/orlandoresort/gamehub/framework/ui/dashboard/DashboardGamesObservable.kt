/*
 * Holds the state for the dashboard's games area: a visibility flag, gradient colors, a header and
 * two adapters. topSection takes items appended one at a time, such as the auth card built by
 * bindAuthCard, while gamesSection receives whole lists through setItems and reports through the
 * supplied diff listener. The companion exposes static helpers that size text automatically and
 * paint a two-color gradient background on a view.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemActionCardHorizontalListBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemHeadlineTextBaseObservable
import com.solranex.globaldesign.view.button.ButtonStyle
import timber.log.Timber

class DashboardGamesObservable(
    val edgePadding: Int,
    val nonEdgePadding: Int,
    val backgroundStartColor: String,
    val backgroundEndColor: String,
    val gamesListHeader: String,
    private val callback: DiffAdapter.DiffListener
) : BaseObservable() {

    companion object {

        @JvmStatic
        fun applyAutoSize(view: AppCompatTextView, minTextSize: Int, maxTextSize: Int) =
            applyAutoSizeText(view, minTextSize, maxTextSize)

        @JvmStatic
        fun applyGradient(view: View, startColor: String, endColor: String) =
            applyGradientBackground(view, startColor, endColor)

        /**
         * Text scales uniformly between min and max in sp, stepping by 1 sp.
         */
        private fun applyAutoSizeText(tv: AppCompatTextView, min: Int, max: Int) =
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, min, max, 1, TypedValue.COMPLEX_UNIT_SP)

        private fun applyGradientBackground(view: View, startColor: String, endColor: String) {
            // Color.parseColor throws on text it cannot read, such as a malformed hex value. Both
            // colors then fall back to the primary and primary_dark resources, so one bad color
            // replaces both.
            val gradientColors = try {
                intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
            } catch (e: Exception) {
                Timber.d(e.toString())
                intArrayOf(
                    ContextCompat.getColor(view.context, R.color.primary),
                    ContextCompat.getColor(view.context, R.color.primary_dark)
                )
            }
            // A fresh GradientDrawable is built on each call, and its default orientation runs top
            // to bottom.
            view.background = GradientDrawable().apply {
                colors = gradientColors
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
        }
    }

    @get:Bindable
    var isVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(459)
        }

    private var controller = LoadingViewModel()

    val topSection = ItemAdapter(null)
    val gamesSection = DiffAdapter(callback)

    fun addItem(item: BaseBindingItem) {
        topSection.addItem(item)

    }

    /**
     * Adds nothing when hasBlankText reports true. Otherwise it builds a card of headline, body
     * and a two-button rail and appends it to topSection. Each call appends a new card, so calling
     * it twice shows two cards.
     */
    fun bindAuthCard(authCard: AuthCardUIModel, uprGDSItemClickListener: CalendarCallback) {
        if (authCard.hasBlankText()) {
            return
        }

        // The rail lays out two spans, one for each button.
        val buttonRailSize = 2

        val authCardButtonRailObservable = ItemActionCardHorizontalListBaseObservable(
            id = 2,
            actionCallback = uprGDSItemClickListener,
            spanCount = buttonRailSize,
        )
        // Both buttons share one state manager
        val buttonStateManager = ObserverList()
        // The buttons carry ids 2.1 and 2.2, with the primary style on the start text and the
        // tertiary style on the end text.
        authCardButtonRailObservable.updateItems(
            listOf(
                ButtonBaseObservable(
                    itemId = 2.1,
                    title = authCard.startCTAText,
                    discriminant = "GDS_BUTTON",
                    buttonStyle = ButtonStyle.PRIMARY_DARK,
                    itemStateManager = buttonStateManager
                ),
                ButtonBaseObservable(
                    itemId = 2.2,
                    title = authCard.endCTAText,
                    discriminant = "GDS_BUTTON",
                    buttonStyle = ButtonStyle.TERTIARY_DARK,
                    itemStateManager = buttonStateManager
                ),
            )
        )

        val authCardObservable = ActionCardObservable()
        authCardObservable.submitItems(
            listOf(
                ItemHeadlineTextBaseObservable(0, authCard.headlineText),
                ItemBodyTextBaseObservable(1, authCard.bodyText),
                authCardButtonRailObservable
            )
        )
        addItem(authCardObservable)
    }

    /**
     * Replaces the games list as a whole and leaves topSection untouched.
     */
    fun setItems(items: List<IdentifiableBindingItem>) {
        gamesSection.submitList(items)
    }
}
