/*
 * Writes a CabanaTier to an Android Parcel and reads it back, using Parceler's IdentityCollection
 * so that an instance met twice is stored once and afterwards referenced by its id. Each record
 * begins with an identity int. On first occurrence that int is followed by name, maxCapacity, a
 * part number count (-1 for a null list) with that many strings, and then availability. read must
 * consume values in exactly the order write produced them, or every later field shifts. CREATOR
 * rebuilds the wrapper by calling read with a fresh IdentityCollection.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CabanaTier$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier>
{

  private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier cabanaTier$$0;
  public static final android.os.Parcelable.Creator<CabanaTier$$Parcelable> CREATOR = new Creator<CabanaTier$$Parcelable>() {


    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier$$Parcelable[] newArray(int size) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier$$Parcelable[size];
    }
  };

  public CabanaTier$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier cabanaTier$$2) {
    cabanaTier$$0 = cabanaTier$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(cabanaTier$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier cabanaTier$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // A key of -1 means this instance has not been written into this parcel yet.
    int identity$$1 = parcelContext$$1.getKey(cabanaTier$$1);
    if (identity$$1 != -1) {
      // For a repeated instance only its id is written, and read resolves it from the context.
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = parcelContext$$1.put(cabanaTier$$1);
      parcel$$1.writeInt(identity$$1);
      parcel$$1.writeString(cabanaTier$$1.name);
      parcel$$1.writeString(cabanaTier$$1.maxCapacity);
      // -1 keeps a null list separate from an empty one, which is written as 0 with no strings
      // after it.
      if (cabanaTier$$1.partNumber == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(cabanaTier$$1.partNumber.size());
        for (java.lang.String partNumber$$2 : cabanaTier$$1.partNumber) {
          parcel$$1.writeString(partNumber$$2);
        }
      }
      parcel$$1.writeString(cabanaTier$$1.availability);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier getParcel() {
    return cabanaTier$$0;
  }

  public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier read(Parcel parcel$$2, IdentityCollection parcelContext$$2) {
    int identity$$0 = parcel$$2.readInt();
    if (parcelContext$$2.containsKey(identity$$0)) {
      // An id that is reserved but not yet filled means the object is still being built higher up
      // the read chain, so the reader refuses to continue.
      if (parcelContext$$2.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier) parcelContext$$2.get(identity$$0);
    }
    // A slot is reserved and the empty object is registered before its fields are read, so nested
    // reads that refer back to it find an entry.
    int identity$$2 = parcelContext$$2.reserve();
    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier cabanaTier$$3;
    cabanaTier$$3 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier();
    parcelContext$$2.put(identity$$2, cabanaTier$$3);
    cabanaTier$$3.name = parcel$$2 .readString();
    cabanaTier$$3.maxCapacity = parcel$$2 .readString();
    int int$$0 = parcel$$2 .readInt();
    List<java.lang.String> list;
    // Mirrors write: -1 gives null, and a count of 2, for example, reads the next two strings into
    // a list sized 2.
    if (int$$0 < 0) {
      list = null;
    } else {
      list = new ArrayList<java.lang.String>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list.add(parcel$$2 .readString());
      }
    }
    cabanaTier$$3.partNumber = list;
    cabanaTier$$3.availability = parcel$$2 .readString();
    // Registering the object under the id taken from the stream lets later back-references with
    // that id return this same object.
    parcelContext$$2.put(identity$$0, cabanaTier$$3);
    return cabanaTier$$3;
  }
}
