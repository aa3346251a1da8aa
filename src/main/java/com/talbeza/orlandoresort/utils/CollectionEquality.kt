package com.talbeza.orlandoresort.utils

object CollectionEquality {
    /**
     * Compares two collections element by element, in iteration order, using `==` on each pair.
     */
    fun areListsEqual(oldList: Collection<*>, newList: Collection<*>): Boolean {
        // Because the sizes match, newListIterator cannot run out before oldListIterator.
        if (oldList.size != newList.size) {
            return false
        }

        val oldListIterator = oldList.iterator()
        val newListIterator = newList.iterator()

        // Order counts, so equal elements in a different iteration order compare unequal. Two
        // empty collections are equal.
        while (oldListIterator.hasNext()) {
            if (oldListIterator.next() != newListIterator.next()) {
                return false
            }
        }

        return true
    }
}
