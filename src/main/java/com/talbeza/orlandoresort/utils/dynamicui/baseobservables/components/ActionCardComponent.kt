/*
 * Wraps an ActionCardObservable as a list item bound to the action card layout, with four integer
 * margins computed once from an optional Padding. The margins take the padding's side values and
 * the init block then adds its vertical and horizontal amounts. equals and hashCode compare only
 * id, card and padding, so the margins derived from them never change equality on their own.
 */
package com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.cardview.ActionCardObservable
import com.solranex.globaldesign.util.Padding

/**
 * @param itemId The id of this item.
 * @param actionCard The [ActionCardObservable] to be displayed in this component.
 * @param padding The padding of this component in the containing list.
 */
class ActionCardComponent(
    private val itemId: Any,
    val actionCard: ActionCardObservable? = null,
    private val padding: Padding? = Padding()
) : IdentifiableBindingItem() {

    /**
     * Returns the constructor's itemId; equals and hashCode read it back through id.
     */
    override fun getId(): Any = itemId

    override fun getLayoutId(): Int = R.layout.item_upr_action_card_component

    var startMargin = padding?.top?.toInt() ?: 0
    var endMargin = padding?.bottom?.toInt() ?: 0
    var topMargin = padding?.left?.toInt() ?: 0
    var bottomMargin = padding?.right?.toInt() ?: 0

    /**
     * Must stay below the four margin declarations, because Kotlin runs initializers in textual
     * order and the += here builds on the values already read from padding; a null padding skips
     * both lets, so every margin stays 0.
     */
    init {
        padding?.vertical?.toInt()?.let { vertical ->
            startMargin += vertical
            endMargin += vertical
        }
        padding?.horizontal?.toInt()?.let { horizontal ->
            topMargin += horizontal
            bottomMargin += horizontal
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCardComponent) return false

        if (id != other.id) return false
        if (actionCard != other.actionCard) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * Folds in the same three fields that equals compares, multiplying by 31 at each step and
     * using 0 for a null card or padding, so equal components hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (actionCard?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemActionCardBaseObservable(id=$id, actionCardBaseObservable=$actionCard, padding=$padding)"
    }


}
