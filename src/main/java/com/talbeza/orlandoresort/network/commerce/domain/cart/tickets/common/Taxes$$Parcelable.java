/*
 * Carries a Taxes object through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read. These two must
 * agree on one field order: an identity int, then amount as a Serializable, then description. The
 * identity int lets an instance met twice in one parcel be written once and rebuilt as one shared
 * object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Taxes$$Parcelable
    implements Parcelable, ParcelWrapper<Taxes>
{

    private Taxes taxes$$0;
    public static final android.os.Parcelable.Creator<Taxes$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Taxes$$Parcelable>() {


        public Taxes$$Parcelable createFromParcel(Parcel parcel1)
        {
            return new Taxes$$Parcelable(Taxes$$Parcelable.read(parcel1, new IdentityCollection()));
        }

        public Taxes$$Parcelable[] newArray(int i)
        {
            return new Taxes$$Parcelable[i];
        }

    }
;

    public Taxes$$Parcelable(Taxes taxes)
    {
        taxes$$0 = taxes;
    }

    public int describeContents()
    {
        // Zero flags that the parcel holds no file descriptors.
        return 0;
    }

    public Taxes getParcel()
    {
        return taxes$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(taxes$$0, parcel, i, new IdentityCollection());
    }

    /**
     * The identity key comes first. A key already stored returns that instance. A key that is only
     * reserved means an object is still being built, so the read stops with an exception. Any
     * other key builds a new Taxes.
     */
    public static Taxes read(Parcel parcel, IdentityCollection identityCollection)
    {
        int j = parcel.readInt();
        if (identityCollection.containsKey(j))
        {
            if (identityCollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Taxes)identityCollection.get(j);
            }
        }
        // The new object is stored under a reserved slot before its fields are read, so a key
        // pointing back at it during the build is seen as a loop. It is then stored under j for
        // later repeats.
        int i = identityCollection.reserve();
        Taxes taxes = new Taxes();
        identityCollection.put(i, taxes);
        taxes.amount = (BigDecimal)parcel.readSerializable();
        taxes.description = parcel.readString();
        identityCollection.put(j, taxes);
        return taxes;
    }

    public static void write(Taxes taxes, Parcel parcel, int i, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an object not yet written. put then assigns a new key, written ahead
        // of the fields, while a repeat writes only its existing key.
        int j = identityCollection.getKey(taxes);
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityCollection.put(taxes));
            parcel.writeSerializable(taxes.amount);
            parcel.writeString(taxes.description);
        }
    }

}
