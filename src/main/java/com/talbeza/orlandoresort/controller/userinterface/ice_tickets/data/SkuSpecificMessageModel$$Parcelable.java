/*
 * Wraps a SkuSpecificMessageModel so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection so that a repeated instance is written once and read back as the same object.
 * The write side puts only an integer identity into the parcel and no field values. read therefore
 * rebuilds each new identity as a freshly constructed model whose fields hold their declared
 * defaults.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated Parcelable wrapper for {@link com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageModel}.
 */
public class SkuSpecificMessageModel$$Parcelable
  implements Parcelable, ParcelWrapper<SkuSpecificMessageModel> {
  private SkuSpecificMessageModel skuSpecificMessageModel;

  @SuppressWarnings("unchecked")
  public SkuSpecificMessageModel$$Parcelable(SkuSpecificMessageModel model) {
    skuSpecificMessageModel = model;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(skuSpecificMessageModel, parcel, flags, new IdentityCollection());
  }

  public static void write(SkuSpecificMessageModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet recorded; an instance seen earlier in the same
    // parcel is written as its existing key alone.
    int identity = identityMap.getKey(model);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(model));
    }
  }

  @SuppressWarnings("unchecked")
  public static SkuSpecificMessageModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (SkuSpecificMessageModel)identityMap.get(identity);
      }
    }
    // The slot is reserved before the instance is registered under the parcel's identity, so a
    // lookup that meets a reserved key while an instance is still being built is treated as a
    // loop; here nothing is read between the two puts.
    int reservation = identityMap.reserve();
    SkuSpecificMessageModel model = new SkuSpecificMessageModel();
    identityMap.put(reservation, model);
    identityMap.put(identity, model);
    return model;
  }

  @Override public SkuSpecificMessageModel getParcel() {
    return skuSpecificMessageModel;
  }

  /**
   * Android locates this field by the name CREATOR; each parcel gets its own IdentityCollection,
   * so identities never carry over between parcels.
   */
  public static final Parcelable.Creator<SkuSpecificMessageModel$$Parcelable> CREATOR = new Parcelable.Creator<SkuSpecificMessageModel$$Parcelable>() {
    @Override public SkuSpecificMessageModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SkuSpecificMessageModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public SkuSpecificMessageModel$$Parcelable[] newArray(int size) {
      return new SkuSpecificMessageModel$$Parcelable[size];
    }
  };
}
