package com.talbeza.orlandoresort.controller.userinterface.detail.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeatureDisclaimerModelItem$$Parcelable implements Parcelable, ParcelWrapper<FeatureDisclaimerModelItem> {
    private FeatureDisclaimerModelItem featureDisclaimerModelItem$$0;

    public static final Creator<FeatureDisclaimerModelItem$$Parcelable> CREATOR = new Creator<FeatureDisclaimerModelItem$$Parcelable>() {
        @Override
        public FeatureDisclaimerModelItem$$Parcelable createFromParcel(Parcel parcel) {
            return new FeatureDisclaimerModelItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FeatureDisclaimerModelItem$$Parcelable[] newArray(int size) {
            return new FeatureDisclaimerModelItem$$Parcelable[size];
        }
    };

    public FeatureDisclaimerModelItem$$Parcelable(FeatureDisclaimerModelItem featureDisclaimerModelItem$$2) {
        featureDisclaimerModelItem$$0 = featureDisclaimerModelItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(featureDisclaimerModelItem$$0, parcel, i, new IdentityCollection());
    }

    public static void write(FeatureDisclaimerModelItem featureDisclaimerModelItem$$1, Parcel parcel, int index, IdentityCollection context) {
        int i;
        // A null item is written as -1 alone.
        if (featureDisclaimerModelItem$$1 == null) {
            parcel.writeInt(-1);
            return;
        }
        // An instance already written in this pass is written only as its key, so a shared
        // reference is stored once.
        i = context.getKey(featureDisclaimerModelItem$$1);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }
        // On first occurrence the new key goes first, then the fields; read expects exactly this
        // order.
        parcel.writeInt(context.put(featureDisclaimerModelItem$$1));
        parcel.writeString(featureDisclaimerModelItem$$1.featureDisclaimer);
    }

    @Override
    public FeatureDisclaimerModelItem getParcel() {
        return featureDisclaimerModelItem$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static FeatureDisclaimerModelItem read(Parcel parcel, IdentityCollection context) {
        int i;
        i = parcel.readInt();
        if (i == -1) {
            return null;
        }
        // A key seen earlier in this pass resolves to the instance already built instead of
        // reading fields again.
        if (context.containsKey(i)) {
            if (context.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FeatureDisclaimerModelItem) context.get(i);
        }
        // The slot is reserved before the fields are read so that a reference back to this object
        // can be found; reaching a key that is still reserved means a loop that cannot be rebuilt.
        int reservation = context.reserve();
        FeatureDisclaimerModelItem featureDisclaimerModelItem = new FeatureDisclaimerModelItem();
        context.put(reservation, featureDisclaimerModelItem);
        featureDisclaimerModelItem.featureDisclaimer = parcel.readString();
        // Map the key from the parcel to the finished instance so later back-references return it.
        context.put(i, featureDisclaimerModelItem);
        return featureDisclaimerModelItem;
    }
}
