/*
 * Writes and reads an AddOnSelectSkuItemViewModel to and from an Android Parcel for the Parceler
 * library. write records each instance in an IdentityCollection and emits an identity int; a new
 * object then also gets its display text, its SKU through AddOnSku$$Parcelable with the same
 * identity map, and a 0/1 selected flag. read consumes the fields in exactly that order, so both
 * methods must change together. CREATOR and writeToParcel each start a fresh identity map for
 * every top-level parcel operation.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectSkuItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel> {

    private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel viewModel;

    public AddOnSelectSkuItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel wrappedViewModel) { viewModel = wrappedViewModel; }

    public static final Parcelable.Creator<AddOnSelectSkuItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectSkuItemViewModel$$Parcelable>() {
        @Override
        public AddOnSelectSkuItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnSelectSkuItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddOnSelectSkuItemViewModel$$Parcelable[] newArray(int size) {
            return new AddOnSelectSkuItemViewModel$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { write(viewModel, parcel, flags, new IdentityCollection()); }

    public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel itemViewModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the object has not been written in this operation yet.
        int identity = identityMap.getKey(itemViewModel);
        if (identity != -1) {
            // An object already written goes out as its earlier key alone, so the reader maps it
            // back to the same instance instead of a copy.
            parcel.writeInt(identity);
        } else {
            // put returns the new key, which is written before the fields so the reader can
            // register the object before reading the nested SKU.
            parcel.writeInt(identityMap.put(itemViewModel));
            parcel.writeString(itemViewModel.displayText);
            // Shares the identity map so a SKU referenced from several items is written only once.
            AddOnSku$$Parcelable.write(itemViewModel.sku, parcel, flags, identityMap);
            // The boolean is stored as an int, which read turns back into true only for 1.
            parcel.writeInt(itemViewModel.selected == true ? 1 : 0);
        }
    }

    public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel itemViewModel;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object whose fields are still being read, so
            // meeting it again means a reference loop that cannot be resolved here.
            if (identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } itemViewModel = ((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel)identityMap.get(identity));
        } else {
            // The slot is reserved and filled with the empty object before its fields are read, so
            // nested data can refer back to it.
            int reservedIdentity = identityMap.reserve();
            itemViewModel = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel();
            identityMap.put(reservedIdentity, itemViewModel);
            itemViewModel.displayText = parcel.readString();
            itemViewModel.sku = AddOnSku$$Parcelable.read(parcel, identityMap);
            itemViewModel.selected = parcel.readInt() == 1;
            // The finished object is also registered under the identity read from the parcel, so
            // later references to that key return this instance.
            identityMap.put(identity, itemViewModel);
        }
        return itemViewModel;
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel getParcel() {
        return viewModel;
    }
}
