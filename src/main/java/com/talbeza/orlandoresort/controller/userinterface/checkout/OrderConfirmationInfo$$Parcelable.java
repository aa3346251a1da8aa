/*
 * Wraps an OrderConfirmationInfo so it can travel in a Parcel, using an IdentityCollection to keep
 * object identity. write stores an int identity, then the five string fields, then the nested
 * PaymentSummaryViewModel. read consumes them in exactly that order, so the two must change
 * together. An object already written in the same pass goes out as its identity alone, and reading
 * that identity again returns the same instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class OrderConfirmationInfo$$Parcelable
    implements Parcelable, ParcelWrapper<OrderConfirmationInfo>
{
  private OrderConfirmationInfo orderConfirmationInfo$$0;
  
  /**
   * Each unparcel starts a fresh IdentityCollection, so back-references resolve only within one
   * parcel.
   */
  public static final Creator<OrderConfirmationInfo$$Parcelable> CREATOR = new Creator<OrderConfirmationInfo$$Parcelable>() {

    @Override
    public OrderConfirmationInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new OrderConfirmationInfo$$Parcelable(OrderConfirmationInfo$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OrderConfirmationInfo$$Parcelable[] newArray(int size) {
      return new OrderConfirmationInfo$$Parcelable[size];
    }
  
  };

  public OrderConfirmationInfo$$Parcelable(OrderConfirmationInfo orderConfirmationInfo$$2) {
    orderConfirmationInfo$$0 = orderConfirmationInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(orderConfirmationInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(OrderConfirmationInfo orderConfirmationInfo$$1, Parcel parcel$$1, int flags, IdentityCollection context) {
    // A result of -1 means the object is not yet known. Otherwise only the back-reference int is
    // written, so a repeated reference is not serialized twice.
    int identity$$1 = context.getKey(orderConfirmationInfo$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    identity$$1 = context.put(orderConfirmationInfo$$1);
    parcel$$1.writeInt(identity$$1);
    parcel$$1.writeString(orderConfirmationInfo$$1.firstName);
    parcel$$1.writeString(orderConfirmationInfo$$1.lastName);
    parcel$$1.writeString(orderConfirmationInfo$$1.emailAddress);
    parcel$$1.writeString(orderConfirmationInfo$$1.confirmationNumber);
    parcel$$1.writeString(orderConfirmationInfo$$1.geoLocation);
    // The nested model is written with the same context, so its identities share one numbering
    // with this object.
    PaymentSummaryViewModel$$Parcelable.write(orderConfirmationInfo$$1.paymentSummaryInfo, parcel$$1, flags, context);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OrderConfirmationInfo getParcel() {
    return orderConfirmationInfo$$0;
  }

  public static OrderConfirmationInfo read(Parcel parcel$$3, IdentityCollection context) {
    OrderConfirmationInfo orderConfirmationInfo$$3;
    int token$$1 = parcel$$3.readInt();
    // For an unknown token, full data follows. The empty object is registered under a reserved
    // identity before its fields are read, and under the read token once it is fully built.
    if (!context.containsKey(token$$1)) {
      int identity$$2 = context.reserve();
      orderConfirmationInfo$$3 = new OrderConfirmationInfo();
      context.put(identity$$2, orderConfirmationInfo$$3);
      orderConfirmationInfo$$3.firstName = parcel$$3.readString();
      orderConfirmationInfo$$3.lastName = parcel$$3.readString();
      orderConfirmationInfo$$3.emailAddress = parcel$$3.readString();
      orderConfirmationInfo$$3.confirmationNumber = parcel$$3.readString();
      orderConfirmationInfo$$3.geoLocation = parcel$$3.readString();
      orderConfirmationInfo$$3.paymentSummaryInfo = PaymentSummaryViewModel$$Parcelable.read(parcel$$3, context);
      context.put(token$$1, orderConfirmationInfo$$3);
    } else {
      // A known token that is still reserved points to an object whose construction has not
      // finished, so reading aborts instead of returning it.
      if (context.isReserved(token$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      orderConfirmationInfo$$3 = (OrderConfirmationInfo) context.get(token$$1);
    }
    return orderConfirmationInfo$$3;
  }
}
