package com.solranex.globaldesign.baseobservable

import androidx.annotation.LayoutRes
import androidx.annotation.Px
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.util.FontWeight
import com.solranex.globaldesign.util.HorizontalAlignment
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.VerticalAlignment
import com.solranex.globaldesign.util.parseColorOrDefault

/**
 * A base observable class for Design Text.
 */
class TextBaseObservable(
    private val id: Any,
    val text: String? = null,
    val textSize: Float = 14f,
    private val textColor: String? = "#222222",
    private val verticalAlignment: String? = null,
    private val horizontalAlignment: String? = null,
    private val fontWeight: String? = null,
    private val padding: Padding? = Padding(),
) : IdentifiableBindingItem() {

    override fun getId(): Any = id


    /**
     * The vertical alignment for the view.
     */
    val verticalGravity = VerticalAlignment.getGravityFor(verticalAlignment)

    /**
     * The horizontal alignment for the view.
     */
    val horizontalGravity = HorizontalAlignment.getGravityFor(horizontalAlignment)

    /**
     * A null textColor falls back to the same "#222222" string used as the parameter default.
     */
    val textColorValue: Int? = textColor?.parseColorOrDefault()
        ?: "#222222".parseColorOrDefault()

    /**
     * The left padding for the view.
     */
    @Px
    var paddingLeft = padding?.top?.toInt() ?: 0
        private set

    /**
     * The right padding for the view.
     */
    @Px
    var paddingRight = padding?.left?.toInt() ?: 0
        private set

    /**
     * The top padding for the view.
     */
    @Px
    var paddingTop = padding?.bottom?.toInt() ?: 0
        private set

    /**
     * The bottom padding for the view.
     */
    @Px
    var paddingBottom = padding?.right?.toInt() ?: 0
        private set

    /**
     * Runs after the four padding properties are initialised, so each receives an addition to its
     * base value. A base of 4 plus a shared value of 2 gives 6. A null padding leaves all four at
     * 0. paddingLeft and paddingTop carry the top and bottom sides, paddingRight and paddingBottom
     * the left and right ones, as the bindings read them.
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

    /**
     * The layout is chosen by font weight. A null weight uses the WEIGHT_TWO value.
     */
    @LayoutRes
    override fun getLayoutId(): Int =
        FontWeight.getLayoutIdFor(fontWeight ?: FontWeight.WEIGHT_TWO.value)

    /**
     * Compares the raw constructor arguments, not the parsed gravity or colour. A null colour and
     * an explicit "#222222" therefore differ even though both render alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBaseObservable) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (textSize != other.textSize) return false
        if (textColor != other.textColor) return false
        if (verticalAlignment != other.verticalAlignment) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        if (fontWeight != other.fontWeight) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + textSize.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
        result = 31 * result + (horizontalAlignment?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GDSTextBaseObservable(id=$id, text=$text, textSize=$textSize, textColor=$textColor, verticalAlignment=$verticalAlignment, horizontalAlignment=$horizontalAlignment, fontWeight=$fontWeight, padding=$padding)"
    }
}
