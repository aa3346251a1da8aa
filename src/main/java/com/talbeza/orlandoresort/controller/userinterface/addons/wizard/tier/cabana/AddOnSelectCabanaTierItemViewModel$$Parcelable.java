/*
 * Writes a cabana tier item view model to an Android Parcel and reads it back, using Parceler's
 * identity collection. An instance already written in the same graph is stored as its id only and
 * read back as the same object. write and read must keep the same field order: id, tierName,
 * maxCapacity, the part-number count and strings, availability, and selected as an int. CREATOR
 * reads each top-level parcel with a new identity collection, and the wrapper hands the rebuilt
 * item out through getParcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AddOnSelectCabanaTierItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel> {

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable>() {
        @Override
        public AddOnSelectCabanaTierItemViewModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new AddOnSelectCabanaTierItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        @Override
        public AddOnSelectCabanaTierItemViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectCabanaTierItemViewModel$$Parcelable[size];
        }
    };
    /**
     * The item being wrapped; writeToParcel serializes it and getParcel returns it.
     */
    private AddOnSelectCabanaTierItemViewModel viewModel$$0;

    public AddOnSelectCabanaTierItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel viewModel$$2) {
        viewModel$$0 = viewModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.write(viewModel$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel viewModel$$2, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identityMap$$10) {
        // getKey returns -1 for an instance not yet written; otherwise only its id is written and
        // no fields follow.
        int identity$$1 = identityMap$$10.getKey(viewModel$$2);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new id, which is written before the
            // fields so a reader can map it.
            parcel$$3.writeInt(identityMap$$10.put(viewModel$$2));
            parcel$$3.writeString(viewModel$$2.tierName);
            parcel$$3.writeString(viewModel$$2.maxCapacity);
            // A count of -1 marks a null list, which is distinct from an empty list (0). Example:
            // ["P1","P2"] writes 2, then "P1" and "P2".
            if (viewModel$$2.partNumber == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(viewModel$$2.partNumber.size());
                for (String v : viewModel$$2.partNumber) {
                    parcel$$3.writeString(v);
                }
            }
            parcel$$3.writeString(viewModel$$2.availability);
            // Written as 1 or 0; read treats only 1 as true.
            parcel$$3.writeInt(viewModel$$2.selected ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$11) {
        int token$$11 = parcel$$4.readInt();
        // A token already seen returns the earlier instance; a token reserved but not yet filled
        // means a reference loop during construction, which cannot be resolved.
        if (identityMap$$11.containsKey(token$$11)) {
            if (identityMap$$11.isReserved(token$$11)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel) identityMap$$11.get(token$$11);
        }
        // The new instance is reserved and registered before its fields are read, so any
        // back-reference met while reading resolves to it.
        int identity$$2 = identityMap$$11.reserve();
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel viewModel$$3 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel();
        identityMap$$11.put(identity$$2, viewModel$$3);
        viewModel$$3.tierName = parcel$$4.readString();
        viewModel$$3.maxCapacity = parcel$$4.readString();
        int n$$0 = parcel$$4.readInt();
        // A negative count yields a null list and the loop below does not run.
        java.util.List<String> value$$0 = n$$0 < 0 ? null : new java.util.ArrayList<String>(n$$0);
        int i$$0 = 0;
        while (i$$0 < n$$0) {
            String v = parcel$$4.readString();
            value$$0.add(v);
            i$$0 = i$$0 + 1;
        }
        viewModel$$3.partNumber = value$$0;
        viewModel$$3.availability = parcel$$4.readString();
        viewModel$$3.selected = parcel$$4.readInt() == 1;
        // Also stored under the token from the parcel, which later back-references in the same
        // parcel carry.
        identityMap$$11.put(token$$11, viewModel$$3);
        return viewModel$$3;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel getParcel() {
        return viewModel$$0;
    }
}
