/*
 * An empty result type: it has no fields, so parceling it carries only its identity.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class SetSpendingLimitAlertResult extends GsonObject {

    public SetSpendingLimitAlertResult() { }

}
