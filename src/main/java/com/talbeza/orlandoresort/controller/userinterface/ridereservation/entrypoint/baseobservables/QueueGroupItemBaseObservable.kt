/*
 * Represents one selectable queue group as a list item, identified by its id and drawn with the
 * queue group item layout. Equality compares id, name and the mutable checked flag, so toggling
 * checked changes whether two items are equal.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables

import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

class QueueGroupItemBaseObservable (
    private val id: String,
    val queueGroupName: String,
    var checked: Boolean = false
) : IdentifiableBindingItem() {
    override fun getId() = id

    override fun getLayoutId() = R.layout.rr_queue_group_item
    override fun equals(other: Any?): Boolean {

        other?.let {
            if (other is QueueGroupItemBaseObservable) {
                if (this.id != other.id) return false
                if (this.queueGroupName != other.queueGroupName) return false
                if (this.checked != other.checked) return false
                return true
            } else {
                return false
            }
        } ?: return false


    }

    /**
     * Combines id, name and checked with the multiply-by-31 scheme, covering exactly the fields
     * that equals compares so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + queueGroupName.hashCode()
        result = 31 * result + if (checked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "QueueGroupItemBaseObservable(id=$id, queueGroupName=$queueGroupName, checked=$checked)"
    }
}
