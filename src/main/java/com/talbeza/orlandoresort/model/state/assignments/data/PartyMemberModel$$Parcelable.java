/*
 * Lets a PartyMemberModel travel through an Android Parcel by writing and reading its fields in
 * one fixed order: an identity key, then firstName, lastName and suffix, then a presence marker
 * for sequenceId followed by its value when present. write and read each take an
 * IdentityCollection that lives for one parcel operation. An instance seen before in that
 * operation is written only as its key and read back as the same object. read must consume values
 * in exactly the order write produces them.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PartyMemberModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel> {
  private com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMemberModel$$0;
  public static final Parcelable.Creator<PartyMemberModel$$Parcelable> CREATOR = new Parcelable.Creator<PartyMemberModel$$Parcelable>() {
    @Override
    public PartyMemberModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      // A fresh identity context for each top-level read, so keys from other parcels never match.
      return new PartyMemberModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public PartyMemberModel$$Parcelable[] newArray(int size) {
      return new PartyMemberModel$$Parcelable[size];
    }
  };
  
  public PartyMemberModel$$Parcelable(com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMemberModel$$2) {
    partyMemberModel$$0 = partyMemberModel$$2;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(partyMemberModel$$0, parcel$$0, flags, new IdentityCollection());
  }
  
  public static void write(com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMemberModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelableContext$$1) {
    // getKey gives -1 when this instance has not yet been written in this context.
    int identity$$1 = parcelableContext$$1.getKey(partyMemberModel$$1);
    if (identity$$1 != -1) {
      // Repeat reference: only the key is written, and read returns the instance it already built.
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(parcelableContext$$1.put(partyMemberModel$$1));
      parcel$$1.writeString(partyMemberModel$$1.firstName);
      parcel$$1.writeString(partyMemberModel$$1.lastName);
      parcel$$1.writeString(partyMemberModel$$1.suffix);
      if (partyMemberModel$$1.sequenceId == null) {
        // A null sequenceId becomes a -1 marker with no value after it; read treats any negative
        // marker as null.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(partyMemberModel$$1.sequenceId);
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  public static com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel read(Parcel parcel$$3, IdentityCollection parcelableContext$$2) {
    int int$$1 = parcel$$3.readInt();
    if (parcelableContext$$2.containsKey(int$$1)) {
      // A reserved key belongs to an instance still being built, so reading it again would be a
      // loop.
      if (parcelableContext$$2.isReserved(int$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel) parcelableContext$$2.get(int$$1);
    }
    // The empty model is reserved and registered before its fields are read, so a back-reference
    // met while reading resolves to it.
    int identity$$4 = parcelableContext$$2.reserve();
    com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel partyMemberModel$$6 = new com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel();
    parcelableContext$$2.put(identity$$4, partyMemberModel$$6);
    partyMemberModel$$6.firstName = parcel$$3.readString();
    partyMemberModel$$6.lastName = parcel$$3.readString();
    partyMemberModel$$6.suffix = parcel$$3.readString();
    // The marker is read first, and the second readInt runs only when the marker is not negative:
    // markers 1 then 42 give 42, while -1 gives null and reads nothing more.
    partyMemberModel$$6.sequenceId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    // Also stores the model under the key read from the parcel, so later entries carrying that key
    // return this instance.
    parcelableContext$$2.put(int$$1, partyMemberModel$$6);
    return partyMemberModel$$6;
  }
  
  @Override
  public com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel getParcel() {
    return partyMemberModel$$0;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
}
