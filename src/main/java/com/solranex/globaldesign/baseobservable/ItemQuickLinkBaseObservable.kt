package com.solranex.globaldesign.baseobservable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.databinding.Bindable
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.BindingIds
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding

/**
 * A base observable implementation of a GDSItemQuickLink.
 */
class ItemQuickLinkBaseObservable(
    private val id: Any,
    val link: String? = null,
    val action: String? = null,
    val title: String,
    val imageURL: String?,
    @DrawableRes val imageRes: Int,
    val additionalConfig: Any? = null,
    private val padding: Padding? = Padding(),
) : IdentifiableBindingItem() {

    override fun getId(): Any = id


    /**
     * Defines if the item is highlighted or not.
     */
    @Bindable
    var highlighted = 0
        set(value) {
            // The field is set before notifying, so bound views read the new value.
            field = value
            notifyPropertyChanged(BindingIds.highlighted)
        }

    /**
     * @param textColorRes The text color.
     */
    @ColorRes
    val textColorRes: Int = Colors.textColorRes

    /**
     * @param backgroundRes The background color.
     */
    @ColorRes
    val backgroundRes: Int = Colors.backgroundRes

    /**
     * The left padding for the quick links.
     */
    @Px
    var paddingLeft = padding?.top?.toInt() ?: 0
        private set

    /**
     * The right padding for the quick links.
     */
    @Px
    var paddingRight = padding?.left?.toInt() ?: 0
        private set

    /**
     * The top padding for the quick links.
     */
    @Px
    var paddingTop = padding?.bottom?.toInt() ?: 0
        private set

    /**
     * The bottom padding for the quick links.
     */
    @Px
    var paddingBottom = padding?.right?.toInt() ?: 0
        private set

    /**
     * Runs after the four padding properties are initialised, adding the shared values to the base
     * ones. For example, a base of 4 plus 2 gives 6. paddingLeft and paddingTop carry the top and
     * bottom sides, paddingRight and paddingBottom the left and right ones, as the binding reads them.
     */
    init {
        padding?.vertical?.toInt()?.let {
            paddingLeft += it
            paddingTop += it
        }
        padding?.horizontal?.toInt()?.let {
            paddingRight += it
            paddingBottom += it
        }
    }

    @LayoutRes
    override fun getLayoutId() = LayoutIds.quickLink

    /**
     * highlighted is left out, so changing the highlight never changes equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemQuickLinkBaseObservable) return false

        if (id != other.id) return false
        if (link != other.link) return false
        if (action != other.action) return false
        if (title != other.title) return false
        if (imageURL != other.imageURL) return false
        if (imageRes != other.imageRes) return false
        if (additionalConfig != other.additionalConfig) return false
        if (padding != other.padding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (imageURL?.hashCode() ?: 0)
        // imageRes is already an Int and is mixed in directly.
        result = 31 * result + imageRes
        result = 31 * result + (additionalConfig?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemQuickLinkBaseObservable(id=$id, link=$link, action=$action, title=$title, imageURL=$imageURL, imageRes=$imageRes, additionalConfig=$additionalConfig, padding=$padding)"
    }
}
