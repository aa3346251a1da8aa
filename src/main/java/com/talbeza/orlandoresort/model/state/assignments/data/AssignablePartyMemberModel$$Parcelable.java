/*
 * Writes an AssignablePartyMemberModel into an Android Parcel and rebuilds it, in a fixed field
 * order: the ticket age type, then the optional party member index, then the nested
 * PartyMemberModel. The nested model is delegated to PartyMemberModel$$Parcelable with the same
 * IdentityCollection, so an instance that appears more than once is written once and then referred
 * to by its key. read must consume the values in exactly the order write produced them.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssignablePartyMemberModel$$Parcelable
    implements Parcelable, ParcelWrapper<AssignablePartyMemberModel>
{

  /**
   * The wrapped model, stored as given; getParcel returns it and writeToParcel serializes it.
   */
  private AssignablePartyMemberModel assignablePartyMemberModel$$0;

  public AssignablePartyMemberModel$$Parcelable(AssignablePartyMemberModel assignablePartyMemberModel$$2)
  {
    assignablePartyMemberModel$$0 = assignablePartyMemberModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new IdentityCollection per top-level write limits key sharing to this one object graph.
    write(assignablePartyMemberModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AssignablePartyMemberModel assignablePartyMemberModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0)
  {
    int identity$$0 = parcelContext$$0.getKey(assignablePartyMemberModel$$1);
    // -1 means this instance has not yet been written in this context; otherwise only its key is
    // emitted.
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    } else
    {
      parcel$$1.writeInt(parcelContext$$0.put(assignablePartyMemberModel$$1));
      parcel$$1.writeInt(assignablePartyMemberModel$$1.ticketAgeType);
      // The nullable Integer is written as a flag followed by an optional value; e.g. index 3 is
      // written as the ints 1, 3, and null as the single int -1.
      if (assignablePartyMemberModel$$1.partyMemberIndex == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(assignablePartyMemberModel$$1.partyMemberIndex);
      }
      // The nested model is written last with the same context, so read must also read it last.
      PartyMemberModel$$Parcelable.write(assignablePartyMemberModel$$1.partyMemberModel, parcel$$1, flags, parcelContext$$0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public AssignablePartyMemberModel getParcel()
  {
    return assignablePartyMemberModel$$0;
  }

  public static final Parcelable.Creator<AssignablePartyMemberModel$$Parcelable> CREATOR = new Creator<AssignablePartyMemberModel$$Parcelable>()
  {

    @Override
    public AssignablePartyMemberModel$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new AssignablePartyMemberModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AssignablePartyMemberModel$$Parcelable[] newArray(int size)
    {
      return new AssignablePartyMemberModel$$Parcelable[size];
    }
  };

  public static AssignablePartyMemberModel read(Parcel parcel$$3, IdentityCollection parcelContext$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    // A known key means this object was already rebuilt, so the existing instance is returned
    // instead of reading any fields.
    if (parcelContext$$1.containsKey(identity$$1))
    {
      if (parcelContext$$1.isReserved(identity$$1))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (AssignablePartyMemberModel) parcelContext$$1.get(identity$$1);
    }
    int identity$$2 = parcelContext$$1.reserve();
    AssignablePartyMemberModel assignablePartyMemberModel$$3 = new AssignablePartyMemberModel();
    parcelContext$$1.put(identity$$2, assignablePartyMemberModel$$3);
    assignablePartyMemberModel$$3.ticketAgeType = parcel$$3.readInt();
    // The first readInt is the flag; only when it is non-negative does the second readInt consume
    // the value. E.g. 1, 3 gives 3, while -1 gives null and consumes a single int.
    assignablePartyMemberModel$$3.partyMemberIndex = (Integer) (parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
    assignablePartyMemberModel$$3.partyMemberModel = PartyMemberModel$$Parcelable.read(parcel$$3, parcelContext$$1);
    // Registering under the writer's key lets later key-only entries for this object resolve to
    // this instance.
    parcelContext$$1.put(identity$$1, assignablePartyMemberModel$$3);
    return assignablePartyMemberModel$$3;
  }
}
