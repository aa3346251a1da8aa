/*
 * Builds a body text row whose styling inputs are resolved once, in init, into values the layout
 * reads: four side paddings, two gravity values from the alignment names, and a parsed text
 * colour. The raw inputs are private and the padding setters are private too, so restyling means
 * creating a new instance, for example with copy().
 */
package com.solranex.globaldesign.baseobservable.cardview.items

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.HorizontalAlignment
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.VerticalAlignment
import com.solranex.globaldesign.util.parseColorOrDefault

data class ItemBodyTextBaseObservable(
    private val id: Any,
    val bodyText: String? = null,
    private val textColor: String? = "#222222",
    private val verticalAlignment: String? = null,
    private val horizontalAlignment: String? = null,
    private val padding: Padding? = Padding()
) : IdentifiableBindingItem() {

    override fun getId(): Any = id



    override fun getLayoutId(): Int = LayoutIds.ITEM_BODY_TEXT

    var topPadding: Int = 0
        private set

    var bottomPadding: Int = 0
        private set

    var leftPadding: Int = 0
        private set

    var rightPadding: Int = 0
        private set

    val verticalAlignmentValue: Int
    val horizontalAlignmentValue: Int
    val textColorValue: Int?

    init {
        // Each side starts from its own value, or 0 when padding or that side is null.
        topPadding = padding?.top?.toInt() ?: 0
        bottomPadding = padding?.bottom?.toInt() ?: 0
        leftPadding = padding?.left?.toInt() ?: 0
        rightPadding = padding?.right?.toInt() ?: 0

        // Combined paddings are added to both matching sides
        padding?.vertical?.let {
            // Example: top 4, bottom 0 and vertical 8 give topPadding 12 and bottomPadding 8.
            topPadding += it.toInt()
            bottomPadding += it.toInt()
        }
        padding?.horizontal?.let {
            leftPadding += it.toInt()
            rightPadding += it.toInt()
        }
        horizontalAlignmentValue = HorizontalAlignment.getGravityFor(horizontalAlignment)
        verticalAlignmentValue = VerticalAlignment.getGravityFor(verticalAlignment)
        // An explicit null textColor falls back to the same colour string as the default argument,
        // so a colour string is parsed whether the argument is omitted or null.
        textColorValue = textColor?.let { it.parseColorOrDefault() } ?: "#222222".parseColorOrDefault()
    }

}
