/*
 * Writes the cabana tier screen view model to a Parcel and reads it back: its labels, its selected
 * item, each list item and the location view model. One identity collection is shared across
 * these, so a selected item that is also in the list is written in full once and read back as the
 * same object. actionCallback and the adapter are not written, and write and read must keep the
 * same field order. CREATOR starts a new identity collection for each top-level parcel.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AddOnSelectCabanaTierViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel> {

    public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel$$Parcelable>() {
        @Override
        public AddOnSelectCabanaTierViewModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new AddOnSelectCabanaTierViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        @Override
        public AddOnSelectCabanaTierViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectCabanaTierViewModel$$Parcelable[size];
        }
    };
    /**
     * The screen view model being wrapped; writeToParcel serializes it and getParcel returns it.
     */
    private AddOnSelectCabanaTierViewModel viewModel$$0;

    public AddOnSelectCabanaTierViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel viewModel$$2) {
        viewModel$$0 = viewModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel$$Parcelable.write(viewModel$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel viewModel$$2, android.os.Parcel parcel$$3, int flags$$0, org.parceler.IdentityCollection identityMap$$10) {
        // getKey returns -1 for an instance not yet written; otherwise only its id is written.
        int identity$$1 = identityMap$$10.getKey(viewModel$$2);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$10.put(viewModel$$2));
            parcel$$3.writeString(viewModel$$2.summary);
            parcel$$3.writeString(viewModel$$2.selectTierLabel);
            // selectItem is written before the list, so it is the full copy. Example: items [A, B]
            // with B selected writes B in full, then A in full, then only B's id inside the list.
            com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.write(viewModel$$2.selectItem, parcel$$3, flags$$0, identityMap$$10);
            parcel$$3.writeString(viewModel$$2.title);
            // A count of -1 marks a null list, which is distinct from an empty list (0).
            if (viewModel$$2.items == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(viewModel$$2.items.size());
                for (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel v : viewModel$$2.items) {
                    com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.write(v, parcel$$3, flags$$0, identityMap$$10);
                }
            }
            parcel$$3.writeString(viewModel$$2.selectLocationLabel);
            // The nested location view model uses the same identity collection, so shared
            // references resolve across it too.
            com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel$$Parcelable.write(viewModel$$2.locationViewModel, parcel$$3, flags$$0, identityMap$$10);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$11) {
        int token$$11 = parcel$$4.readInt();
        // A known token returns the earlier instance; a reserved but unfilled token signals a
        // reference loop during construction.
        if (identityMap$$11.containsKey(token$$11)) {
            if (identityMap$$11.isReserved(token$$11)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel) identityMap$$11.get(token$$11);
        }
        int identity$$2 = identityMap$$11.reserve();
        // The no-arg constructor still runs the field initializers, so both callbacks and a new
        // location view model exist before the fields below are overwritten.
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel viewModel$$3 = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel();
        identityMap$$11.put(identity$$2, viewModel$$3);
        viewModel$$3.summary = parcel$$4.readString();
        viewModel$$3.selectTierLabel = parcel$$4.readString();
        // Read before the list, matching the write order; in the example above, B's id in the list
        // then returns this same object.
        viewModel$$3.selectItem = com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.read(parcel$$4, identityMap$$11);
        viewModel$$3.title = parcel$$4.readString();
        int n$$0 = parcel$$4.readInt();
        // A negative count yields a null list and the loop does not run.
        java.util.List<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel> value$$0 = n$$0 < 0 ? null : new java.util.ArrayList<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel>(n$$0);
        int i$$0 = 0;
        while (i$$0 < n$$0) {
            com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel v = com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierItemViewModel$$Parcelable.read(parcel$$4, identityMap$$11);
            value$$0.add(v);
            i$$0 = i$$0 + 1;
        }
        viewModel$$3.items = value$$0;
        viewModel$$3.selectLocationLabel = parcel$$4.readString();
        // Replaces the location view model built by the field initializer with the copy from the
        // parcel.
        viewModel$$3.locationViewModel = com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel$$Parcelable.read(parcel$$4, identityMap$$11);
        // Also stored under the token from the parcel, so later back-references to this view model
        // resolve to it.
        identityMap$$11.put(token$$11, viewModel$$3);
        return viewModel$$3;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel getParcel() {
        return viewModel$$0;
    }
}
