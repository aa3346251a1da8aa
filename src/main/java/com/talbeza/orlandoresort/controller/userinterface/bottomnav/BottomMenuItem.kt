/*
 * Describes one bottom tab by its menu id, a title key (the activity resolves it to display text)
 * and an icon resource. Equality and hash compare all three.
 */
package com.talbeza.orlandoresort.controller.userinterface.bottomnav

class BottomMenuItem(val id: Int, val title: String, val icon: Int) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is BottomMenuItem -> return false
            else -> {
                if (id != other.id) return false
                if (title != other.title) return false
                if (icon != other.icon) return false
            }
        }

        return true
    }

    /**
     * Starts from the id itself, then folds in the title hash and the icon with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        return "BottomMenuItem(id=$id, title=$title, icon=$icon)"
    }

}
