/*
 * Writes an AddOnSelectTimeItemViewModel to an Android Parcel and reads it back, tracking
 * identities with Parceler's IdentityCollection. Each record begins with an identity int. On first
 * occurrence that int is followed by the date, written as a Serializable, and the selected flag,
 * written as an int. A repeated instance is written as its id only, and read returns the object
 * already registered under that id. The time view model's wrapper calls write and read here with
 * its own context, so an item that is both the selection and a list entry comes back as one shared
 * object.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectTimeItemViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel>
{

  private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel addOnSelectTimeItemViewModel$$0;
  public static final android.os.Parcelable.Creator<AddOnSelectTimeItemViewModel$$Parcelable> CREATOR = new Creator<AddOnSelectTimeItemViewModel$$Parcelable>() {


    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable[] newArray(int size) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable[size];
    }
  };

  public AddOnSelectTimeItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel addOnSelectTimeItemViewModel$$2) {
    addOnSelectTimeItemViewModel$$0 = addOnSelectTimeItemViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(addOnSelectTimeItemViewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel addOnSelectTimeItemViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    // -1 means this item has not yet been written with this context.
    int identity$$1 = parcelContext$$1.getKey(addOnSelectTimeItemViewModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = parcelContext$$1.put(addOnSelectTimeItemViewModel$$1);
      parcel$$1.writeInt(identity$$1);
      // The Date goes through Java serialization, so a null date is stored and read back as null.
      parcel$$1.writeSerializable(addOnSelectTimeItemViewModel$$1.date);
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(addOnSelectTimeItemViewModel$$1.selected ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel getParcel() {
    return addOnSelectTimeItemViewModel$$0;
  }

  public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel read(Parcel parcel$$2, IdentityCollection parcelContext$$2) {
    int identity$$0 = parcel$$2.readInt();
    if (parcelContext$$2.containsKey(identity$$0)) {
      // A reserved id that is met again during its own construction means an instance loop, and
      // reading stops with an exception.
      if (parcelContext$$2.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel) parcelContext$$2.get(identity$$0);
    }
    // The empty item is registered under a reserved slot before its fields are filled.
    int identity$$2 = parcelContext$$2.reserve();
    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel addOnSelectTimeItemViewModel$$3;
    addOnSelectTimeItemViewModel$$3 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel();
    parcelContext$$2.put(identity$$2, addOnSelectTimeItemViewModel$$3);
    // Fields are read in the same order write emitted them: date, then selected.
    addOnSelectTimeItemViewModel$$3.date = (java.util.Date) parcel$$2 .readSerializable();
    addOnSelectTimeItemViewModel$$3.selected = parcel$$2 .readInt() == 1;
    // Registered under the stream's id so that later references with that id resolve to this
    // object.
    parcelContext$$2.put(identity$$0, addOnSelectTimeItemViewModel$$3);
    return addOnSelectTimeItemViewModel$$3;
  }
}
