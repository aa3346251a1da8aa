/*
 * Writes a Tier to an Android Parcel and rebuilds it, so tiers can pass through Parcelable APIs.
 * writeToParcel and CREATOR start a fresh IdentityCollection. The row wrapper also calls the
 * static write and read with a shared collection, so a Tier referenced more than once is stored
 * once. Prices travel as Serializable BigDecimal values, names and part numbers as strings, and
 * the two availability flags as ints.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tier$$Parcelable implements Parcelable, ParcelWrapper<Tier> {

    private Tier wrappedTier;

    public Tier$$Parcelable(Tier wrappedTier) {
        this.wrappedTier = wrappedTier;
    }

    @Override
    public Tier getParcel() {
        return wrappedTier;
    }

    public static final Parcelable.Creator<Tier$$Parcelable> CREATOR = new Parcelable.Creator<Tier$$Parcelable>() {
        @Override
        public Tier$$Parcelable createFromParcel(Parcel parcel) {
            return new Tier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Tier$$Parcelable[] newArray(int size) {
            return new Tier$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(wrappedTier, out, flags, new IdentityCollection());
    }

    public static void write(Tier tier, Parcel parcel, int flags, IdentityCollection arg) {
        int identity = arg.getKey(tier);
        if (identity == -1) {
            parcel.writeInt(arg.put(tier));
            // Flags are written as they currently stand, so a restored tier keeps the result of
            // its last availability check.
            parcel.writeInt(tier.adultAvailable ? 1 : 0);
            parcel.writeString(tier.mTierName);
            parcel.writeString(tier.mChildPartNumber);
            // Parcel's writeSerializable accepts a null price, and read casts the value back to
            // BigDecimal.
            parcel.writeSerializable(tier.mAdultPrice);
            parcel.writeInt(tier.childAvailable ? 1 : 0);
            parcel.writeString(tier.mDisplayName);
            parcel.writeSerializable(tier.mChildPrice);
            parcel.writeString(tier.mAdultPartNumber);
        } else {
            parcel.writeInt(identity);
        }
    }

    public static Tier read(Parcel parcel, IdentityCollection arg) {
        int identity = parcel.readInt();
        // A repeated id returns the tier already built. An id that is still only reserved signals
        // a construction loop and aborts the read.
        if (arg.containsKey(identity)) {
            if (arg.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Tier) arg.get(identity);
        }
        // The blank Tier is stored first so back-references met while reading can find it.
        int key = arg.reserve();
        Tier tier = new Tier();
        arg.put(key, tier);
        // Fields are read in exactly the order write emits them. Moving one line on either side
        // shifts every later field.
        tier.adultAvailable = parcel.readInt() == 1;
        tier.mTierName = parcel.readString();
        tier.mChildPartNumber = parcel.readString();
        tier.mAdultPrice = (BigDecimal) parcel.readSerializable();
        tier.childAvailable = parcel.readInt() == 1;
        tier.mDisplayName = parcel.readString();
        tier.mChildPrice = (BigDecimal) parcel.readSerializable();
        tier.mAdultPartNumber = parcel.readString();
        // Maps the stream's id to the finished tier for later back-references in this pass.
        arg.put(identity, tier);
        return tier;
    }
}
