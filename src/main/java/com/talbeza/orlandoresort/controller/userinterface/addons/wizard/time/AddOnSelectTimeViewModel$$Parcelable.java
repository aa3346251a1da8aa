/*
 * Writes an AddOnSelectTimeViewModel to an Android Parcel and reads it back with one shared
 * IdentityCollection. Each record begins with an identity int. On first occurrence that int is
 * followed by selectTime, the selectItem record, description, title, selectedDate (Serializable),
 * and then the item count (-1 for null) with one item record per entry. The adapter and the
 * callbacks are not part of the record. Nested items go through the item wrapper with the same
 * context, so an item referenced from both selectItem and the list is written in full once and
 * read back as a single object.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectTimeViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel>
{

  private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel addOnSelectTimeViewModel$$0;
  public static final android.os.Parcelable.Creator<AddOnSelectTimeViewModel$$Parcelable> CREATOR = new Creator<AddOnSelectTimeViewModel$$Parcelable>() {


    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel$$Parcelable[] newArray(int size) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel$$Parcelable[size];
    }
  };

  public AddOnSelectTimeViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel addOnSelectTimeViewModel$$2) {
    addOnSelectTimeViewModel$$0 = addOnSelectTimeViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(addOnSelectTimeViewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel addOnSelectTimeViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(addOnSelectTimeViewModel$$1);
    // An instance already in the context is written as its id only.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = parcelContext$$1.put(addOnSelectTimeViewModel$$1);
      parcel$$1.writeInt(identity$$1);
      parcel$$1.writeString(addOnSelectTimeViewModel$$1.selectTime);
      // The selection is written before the list. If it is also a list entry, that entry is later
      // written as a back-reference id only.
      com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable.write(addOnSelectTimeViewModel$$1.selectItem, parcel$$1, flags, parcelContext$$1);
      parcel$$1.writeString(addOnSelectTimeViewModel$$1.description);
      parcel$$1.writeString(addOnSelectTimeViewModel$$1.title);
      parcel$$1.writeSerializable(addOnSelectTimeViewModel$$1.selectedDate);
      // -1 marks a null list, while an empty list is written as 0.
      if (addOnSelectTimeViewModel$$1.items == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(addOnSelectTimeViewModel$$1.items.size());
        for (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel item$$2 : addOnSelectTimeViewModel$$1.items) {
          com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable.write(item$$2, parcel$$1, flags, parcelContext$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel getParcel() {
    return addOnSelectTimeViewModel$$0;
  }

  public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel read(Parcel parcel$$2, IdentityCollection parcelContext$$2) {
    int identity$$0 = parcel$$2.readInt();
    // An id already in the context is returned directly, unless it is only reserved, which signals
    // an instance loop.
    if (parcelContext$$2.containsKey(identity$$0)) {
      if (parcelContext$$2.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel) parcelContext$$2.get(identity$$0);
    }
    int identity$$2 = parcelContext$$2.reserve();
    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel addOnSelectTimeViewModel$$3;
    // The no-argument constructor starts with an empty list, which is replaced below, and leaves
    // the adapter and the callbacks unset.
    addOnSelectTimeViewModel$$3 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel();
    parcelContext$$2.put(identity$$2, addOnSelectTimeViewModel$$3);
    addOnSelectTimeViewModel$$3.selectTime = parcel$$2 .readString();
    // The selection is read with the same context, so when the list read below meets its id, it
    // returns this same object.
    addOnSelectTimeViewModel$$3.selectItem = com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable.read(parcel$$2, parcelContext$$2);
    addOnSelectTimeViewModel$$3.description = parcel$$2 .readString();
    addOnSelectTimeViewModel$$3.title = parcel$$2 .readString();
    addOnSelectTimeViewModel$$3.selectedDate = (java.util.Date) parcel$$2 .readSerializable();
    int int$$0 = parcel$$2 .readInt();
    List<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel> list;
    // Mirrors write: -1 gives null, and for example 3 reads three item records in order.
    if (int$$0 < 0) {
      list = null;
    } else {
      list = new ArrayList<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list.add(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeItemViewModel$$Parcelable.read(parcel$$2, parcelContext$$2));
      }
    }
    addOnSelectTimeViewModel$$3.items = list;
    // Registered under the stream's id so that references to this model later in the parcel
    // resolve to it.
    parcelContext$$2.put(identity$$0, addOnSelectTimeViewModel$$3);
    return addOnSelectTimeViewModel$$3;
  }
}
