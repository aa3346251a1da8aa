/*
 * Models one swim lane row in a bound list. It carries its id, "view all" text, card type and
 * paddings, plus bindable description, background and visibility state. setItems decides what the
 * row shows. An empty list hides the row, and up to six items are shown as they are. Longer lists
 * are cut to six and end with a footer built from the row's own id, description and text. Equality
 * and hashing use only the constructor values, so a row whose bindable state changed is still
 * equal to one made with the same arguments.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import androidx.annotation.LayoutRes
import androidx.databinding.Bindable
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable

class SwimLaneItemObservable (
    val id: Long,
    private val callback: DiffAdapter.DiffListener?,
    val viewAllText: String,
    private val cardType: SwimLane.CardType2,
    val edgePadding: Int,
    val nonEdgePadding: Int
) : BaseBindingItem () {



    /**
     * Holds the cards actually shown in the row, including the footer when one is added.
     */
    val viewAllButton : DiffAdapter = DiffAdapter (callback)
    /**
     * A constant, never changed by this class.
     */
    val isLoading = false

    /**
     * Also used as the footer's header text, so it must be set before setItems to reach the
     * footer.
     */
    @get:Bindable var contentDescription = ""
        set(value){
            field = value
            notifyPropertyChanged(1206)
        }
    @get:Bindable var backgroundColor = R.color.darker_grey
        set(background){
            field = background
            notifyPropertyChanged(1207)
        }

    @get:Bindable var visible = true
        set(visible){
            field = visible
            notifyPropertyChanged(1208)
        }


    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.item_swimlane_layout
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwimLaneItemObservable) return false

        if (id != other.id) return false
        if (callback != other.callback) return false
        if (viewAllText != other.viewAllText) return false
        if (cardType != other.cardType) return false
        if (edgePadding != other.edgePadding) return false
        if (nonEdgePadding != other.nonEdgePadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + viewAllText.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + edgePadding
        result = 31 * result + nonEdgePadding
        return result
    }

    override fun toString(): String {
        return "ItemSwimLaneObservable(id=$id, callback=$callback, viewAllText=$viewAllText, cardType=$cardType, edgePadding=$edgePadding, nonEdgePadding=$nonEdgePadding)"
    }

    /**
     * The cardType argument shadows the property and is the one the footer uses.
     */
    fun setItems(items: List<IdentifiableBindingItem>, cardType: SwimLane.CardType2) {

        // The earlier list is left in place here and only hidden.
        if(items.isEmpty()) {
            visible = false

        }
        else {
            var listOfItems = items

            // At most six items are shown, followed by a "view all" footer.
            if (items.size > 6)
            {
                // Example: nine items give six cards plus one footer, so seven entries in all.
                listOfItems = items.take(6).toMutableList()

                (listOfItems as MutableList).add(
                    SwimlaneFooterBaseObservable(
                        footerId = id,
                        headerText = contentDescription,
                        cardType = cardType.value,
                        titleText = viewAllText,
                        image = R.drawable.ic_view_all_button
                    )
                )
            }

            viewAllButton.submitList(listOfItems)
            visible = true
        }
    }

}
