/*
 * Carries six optional spacing values, each nullable and mapped by Gson to the JSON key of the
 * same name; a Kotlin call that omits one gets 0.0.
 */
package com.solranex.globaldesign.util

import com.google.gson.annotations.SerializedName

data class Padding(
  @SerializedName("top") val top: Double? = 0.0,
  @SerializedName("bottom") val bottom: Double? = 0.0,
  @SerializedName("left") val left: Double? = 0.0,
  @SerializedName("right") val right: Double? = 0.0,
  @SerializedName("vertical") val vertical: Double? = 0.0,
  @SerializedName("horizontal") val horizontal: Double? = 0.0
) {
  override fun toString(): String { return "GDSPadding(top=$top, bottom=$bottom, left=$left, right=$right, vertical=$vertical, horizontal=$horizontal)" }
}
