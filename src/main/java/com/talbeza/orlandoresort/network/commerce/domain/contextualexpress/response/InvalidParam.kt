/*
 * Describes one rejected request parameter: the field, the rule text and a list of rule codes.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.google.gson.annotations.SerializedName

data class InvalidParam(
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("rule")
    val rule: String? = null,
    @SerializedName("rule_code")
    val rule_code: List<String>? = null,
)
