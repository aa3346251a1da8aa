/*
 * Describes one node of a backend-defined screen, with each property read by Gson from the JSON
 * key in its SerializedName annotation. Every constructor parameter is nullable with a null
 * default, so Kotlin also emits a no-argument constructor, and any key missing from the payload
 * leaves its property null. Nodes nest through children, a list of lists of further Child objects.
 * Text and image values are held as Content, and tap tracking as ClickAnalytics. The hand-written
 * toString, equals and hashCode cover every property, so a new constructor property must be added
 * to all three or those methods will ignore it.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName
import com.solranex.globaldesign.util.Padding

/**
 * This Class is to render any UI from the backend
 */
class Child(
        /**
         * child list
         */
        @SerializedName("children") val children: List<List<Child>>? = null,
        /**
         * discriminant key
         */
        @SerializedName("discriminant") val discriminant: String? = null,
        /**
         * image from api
         */
        @SerializedName("image") val image: Content? = null,
        /**
         * voice over
         */
        @SerializedName("image_voiceover") val imageVoiceover: String? = null,
        /**
         * width of image
         */
        @SerializedName("image_width") val imageWidth: Double? = null,
        /**
         * height of image
         */
        @SerializedName("image_height") val imageHeight: Double? = null,
        /**
         * prerequisite from server
         */
        @SerializedName("prerequisite") val prerequisite: Prerequisite? = null,
        @SerializedName("show_container") val showContainer: Boolean? = null,
        @SerializedName("click_analytics") val clickAnalytics: ClickAnalytics? = null,
        @SerializedName("icon_leading") val iconLeading: String? = null,
        @SerializedName("icon_trailing") val iconTrailing: String? = null,
        @SerializedName("list_style") val listStyle: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("externalLink") val externalLink: String? = null,
        @SerializedName("subtitle") val subtitle: Content? = null,
        @SerializedName("title") val title: Content? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("vertical_alignment") val verticalAlignment: String? = null,
        @SerializedName("horizontal_alignment") val horizontalAlignment: String? = null,
        @SerializedName("width") val layoutWidth: String? = null,
        @SerializedName("min") val min: Int? = null,
        @SerializedName("max") val max: Content? = null,
        @SerializedName("initial_value") val initialValue: Int? = null,
        @SerializedName("observe") val discriminantsToObserve: String? = null,
        @SerializedName("axis") val axis: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("increment_voiceover") val incrementVoiceOver: String? = null,
        @SerializedName("decrement_voiceover") val decrementVoiceOver: String? = null,
        @SerializedName("initial_enabled") val initialEnabled: Boolean? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("border_color") val borderColor: String? = null,
        @SerializedName("border_radius") val borderRadius: Int? = null,
        @SerializedName("border_width") val borderWidth: Int? = null,
        @SerializedName("padding") val padding: Padding? = null,
        @SerializedName("data_source_page") val dataSourcePage: String? = null,
        @SerializedName("data_source") val dataSource: String? = null,
        @SerializedName("label_style") val labelStyle: LabelStyle? = null,
        @SerializedName("image_padding") val imagePadding: Padding? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("font_size") val textSize: Float? = null,
        @SerializedName("weight") val fontWeight: String? = null,
) {
        // Prints every property in constructor order. Nested Child, Content and ClickAnalytics
        // values print through their own toString, so a deep tree yields one long single-line
        // string.
        override fun toString(): String {
                // Four labels differ from the property names: children prints as listOfChildren,
                // imageWidth and imageHeight as imageWidthPercent and imageHeightPercent, and
                // initialValue as initial_value, so log searches must use these labels.
                return "Child(listOfChildren=$children, discriminant=$discriminant, image=$image, imageVoiceover=$imageVoiceover, imageWidthPercent=$imageWidth, imageHeightPercent=$imageHeight, prerequisite=$prerequisite, showContainer=$showContainer, clickAnalytics=$clickAnalytics, iconLeading=$iconLeading, iconTrailing=$iconTrailing, listStyle=$listStyle, link=$link, externalLink=$externalLink, subtitle=$subtitle, title=$title, icon=$icon, action=$action, verticalAlignment=$verticalAlignment, horizontalAlignment=$horizontalAlignment, layoutWidth=$layoutWidth, min=$min, max=$max, initial_value=$initialValue, discriminantsToObserve=$discriminantsToObserve, axis=$axis, color=$color, incrementVoiceOver=$incrementVoiceOver, decrementVoiceOver=$decrementVoiceOver, initialEnabled=$initialEnabled, backgroundColor=$backgroundColor, borderColor=$borderColor, borderRadius=$borderRadius, borderWidth=$borderWidth, padding=$padding, dataSourcePage=$dataSourcePage, dataSource=$dataSource, labelStyle=$labelStyle, imagePadding=$imagePadding, text=$text, textSize=$textSize, fontWeight=$fontWeight)"
        }

        // Two nodes are equal only when all properties match, compared with != so that two nulls
        // count as equal and a null never equals a non-null value. The checks run in constructor
        // order and return false at the first mismatch.
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Child is not open, so this check admits only Child instances; a null other fails
                // it and returns false.
                if (other !is Child) return false
                // children is compared as a list of lists, so element-wise comparison calls equals
                // on every nested Child and walks the whole subtree; two trees that differ only in
                // one deep leaf are unequal.
                if (children != other.children) return false
                if (discriminant != other.discriminant) return false
                // When both sides hold distinct Content objects, Content.equals reads the lateinit
                // source, so a Content parsed without a source key throws
                // UninitializedPropertyAccessException here instead of returning false; the same
                // holds for subtitle, title and max.
                if (image != other.image) return false
                if (imageVoiceover != other.imageVoiceover) return false
                // imageWidth and imageHeight are Double? and textSize is Float?, and Kotlin
                // compares operands statically typed as floating point by IEEE rules, so 0.0 and
                // -0.0 match while a NaN never does.
                if (imageWidth != other.imageWidth) return false
                if (imageHeight != other.imageHeight) return false
                if (prerequisite != other.prerequisite) return false
                if (showContainer != other.showContainer) return false
                if (clickAnalytics != other.clickAnalytics) return false
                if (iconLeading != other.iconLeading) return false
                if (iconTrailing != other.iconTrailing) return false
                if (listStyle != other.listStyle) return false
                if (link != other.link) return false
                if (externalLink != other.externalLink) return false
                if (subtitle != other.subtitle) return false
                if (title != other.title) return false
                if (icon != other.icon) return false
                if (action != other.action) return false
                if (verticalAlignment != other.verticalAlignment) return false
                if (horizontalAlignment != other.horizontalAlignment) return false
                if (layoutWidth != other.layoutWidth) return false
                if (min != other.min) return false
                // min is an Int while max is a Content, so the two bounds follow different rules:
                // min matches by numeric value, max by Content's source, key and default.
                if (max != other.max) return false
                if (initialValue != other.initialValue) return false
                if (discriminantsToObserve != other.discriminantsToObserve) return false
                if (axis != other.axis) return false
                if (color != other.color) return false
                if (incrementVoiceOver != other.incrementVoiceOver) return false
                if (decrementVoiceOver != other.decrementVoiceOver) return false
                if (initialEnabled != other.initialEnabled) return false
                if (backgroundColor != other.backgroundColor) return false
                if (borderColor != other.borderColor) return false
                if (borderRadius != other.borderRadius) return false
                if (borderWidth != other.borderWidth) return false
                if (padding != other.padding) return false
                if (dataSourcePage != other.dataSourcePage) return false
                if (dataSource != other.dataSource) return false
                if (labelStyle != other.labelStyle) return false
                if (imagePadding != other.imagePadding) return false
                if (text != other.text) return false
                if (textSize != other.textSize) return false
                if (fontWeight != other.fontWeight) return false
                // Reached only when every property above matched.
                return true
        }

        // Folds each property's hash into result in the same order that equals checks them,
        // multiplying the running value by 31 before adding the next hash. A null contributes 0,
        // and Int overflow wraps silently instead of failing.
        override fun hashCode(): Int {
                // children hashes through every nested Child.hashCode. Example: with children null
                // and discriminant "a" (hash 97), result goes 0, then 31 * 0 + 97 = 97, and a null
                // image next gives 31 * 97 + 0 = 3007.
                var result = children?.hashCode() ?: 0
                result = 31 * result + (discriminant?.hashCode() ?: 0)
                // Content.hashCode always reads the lateinit source, so hashing a node whose
                // image, subtitle, title or max came from JSON without a source key throws.
                result = 31 * result + (image?.hashCode() ?: 0)
                result = 31 * result + (imageVoiceover?.hashCode() ?: 0)
                result = 31 * result + (imageWidth?.hashCode() ?: 0)
                result = 31 * result + (imageHeight?.hashCode() ?: 0)
                result = 31 * result + (prerequisite?.hashCode() ?: 0)
                result = 31 * result + (showContainer?.hashCode() ?: 0)
                result = 31 * result + (clickAnalytics?.hashCode() ?: 0)
                result = 31 * result + (iconLeading?.hashCode() ?: 0)
                result = 31 * result + (iconTrailing?.hashCode() ?: 0)
                result = 31 * result + (listStyle?.hashCode() ?: 0)
                result = 31 * result + (link?.hashCode() ?: 0)
                result = 31 * result + (externalLink?.hashCode() ?: 0)
                result = 31 * result + (subtitle?.hashCode() ?: 0)
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (icon?.hashCode() ?: 0)
                result = 31 * result + (action?.hashCode() ?: 0)
                result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
                result = 31 * result + (horizontalAlignment?.hashCode() ?: 0)
                result = 31 * result + (layoutWidth?.hashCode() ?: 0)
                result = 31 * result + (min?.hashCode() ?: 0)
                result = 31 * result + (max?.hashCode() ?: 0)
                // initialValue is an Int, whose hash is its own value, so it is added directly; an
                // initialValue of 5 adds exactly 5.
                result = 31 * result + (initialValue ?: 0)
                result = 31 * result + (discriminantsToObserve?.hashCode() ?: 0)
                result = 31 * result + (axis?.hashCode() ?: 0)
                result = 31 * result + (color?.hashCode() ?: 0)
                result = 31 * result + (incrementVoiceOver?.hashCode() ?: 0)
                result = 31 * result + (decrementVoiceOver?.hashCode() ?: 0)
                result = 31 * result + (initialEnabled?.hashCode() ?: 0)
                result = 31 * result + (backgroundColor?.hashCode() ?: 0)
                result = 31 * result + (borderColor?.hashCode() ?: 0)
                result = 31 * result + (borderRadius?.hashCode() ?: 0)
                result = 31 * result + (borderWidth?.hashCode() ?: 0)
                result = 31 * result + (padding?.hashCode() ?: 0)
                result = 31 * result + (dataSourcePage?.hashCode() ?: 0)
                result = 31 * result + (dataSource?.hashCode() ?: 0)
                result = 31 * result + (labelStyle?.hashCode() ?: 0)
                result = 31 * result + (imagePadding?.hashCode() ?: 0)
                result = 31 * result + (text?.hashCode() ?: 0)
                result = 31 * result + (textSize?.hashCode() ?: 0)
                result = 31 * result + (fontWeight?.hashCode() ?: 0)
                // Two different nodes can still share a hash, so hash-based collections fall back
                // to equals to tell them apart.
                return result
        }
}
