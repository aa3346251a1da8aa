/*
 * Describes a button item for a list, built from configuration values that may be strings. Width
 * and alignment strings are parsed once at construction, and the padding parts are merged into
 * four side values for binding. The button watches item selections: when a quantity picker whose
 * label appears in discriminantsToObserve is selected, the button turns enabled only for a
 * positive quantity and copies that quantity into dynamicUiContent. equals and hashCode cover the
 * same set of constructor inputs, never the parsed values or the current enabled state.
 */
package com.solranex.globaldesign.baseobservable.button

import com.solranex.globaldesign.BindingIds
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.baseobservable.BaseItem
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import com.solranex.globaldesign.baseobservable.quantitypicker.QuantityPickerWithRecyclerViewBaseObservable
import com.solranex.globaldesign.util.HorizontalAlignment
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.SizeLimit
import com.solranex.globaldesign.util.VerticalAlignment
import com.solranex.globaldesign.view.button.ButtonStyle

class ButtonBaseObservable(
    private val itemId: Any,
    val link: String? = null,
    val action: String? = null,
    val title: String? = null,
    val buttonStyle: ButtonStyle = ButtonStyle.PRIMARY_DARK,
    val icon: Int = 0,
    private val buttonWidth: String? = null,
    private val verticalAlignment: String? = null,
    private val horizontalAlignment: String? = null,
    val additionalConfig: Any? = null,
    private val initialEnabled: Boolean = true,
    private val discriminant: String,
    override val itemStateManager: ObserverList,
    override val discriminantsToObserve: String? = null,
    override val dynamicUiContent: NullableIntObservable? = null,
    private val padding: Padding? = Padding()
) : BaseItem() {

    override fun getId(): Any = itemId
    /**
     * This is the discriminant string. onItemSelected in other items matches against it.
     */
    override val label: String
        get() = discriminant
    override fun getLayoutId(): Int = LayoutIds.buttonItem

    /**
     * Parsed once from the raw string, so the getter that follows never parses again. equals still
     * compares the raw string.
     */
    private val buttonWidthValue: Int = SizeLimit.parse(buttonWidth)

    fun getButtonWidth(): Int {
        return buttonWidthValue
    }

    private val verticalAlignmentValue: Float = VerticalAlignment.getBiasFor(verticalAlignment)

    fun getVerticalAlignment(): Float {
        return verticalAlignmentValue
    }

    private val horizontalAlignmentValue: Float = HorizontalAlignment.getBiasFor(horizontalAlignment)

    fun getHorizontalAlignment(): Float {
        return horizontalAlignmentValue
    }

    /**
     * Base values from each side's own padding. A null Padding or a null side gives 0.
     */
    var paddingTop = padding?.top?.toInt() ?: 0
        private set
    var paddingBottom = padding?.bottom?.toInt() ?: 0
        private set
    var paddingLeft = padding?.left?.toInt() ?: 0
        private set
    var paddingRight = padding?.right?.toInt() ?: 0
        private set

    /**
     * Example: with top 4, bottom 2 and vertical 8, paddingTop becomes 12 and paddingBottom
     * becomes 10. Horizontal padding is added the same way to left and right.
     */
    init {
        // Vertical padding adds to top and bottom, horizontal padding to left and right.
        val verticalPadding = padding?.vertical?.toInt()
        verticalPadding?.let {
            paddingTop += it
            paddingBottom += it
        }
        val horizontalPadding = padding?.horizontal?.toInt()
        horizontalPadding?.let {
            paddingLeft += it
            paddingRight += it
        }
    }

    /**
     * A null or empty discriminantsToObserve ignores every selection. The check is a plain
     * substring test on the string, so any label found inside it matches. Only
     * QuantityPickerWithRecyclerViewBaseObservable items have an effect.
     */
    override fun onItemSelected(item: BaseItem) {
        discriminantsToObserve?.let {
            if (it.isNotEmpty()) {
                if (it.contains(item.label)) {
                    if (item is QuantityPickerWithRecyclerViewBaseObservable) {
                        // Example: quantity 0 disables the button and sets the content to 0.
                        // Quantity 3 enables it and sets the content to 3.
                        enabled = (item.quantity > 0)
                        dynamicUiContent?.value = item.quantity
                    }
                }
            }
        }
    }

    /**
     * Starts from initialEnabled. Later changes from onItemSelected notify BindingIds.enabled, and
     * equals does not consider this value.
     */
    var enabled = initialEnabled
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.enabled)
        }

    /**
     * Field by field over the constructor inputs, using the raw width and alignment strings and
     * initialEnabled. Two buttons that differ only in their current enabled state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonBaseObservable) return false

        if (id != other.id) return false
        if (link != other.link) return false
        if (action != other.action) return false
        if (title != other.title) return false
        if (buttonStyle != other.buttonStyle) return false
        if (icon != other.icon) return false
        if (buttonWidth != other.buttonWidth) return false
        if (verticalAlignment != other.verticalAlignment) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        if (additionalConfig != other.additionalConfig) return false
        if (initialEnabled != other.initialEnabled) return false
        if (label != other.label) return false
        if (itemStateManager != other.itemStateManager) return false
        if (discriminantsToObserve != other.discriminantsToObserve) return false
        if (dynamicUiContent != other.dynamicUiContent) return false
        if (padding != other.padding) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, counting a null as 0, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + buttonStyle.hashCode()
        result = 31 * result + icon
        result = 31 * result + (buttonWidth?.hashCode() ?: 0)
        result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
        result = 31 * result + (horizontalAlignment?.hashCode() ?: 0)
        result = 31 * result + (additionalConfig?.hashCode() ?: 0)
        result = 31 * result + (if (initialEnabled) 1 else 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + (itemStateManager.hashCode())
        result = 31 * result + (discriminantsToObserve?.hashCode() ?: 0)
        result = 31 * result + (dynamicUiContent?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    /**
     * The label is printed under the name discriminant, since that is where its value comes from.
     */
    override fun toString(): String {
        return "UPRGDSButtonBaseObservable(" +
                "id=$id, " +
                "link=$link, " +
                "action=$action, " +
                "title=$title, " +
                "buttonStyle=$buttonStyle, " +
                "icon=$icon, " +
                "buttonWidth=$buttonWidth, " +
                "verticalAlignment=$verticalAlignment, " +
                "horizontalAlignment=$horizontalAlignment, " +
                "additionalConfig=$additionalConfig, " +
                "initialEnabled=$initialEnabled, " +
                "discriminant=$label, " +
                "itemStateManager=$itemStateManager, " +
                "discriminantsToObserve=$discriminantsToObserve, " +
                "dynamicUIContent=$dynamicUiContent, " +
                "padding=$padding)"
    }
}
