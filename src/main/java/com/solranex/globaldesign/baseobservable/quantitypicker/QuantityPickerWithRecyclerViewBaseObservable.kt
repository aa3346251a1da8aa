/*
 * Backs a quantity picker that also shows a nested list. It carries the bounds, the button
 * descriptions and a DiffAdapter for the inner rows, and it exposes a mutable quantity. Setting
 * quantity pushes the change to the data binding and then to the shared ObserverList, so other
 * items watching this one can react. submitItems hands a new inner list to the adapter. Padding is
 * resolved into four sides once, at construction.
 */
package com.solranex.globaldesign.baseobservable.quantitypicker

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.BindingIds
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.baseobservable.BaseItem
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.util.Padding

class QuantityPickerWithRecyclerViewBaseObservable(
    private val id: Any,
    discriminant: String,
    override val itemStateManager: ObserverList,
    override val discriminantsToObserve: String? = null,
    override val dynamicUiContent: NullableIntObservable? = null,
    private val callback: DiffAdapter.DiffListener? = null,
    private val initialValue: Int = 0,
    val min: Int,
    val max: Int,
    val adapter: DiffAdapter = DiffAdapter(callback),
    val incrementButtonContentDescription: String? = null,
    val decrementButtonContentDescription: String? = null,
    private val padding: Padding? = Padding(),
) : BaseItem() {

    override fun getId(): Any = id


    /**
     * The discriminant is kept only as label, which equals, hashCode and toString use in its
     * place.
     */
    override val label: String = discriminant

    /**
     * Each side is 0 when padding or the field it reads is null, and fractions are truncated by
     * toInt.
     */
    var paddingStart: Int = padding?.top?.toInt() ?: 0
        private set

    var paddingEnd: Int = padding?.bottom?.toInt() ?: 0
        private set

    var paddingTop: Int = padding?.left?.toInt() ?: 0
        private set

    var paddingBottom: Int = padding?.right?.toInt() ?: 0
        private set

    /**
     * Adds to the starting values set just above. A null padding skips both steps.
     */
    init {
        padding?.vertical?.toInt()?.let {
            paddingStart += it
            paddingEnd += it
        }
        padding?.horizontal?.toInt()?.let {
            paddingTop += it
            paddingBottom += it
        }
    }

    /**
     * Starts at initialValue. It is left out of equals and hashCode, so changing it never alters
     * the item's hash or equality.
     */
    var quantity: Int = initialValue
        set(value) {
            // The field is written before both notifications so that the binding and the observers
            // read the new value. Every assignment notifies, even when the value is unchanged.
            field = value
            notifyPropertyChanged(BindingIds.quantity)
            // Passes the picker itself, so observers receive the whole item and read quantity from
            // it.
            itemStateManager.notifyObservers(this)
        }

    override fun getLayoutId(): Int = LayoutIds.item_quantity_picker_with_recycler_view

    /**
     * Compares every constructor value, including callback and adapter, but not the current
     * quantity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuantityPickerWithRecyclerViewBaseObservable) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (itemStateManager != other.itemStateManager) return false
        if (discriminantsToObserve != other.discriminantsToObserve) return false
        if (dynamicUiContent != other.dynamicUiContent) return false
        if (callback != other.callback) return false
        if (initialValue != other.initialValue) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (adapter != other.adapter) return false
        if (incrementButtonContentDescription != other.incrementButtonContentDescription) return false
        if (decrementButtonContentDescription != other.decrementButtonContentDescription) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal items hash alike. A
     * null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + itemStateManager.hashCode()
        result = 31 * result + (discriminantsToObserve?.hashCode() ?: 0)
        result = 31 * result + (dynamicUiContent?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + initialValue
        result = 31 * result + min
        result = 31 * result + max
        result = 31 * result + adapter.hashCode()
        result = 31 * result + (incrementButtonContentDescription?.hashCode() ?: 0)
        result = 31 * result + (decrementButtonContentDescription?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces the inner list by passing the given list straight to the adapter. No copy is made
     * here.
     */
    fun submitItems(items: List<IdentifiableBindingItem>) {
        adapter.submitList(items)
    }

    override fun toString(): String {
        return "ItemQuantityPickerWithRecyclerViewBaseObservable(" +
                "id=$id, " +
                "discriminant=$label, " +
                "itemStateManager=$itemStateManager, " +
                "discriminantsToObserve=$discriminantsToObserve, " +
                "dynamicUIContent=$dynamicUiContent, " +
                "callback=$callback, " +
                "initialValue=$initialValue, " +
                "min=$min, " +
                "max=$max, " +
                "adapter=$adapter, " +
                "incrementButtonContentDescription=$incrementButtonContentDescription, " +
                "decrementButtonContentDescription=$decrementButtonContentDescription, " +
                "padding=$padding" +
                ")"
    }
}
