/*
 * Holds toolbar state for data binding: a title and two alpha values chosen from a ToolbarType,
 * with each setter notifying its bindable property.
 */
package com.solranex.ridereservation.ui.toolbar

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.ridereservation.BR

class ToolbarViewModel(title: String?, toolbarType: ToolbarType) : BaseObservable() {

    enum class ToolbarType {
        BACK_ONLY,
        MENU_ONLY,
        BACK_MENU,
        NONE,
        BACK_MENU_TEXT,
        TEXT_ONLY,
    }

    /**
     * Only setToolbarType changes the alphas, and every value it assigns lies between 0 and 1.
     */
    @get:Bindable
    var primaryAlpha: Float = 0f
        private set(value) {
            field = value
            notifyPropertyChanged(BR.primaryAlpha)
        } // 0 - 1

    @get:Bindable
    var secondaryAlpha: Float = 1f
        private set(value) {
            field = value
            notifyPropertyChanged(BR.secondaryAlpha)
        } // 0 - 1

    /**
     * The constructor value is assigned without notification, while later assignments notify.
     */
    @get:Bindable
    var title: String? = title
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * Runs after the property initializers above, so the defaults of 0f and 1f are replaced rather
     * than reapplied.
     */
    init {
        setToolbarType(toolbarType = toolbarType)
    }

    fun setToolbarType(toolbarType: ToolbarType) {

        // Each type maps to a primary and then a secondary alpha. For example, MENU_ONLY gives
        // 0.15 and 1.
        val data: Pair<Float, Float> = when (toolbarType) {
            ToolbarType.BACK_ONLY -> {
                Pair(0f, 0.8f)
            }

            ToolbarType.BACK_MENU -> {
                Pair(0f, 0.9f)
            }

            ToolbarType.BACK_MENU_TEXT -> {
                Pair(0f, 0.96f)
            }

            ToolbarType.TEXT_ONLY -> {
                Pair(0.2f, 1f)
            }

            ToolbarType.MENU_ONLY -> {
                Pair(0.15f, 1f)
            }

            ToolbarType.NONE -> {
                Pair(0f, 1f)
            }
        }
        val (primaryAlpha, secondaryAlpha) = data

        // Each assignment goes through the private setter and notifies, even when the value is
        // unchanged.
        this.primaryAlpha = primaryAlpha
        this.secondaryAlpha = secondaryAlpha
    }
}
