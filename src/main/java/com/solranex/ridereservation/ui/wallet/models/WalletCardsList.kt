/*
 * Groups wallet cards into two TreeSets, each kept in WalletCardItem's compareTo order.
 */
package com.solranex.ridereservation.ui.wallet.models

import java.util.TreeSet

data class WalletCardsList(
    val activeList: TreeSet<WalletCardItem>,
    val inActiveList: TreeSet<WalletCardItem>
)
