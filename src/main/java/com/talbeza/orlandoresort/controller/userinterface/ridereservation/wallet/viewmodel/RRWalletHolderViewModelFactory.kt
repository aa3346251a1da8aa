/*
 * Builds RRWalletHolderViewModel by reflection. It looks up a public constructor taking
 * CoreDataLayer and ReservationListViewModel and calls it with the stored values. If a requested
 * class lacks that constructor, getConstructor throws NoSuchMethodException.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationListViewModel

/**
 * [ViewModelProvider.Factory] for [RRWalletHolderViewModel]
 */
class RRWalletHolderViewModelFactory(private val facade: CoreDataLayer, private val walletViewModel: ReservationListViewModel)
    : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
                CoreDataLayer::class.java,
                ReservationListViewModel::class.java)
                .newInstance(facade, walletViewModel)
    }
}
