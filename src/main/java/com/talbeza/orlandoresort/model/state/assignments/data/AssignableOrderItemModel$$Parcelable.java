/*
 * Writes an AssignableOrderItemModel into an Android Parcel and rebuilds it, wrapping the model so
 * it can be passed as a Parcelable. write and read must visit the fields in exactly the same
 * order, because the parcel holds only values and no field names. A shared IdentityCollection is
 * threaded through nested calls, so an instance already written is sent as just its integer key
 * and read back as the same object. Each element of the party member list is handled by
 * AssignablePartyMemberModel$$Parcelable with that same collection.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssignableOrderItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<AssignableOrderItemModel>
{

  /**
   * The wrapped model, stored as given; getParcel returns it and writeToParcel serializes it.
   */
  private AssignableOrderItemModel assignableOrderItemModel$$0;

  public AssignableOrderItemModel$$Parcelable(AssignableOrderItemModel assignableOrderItemModel$$2)
  {
    assignableOrderItemModel$$0 = assignableOrderItemModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // A new IdentityCollection per top-level write limits key sharing to this one object graph.
    write(assignableOrderItemModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AssignableOrderItemModel assignableOrderItemModel$$1, Parcel parcel$$1, int flags, IdentityCollection parcelContext$$0)
  {
    // getKey returns -1 when this instance has not yet been written in this context.
    int identity$$0 = parcelContext$$0.getKey(assignableOrderItemModel$$1);
    if (identity$$0 != -1)
    {
      // Already written: only its key is emitted, and read resolves that key to the earlier
      // instance.
      parcel$$1.writeInt(identity$$0);
    } else
    {
      // put registers the instance and returns its new key, which goes first so read can match
      // later key-only entries to it.
      parcel$$1.writeInt(parcelContext$$0.put(assignableOrderItemModel$$1));
      parcel$$1.writeInt(assignableOrderItemModel$$1.numAdults);
      parcel$$1.writeInt(assignableOrderItemModel$$1.numGeneral);
      parcel$$1.writeSerializable(assignableOrderItemModel$$1.dob);
      parcel$$1.writeString(assignableOrderItemModel$$1.orderItemId);
      parcel$$1.writeString(assignableOrderItemModel$$1.assignNamesAlternativeHeaderLine3);
      // A null list is written as length -1, so read can tell it apart from an empty list, which
      // is written as length 0.
      if (assignableOrderItemModel$$1.assignablePartyMembers == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(assignableOrderItemModel$$1.assignablePartyMembers.size());
        Iterator<AssignablePartyMemberModel> iterator$$0 = assignableOrderItemModel$$1.assignablePartyMembers.iterator();
        while (iterator$$0.hasNext())
        {
          AssignablePartyMemberModel assignablePartyMemberModel$$0 = iterator$$0.next();
          // Each element shares parcelContext, so a party member already written elsewhere in the
          // graph is emitted as just its key.
          AssignablePartyMemberModel$$Parcelable.write(assignablePartyMemberModel$$0, parcel$$1, flags, parcelContext$$0);
        }
      }
      parcel$$1.writeInt(assignableOrderItemModel$$1.numChildren);
      parcel$$1.writeString(assignableOrderItemModel$$1.mdvpTicketValidityText);
      parcel$$1.writeString(assignableOrderItemModel$$1.assignNamesAlternativeHeaderLine1);
      parcel$$1.writeString(assignableOrderItemModel$$1.assignNamesAlternativeHeaderLine2);
      // The boolean is encoded as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(assignableOrderItemModel$$1.dobRequired ? 1 : 0);
      parcel$$1.writeInt(assignableOrderItemModel$$1.orderItemIconRes);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public AssignableOrderItemModel getParcel()
  {
    return assignableOrderItemModel$$0;
  }

  public static final Parcelable.Creator<AssignableOrderItemModel$$Parcelable> CREATOR = new Creator<AssignableOrderItemModel$$Parcelable>()
  {

    @Override
    public AssignableOrderItemModel$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      // Reading starts with a new context, matching the new one that writeToParcel uses.
      return new AssignableOrderItemModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AssignableOrderItemModel$$Parcelable[] newArray(int size)
    {
      return new AssignableOrderItemModel$$Parcelable[size];
    }
  };

  public static AssignableOrderItemModel read(Parcel parcel$$3, IdentityCollection parcelContext$$1)
  {
    int identity$$1 = parcel$$3.readInt();
    // A known key means this object was already rebuilt; its fields were never written a second
    // time, so the existing instance is returned.
    if (parcelContext$$1.containsKey(identity$$1))
    {
      if (parcelContext$$1.isReserved(identity$$1))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (AssignableOrderItemModel) parcelContext$$1.get(identity$$1);
    }
    // The new instance is registered under a reserved key before its fields and nested members are
    // read.
    int identity$$2 = parcelContext$$1.reserve();
    AssignableOrderItemModel assignableOrderItemModel$$3 = new AssignableOrderItemModel();
    parcelContext$$1.put(identity$$2, assignableOrderItemModel$$3);
    assignableOrderItemModel$$3.numAdults = parcel$$3.readInt();
    assignableOrderItemModel$$3.numGeneral = parcel$$3.readInt();
    // dob was written with writeSerializable, so it comes back as a Serializable and must be cast
    // to Date.
    assignableOrderItemModel$$3.dob = (Date) parcel$$3.readSerializable();
    assignableOrderItemModel$$3.orderItemId = parcel$$3.readString();
    assignableOrderItemModel$$3.assignNamesAlternativeHeaderLine3 = parcel$$3.readString();
    int int$$0 = parcel$$3.readInt();
    List<AssignablePartyMemberModel> list$$0;
    // A negative length marks a list that was null when written; e.g. -1 gives null, and 0 gives
    // an empty list.
    if (int$$0 < 0)
    {
      list$$0 = null;
    } else
    {
      list$$0 = new ArrayList<AssignablePartyMemberModel>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        AssignablePartyMemberModel assignablePartyMemberModel$$1 = AssignablePartyMemberModel$$Parcelable.read(parcel$$3, parcelContext$$1);
        list$$0.add(assignablePartyMemberModel$$1);
      }
    }
    assignableOrderItemModel$$3.assignablePartyMembers = list$$0;
    assignableOrderItemModel$$3.numChildren = parcel$$3.readInt();
    assignableOrderItemModel$$3.mdvpTicketValidityText = parcel$$3.readString();
    assignableOrderItemModel$$3.assignNamesAlternativeHeaderLine1 = parcel$$3.readString();
    assignableOrderItemModel$$3.assignNamesAlternativeHeaderLine2 = parcel$$3.readString();
    assignableOrderItemModel$$3.dobRequired = parcel$$3.readInt() == 1;
    assignableOrderItemModel$$3.orderItemIconRes = parcel$$3.readInt();
    // Registering under the writer's key lets later key-only entries for this object resolve to
    // this instance.
    parcelContext$$1.put(identity$$1, assignableOrderItemModel$$3);
    return assignableOrderItemModel$$3;
  }
}
