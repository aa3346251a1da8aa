/*
 * A spending-limit response with no fields beyond those of WalletFolioResponse.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import org.parceler.Parcel;

@Parcel
public class SetSpendingLimitResponse extends WalletFolioResponse {
    public SetSpendingLimitResponse() {}
}
