/*
 * Carries a SkuSpecificMessageViewModel through an Android Parcel using Parceler's
 * IdentityCollection, so each instance is written once and a repeat reference is written as its
 * integer key only. The first write of an instance stores its key, the cancellation flag and the
 * four texts. read consumes them in the same order, so the two sequences must be changed together.
 * The skuSpecificMessageModel field is not written, so a read instance has it null.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Parcelable wrapper for {@link com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageViewModel}.
 */
public class SkuSpecificMessageViewModel$$Parcelable
  implements Parcelable, ParcelWrapper<SkuSpecificMessageViewModel> {
  private SkuSpecificMessageViewModel skuSpecificMessageViewModel;

  @SuppressWarnings("unchecked")
  public SkuSpecificMessageViewModel$$Parcelable(SkuSpecificMessageViewModel model) {
    skuSpecificMessageViewModel = model;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(skuSpecificMessageViewModel, parcel, flags, new IdentityCollection());
  }

  public static void write(SkuSpecificMessageViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(model);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
      // The boolean travels as int 1 or 0; read accepts only 1 as true.
      parcel.writeInt(model.allowsCancellation ? 1 : 0);
      parcel.writeString(model.title);
      parcel.writeString(model.body);
      parcel.writeString(model.confirmButtonText);
      parcel.writeString(model.cancelButtonText);
    }
  }

  @SuppressWarnings("unchecked")
  public static SkuSpecificMessageViewModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SkuSpecificMessageViewModel)identityMap.get(identity);
      }
    }
    // Reserving the slot before reading fields marks the instance as under construction. A key
    // that is still reserved when looked up raises the loop exception, and the real identity is
    // mapped only after all fields are read.
    int reservation = identityMap.reserve();
    SkuSpecificMessageViewModel model = new SkuSpecificMessageViewModel();
    identityMap.put(reservation, model);
    model.allowsCancellation = parcel.readInt() == 1;
    model.title = parcel.readString();
    model.body = parcel.readString();
    model.confirmButtonText = parcel.readString();
    model.cancelButtonText = parcel.readString();
    identityMap.put(identity, model);
    return model;
  }

  @Override public SkuSpecificMessageViewModel getParcel() {
    return skuSpecificMessageViewModel;
  }

  /**
   * Android finds this field by the name CREATOR; a fresh IdentityCollection per parcel keeps keys
   * from mixing between parcels.
   */
  public static final Parcelable.Creator<SkuSpecificMessageViewModel$$Parcelable> CREATOR = new Parcelable.Creator<SkuSpecificMessageViewModel$$Parcelable>() {
    @Override public SkuSpecificMessageViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SkuSpecificMessageViewModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public SkuSpecificMessageViewModel$$Parcelable[] newArray(int size) {
      return new SkuSpecificMessageViewModel$$Parcelable[size];
    }
  };
}
