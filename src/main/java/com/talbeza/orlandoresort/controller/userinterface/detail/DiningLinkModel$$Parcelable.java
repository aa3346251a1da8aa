/*
 * Writes a DiningLinkModel to an Android Parcel and rebuilds it, so the model can travel in a
 * Bundle. An IdentityCollection is shared through one write or read and gives each instance a key,
 * so a repeat of the same instance is stored as that key alone. write and read must keep the same
 * order: key, list size, then each link.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DiningLinkModel$$Parcelable
    implements Parcelable, ParcelWrapper<DiningLinkModel> {

  private DiningLinkModel diningLinkModel$$0;

  public DiningLinkModel$$Parcelable(DiningLinkModel diningLinkModel$$2) {
    diningLinkModel$$0 = diningLinkModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(diningLinkModel$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(DiningLinkModel diningLinkModel$$1, Parcel parcel$$3, int flags, IdentityCollection parcelContext$$1) {
    // getKey gives -1 for an instance not yet written in this pass; otherwise only its existing
    // key is written.
    int identity$$2 = parcelContext$$1.getKey(diningLinkModel$$1);
    if (identity$$2 != -1) {
      parcel$$3.writeInt(identity$$2);
    } else {
      parcel$$3.writeInt(parcelContext$$1.put(diningLinkModel$$1));
      if (diningLinkModel$$1.diningMenuLinks == null) {
        // -1 marks a null list, which is distinct from size 0; read turns size 0 back into an
        // empty list.
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(diningLinkModel$$1.diningMenuLinks.size());
        for (DiningMenuLink diningMenuLink : diningLinkModel$$1.diningMenuLinks) {
          // Each link is written with its own Parcelable code. A two-link model in a fresh context
          // writes key, 2, link, link.
          parcel$$3.writeParcelable(diningMenuLink, flags);
        }
      }
    }
  }

  @Override
  public DiningLinkModel getParcel() {
    return diningLinkModel$$0;
  }

  public static final Parcelable.Creator<DiningLinkModel$$Parcelable> CREATOR = new Parcelable.Creator<DiningLinkModel$$Parcelable>() {
    @Override
    public DiningLinkModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new DiningLinkModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public DiningLinkModel$$Parcelable[] newArray(int size) {
      return new DiningLinkModel$$Parcelable[size];
    }
  };

  public static DiningLinkModel read(Parcel parcel$$0, IdentityCollection parcelContext$$0) {
    int identity$$0 = parcel$$0.readInt();
    if (parcelContext$$0.containsKey(identity$$0)) {
      // A key that is reserved but not yet filled means that instance is still being built, and
      // read cannot resolve it.
      if (parcelContext$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DiningLinkModel) parcelContext$$0.get(identity$$0);
    }
    DiningLinkModel diningLinkModel$$0;
    // The empty instance is stored under a reserved key before its fields are read, so nested
    // references to it can resolve.
    int identity$$1 = parcelContext$$0.reserve();
    diningLinkModel$$0 = new DiningLinkModel();
    parcelContext$$0.put(identity$$1, diningLinkModel$$0);
    int int$$4 = parcel$$0.readInt();
    List<DiningMenuLink> diningMenuLinks$$0;
    if (int$$4 < 0) {
      diningMenuLinks$$0 = null;
    } else {
      diningMenuLinks$$0 = new ArrayList<DiningMenuLink>(int$$4);
      for (int int$$1 = 0; int$$1 < int$$4; int$$1++) {
        DiningMenuLink diningMenuLink$$0;
        diningMenuLink$$0 = (DiningMenuLink) parcel$$0.readParcelable(DiningLinkModel$$Parcelable.class.getClassLoader());
        diningMenuLinks$$0.add(diningMenuLink$$0);
      }
    }
    diningLinkModel$$0.diningMenuLinks = diningMenuLinks$$0;
    // The instance is also stored under the key read from the stream, so later repeats of that key
    // return this instance.
    parcelContext$$0.put(identity$$0, diningLinkModel$$0);
    return diningLinkModel$$0;
  }
}
