/*
 * Holds display settings for an adaptive image item: converts an optional Padding into four
 * integer paddings and resolves the width and alignment strings once, at construction, for the
 * layout that getLayoutId names.
 */
package com.solranex.globaldesign.baseobservable.imageview

import android.content.Context
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.HorizontalAlignment
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.SizeLimit
import com.solranex.globaldesign.util.VerticalAlignment

data class AdaptiveImageBaseObservable(
    private val id: Any,
    val imageDrawable: Int,
    val imageContentDescription: String?,
    private val layoutWidth: String?,
    val imageWidthPercent: Double,
    val imageHeightPercent: Double?,
    private val horizontalAlignment: String?,
    private val verticalAlignment: String?,
    private val context: Context,
    private val padding: Padding?
) : IdentifiableBindingItem() {

    /**
     * Each side starts from one Padding field truncated by toInt, or 0 when padding or that field
     * is null.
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
     * Runs after the declarations above and adds onto them: with top 8.0 and vertical 4.0,
     * paddingStart becomes 12.
     */
    init {
        padding?.vertical?.toInt()?.let { vertical ->
            paddingStart += vertical
            paddingEnd += vertical
        }
        padding?.horizontal?.toInt()?.let { horizontal ->
            paddingTop += horizontal
            paddingBottom += horizontal
        }
    }

    /**
     * Body properties, so equals, hashCode and copy ignore them; each is computed once.
     */
    val layoutWidthResolved = SizeLimit.parse(layoutWidth)
    val horizontalBias = HorizontalAlignment.getBiasFor(horizontalAlignment)
    val verticalBias = VerticalAlignment.getBiasFor(verticalAlignment)

    override fun getId(): Any {
        return id
    }

    override fun getLayoutId(): Int {
        return LayoutIds.gdsAdaptiveImage
    }
}
