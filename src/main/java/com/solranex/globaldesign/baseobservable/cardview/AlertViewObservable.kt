/*
 * Describes an alert view for its layout. It turns optional color strings and Padding values into
 * the Int fields the layout binds to. The side paddings are read first, then the init block adds
 * the combined vertical and horizontal amounts to them. Child items go to its own DiffAdapter
 * through submitItems.
 */
package com.solranex.globaldesign.baseobservable.cardview

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.parseColorOrDefault

data class AlertViewObservable(
        private val id: Any,
        private val backgroundColor: String? = null,
        val strokeWidth: Int? = null,
        private val strokeColor: String? = null,
        val cornerRadius: Int? = null,
        val imageDrawable: Int? = null,
        var imageWidthPercent: Double? = null,
        var imageHeightPercent: Double? = null,
        private val padding: Padding? = null,
        private val imagePadding: Padding? = null
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    override fun getLayoutId(): Int {
        return LayoutIds.alertView
    }

    /**
     * Outside the constructor, so it is ignored by equals and copy.
     */
    val listBinding: DiffAdapter = DiffAdapter(null)

    /**
     * True when the alert shows an image, i.e. it has a drawable.
     */
    fun hasImage(): Boolean = imageDrawable != null && imageDrawable != 0

    /**
     * Null when no color string was given; otherwise this is whatever parseColorOrDefault returns.
     */
    val backgroundColorInt: Int? = backgroundColor?.parseColorOrDefault()

    val strokeColorInt: Int? = strokeColor?.parseColorOrDefault()

    /**
     * A missing padding, or a missing side, becomes 0 before the combined amounts are added.
     */
    var paddingLeft: Int = padding?.left?.toInt() ?: 0
        private set
    var paddingTop: Int = padding?.top?.toInt() ?: 0
        private set
    var paddingRight: Int = padding?.right?.toInt() ?: 0
        private set
    var paddingBottom: Int = padding?.bottom?.toInt() ?: 0
        private set
    var imagePaddingLeft: Int = imagePadding?.left?.toInt() ?: 0
        private set
    var imagePaddingTop: Int = imagePadding?.top?.toInt() ?: 0
        private set
    var imagePaddingRight: Int = imagePadding?.right?.toInt() ?: 0
        private set
    var imagePaddingBottom: Int = imagePadding?.bottom?.toInt() ?: 0
        private set

    /**
     * Kotlin runs initializers in declaration order, so the side values above are already set
     * here. For example, top 4, bottom 0 and vertical 8 give paddingTop 12 and paddingBottom 8.
     */
    init {
        // Combined vertical/horizontal values are added on top of the per-side padding
        padding?.vertical?.toInt()?.let {
            paddingTop += it
            paddingBottom += it
        }

        padding?.horizontal?.toInt()?.let {
            paddingLeft += it
            paddingRight += it
        }
        imagePadding?.vertical?.toInt()?.let {
            imagePaddingTop += it
            imagePaddingBottom += it
        }

        imagePadding?.horizontal?.toInt()?.let {
            imagePaddingLeft += it
            imagePaddingRight += it
        }
    }

    /**
     * Computed once at construction with the same rule as hasImage(), so a drawable id of 0 counts
     * as no image.
     */
    val hasImage: Boolean = imageDrawable != null && imageDrawable != 0

    fun submitItems(listItems: List<IdentifiableBindingItem>) {
        listBinding.submitList(listItems)
    }
}
