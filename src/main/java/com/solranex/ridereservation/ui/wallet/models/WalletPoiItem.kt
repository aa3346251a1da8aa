/*
 * Holds display data for one POI: its optional name, category icon id, category and lottery keys,
 * and optional lottery URL.
 */
package com.solranex.ridereservation.ui.wallet.models

data class WalletPoiItem(
    val poiDisplayName: String?,
    val poCategoryIconId: Int,
    val poiCategoryKey: String,
    val poiCategoryLotteryKey: String,
    val lotteryUrl: String?
)
