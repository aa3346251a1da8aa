/*
 * Holds the bindable state for a detail-page header. The constructor supplies the CTA texts,
 * paddings, click listeners and chevron descriptions; title and subtitle notify data binding when
 * set. Three adapters hold the header, list and footer items, and header and footer content is
 * replaced as a whole through submitList. buildAuthCard assembles an action card with a headline,
 * body text and two CTA buttons from an AuthCardUIModel, or returns null when the card has no
 * text.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemActionCardHorizontalListBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable
import com.solranex.globaldesign.baseobservable.cardview.items.ItemHeadlineTextBaseObservable
import com.solranex.globaldesign.view.button.ButtonStyle

class DetailHeaderModel(
    val ctaPlayGame: String,
    val ctaSeeAllGames: String,
    val edgePadding: Int,
    val nonEdgePadding: Int,
    val playGameClickListener: View.OnClickListener?,
    val seeAllGamesClickListener: View.OnClickListener?,
    val leftChevronContentDescription: String,
    val rightChevronContentDescription: String,
    val chevronClickListener: View.OnClickListener?
) : BaseObservable() {

    /**
     * The header and footer use DiffAdapter fed by submitList, while the middle list uses a plain
     * ItemAdapter.
     */
    val headerItems = DiffAdapter(null)
    val listAdapter = ItemAdapter(null)
    val footerItems = DiffAdapter(null)


    /**
     * Setting title or subtitle always notifies binding, even when the new value equals the old
     * one.
     */
    @Bindable
    var title: String = ""
        set(value) {
            field = value
            // data binding id of the title property
            notifyPropertyChanged(103)
        }

    @Bindable
    var subtitle: String = ""
        set(value) {
            field = value
            // data binding id of the subtitle property
            notifyPropertyChanged(100)
        }

    @Bindable
    private var emptyText = ""

    /**
     * Replaces the whole header list with itemList; setFooterItems does the same for the footer.
     */
    fun setHeaderItems(itemList: List<IdentifiableBindingItem>) {
        headerItems.submitList(itemList)
    }

    fun setFooterItems(itemList: List<IdentifiableBindingItem>) {
        footerItems.submitList(itemList)
    }

    /**
     * Returns null when the auth card has blank text, so callers can leave it out. Otherwise the
     * card has id 1 and holds, in this order, a headline (id 0), body text (id 1) and the button
     * row.
     */
    fun buildAuthCard(
        authCard: AuthCardUIModel,
        uprGDSItemClickListener: CalendarCallback
    ): IdentifiableBindingItem? {
        if (authCard.hasBlankText()) {
            // nothing to show
            return null
        }

        val authCardActions = ItemActionCardHorizontalListBaseObservable(
            2,
            uprGDSItemClickListener,
            2
        )
        // shared by both buttons of the card
        val buttonObservers = ObserverList()

        // The buttons get ids 2.1 and 2.2. The start CTA uses the primary dark style and the end
        // CTA uses the tertiary dark style.
        authCardActions.updateItems(
            listOf(
                ButtonBaseObservable(
                    itemId = 2.1,
                    buttonStyle = ButtonStyle.PRIMARY_DARK,
                    title = authCard.startCTAText,
                    discriminant = "GDS_BUTTON",
                    itemStateManager = buttonObservers
                ),
                ButtonBaseObservable(
                    itemId = 2.2,
                    buttonStyle = ButtonStyle.TERTIARY_DARK,
                    title = authCard.endCTAText,
                    discriminant = "GDS_BUTTON",
                    itemStateManager = buttonObservers
                )

            )
        )

        return ActionCardObservable(
            id = 1
        ).apply {
            submitItems(
                listOf(
                    ItemHeadlineTextBaseObservable(
                        id = 0,
                        titleText = authCard.headlineText
                    ),
                    ItemBodyTextBaseObservable(
                        id = 1,
                        bodyText = authCard.bodyText
                    ),
                    authCardActions
                )
            )
        }
    }
}
