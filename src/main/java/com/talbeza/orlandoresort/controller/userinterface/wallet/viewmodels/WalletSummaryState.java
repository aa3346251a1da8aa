/*
 * An observable type that has no members of its own.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;

public class WalletSummaryState extends BaseObservable {

}
