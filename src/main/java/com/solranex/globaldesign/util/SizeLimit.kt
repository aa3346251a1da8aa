package com.solranex.globaldesign.util

import java.util.Locale

enum class SizeLimit(val value: Int) {
  MAX(-1), MIN(-2);

  /**
   * parse returns the Int value; null or unknown names give MAX (-1).
   */
  companion object {
    /**
     * Static accessor of SizeLimit, supporting any case of the following String values:
     * [SizeLimit.MIN], [SizeLimit.MAX].
     */
    fun parse(name: String?) = when (name?.lowercase(Locale.US)) {
      "min" -> SizeLimit.MIN
      "max" -> SizeLimit.MAX
      else -> SizeLimit.MAX
    }.value
  }
}
