/*
 * Bundles a queue group's id, name, selection cap and items.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation

data class UIQueueGroup(val queueGroupId: String, val queueGroupName: String, val maxSelections: Int, val queueGroup: List<UIQueueItem>) : Comparable<UIQueueGroup> {
    /**
     * Orders groups case-sensitively by name alone; ids are ignored.
     */
    override fun compareTo(other: UIQueueGroup): Int = queueGroupName.compareTo(other.queueGroupName)
}
