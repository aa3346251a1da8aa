/*
 * Order confirmation details with a payment summary, observable for data binding and parcelled
 * through its $$Parcelable wrapper.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import org.parceler.Parcel;

@Parcel
public class OrderConfirmationInfo extends androidx.databinding.BaseObservable {

    public String firstName;
    public String lastName;
    public String emailAddress;
    public String confirmationNumber;
    public String geoLocation;
    public PaymentSummaryViewModel paymentSummaryInfo;

}
