/*
 * Holds one stat line for a game card; every field defaults to empty.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

data class GHGameCardStat(
    val title: String = "",
    val status: String = "",
    val color: String = "",
    val iconImgUrl: String = "",
)
