/*
 * Holds a person's name parts for Gson, which maps the snake_case JSON keys onto nullable fields
 * that all default to null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.google.gson.annotations.SerializedName

data class Contact2 (

  @SerializedName("name_prefix")
  val namePrefix: String? = null,

  @SerializedName("last_name")
  val lastName: String? = null,

  @SerializedName("first_name")
  val firstName: String? = null,

  @SerializedName("name_suffix")
  val nameSuffix: String? = null
) {
    /**
     * Prints each name part, nulls included, in declaration order.
     */
    override fun toString(): String {
        return "Contact2(namePrefix=$namePrefix, lastName=$lastName, firstName=$firstName, nameSuffix=$nameSuffix)"
    }


}
