package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps PaymentSummaryViewModel for Parcel transport: the card, the amount charged and the
 * pricing the model was built from (the pricing model is built again on read). A null summary is
 * written as -1.
 */
public class PaymentSummaryViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentSummaryViewModel>
{
  private PaymentSummaryViewModel paymentSummaryViewModel$$0;

  public static final Creator<PaymentSummaryViewModel$$Parcelable> CREATOR = new Creator<PaymentSummaryViewModel$$Parcelable>() {

    @Override
    public PaymentSummaryViewModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new PaymentSummaryViewModel$$Parcelable(PaymentSummaryViewModel$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PaymentSummaryViewModel$$Parcelable[] newArray(int size) {
      return new PaymentSummaryViewModel$$Parcelable[size];
    }
  };

  public PaymentSummaryViewModel$$Parcelable(PaymentSummaryViewModel paymentSummaryViewModel$$2) {
    paymentSummaryViewModel$$0 = paymentSummaryViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(paymentSummaryViewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PaymentSummaryViewModel summary, Parcel parcel, int flags, IdentityCollection context) {
    if (summary == null) {
      parcel.writeInt(-1);
      return;
    }
    int identity = context.getKey(summary);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(context.put(summary));
    parcel.writeString(summary.lastFourDigits);
    parcel.writeString(summary.creditCardType);
    parcel.writeString(summary.totalCharged);
    DisplayPricing pricing = summary.pricingModel != null ? summary.pricingModel.getPricing() : null;
    parcel.writeInt(summary.pricingModel == null ? 0 : 1);
    if (summary.pricingModel != null) {
      parcel.writeInt(pricing == null ? 0 : 1);
      if (pricing != null) {
        DisplayPricing$$Parcelable.write(pricing, parcel, flags, context);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PaymentSummaryViewModel getParcel() {
    return paymentSummaryViewModel$$0;
  }

  public static PaymentSummaryViewModel read(Parcel parcel, IdentityCollection context) {
    int token = parcel.readInt();
    if (token == -1) {
      return null;
    }
    if (context.containsKey(token)) {
      if (context.isReserved(token)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(token);
    }
    int identity = context.reserve();
    PaymentSummaryViewModel summary = new PaymentSummaryViewModel();
    context.put(identity, summary);
    summary.lastFourDigits = parcel.readString();
    summary.creditCardType = parcel.readString();
    summary.totalCharged = parcel.readString();
    if (parcel.readInt() == 1) {
      DisplayPricing pricing = parcel.readInt() == 1 ? DisplayPricing$$Parcelable.read(parcel, context) : null;
      summary.pricingModel = new DisplayPricingModel(pricing);
    }
    context.put(token, summary);
    return summary;
  }
}
