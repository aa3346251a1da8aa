/*
 * Parcels a ShoppingListFooterViewModel by wrapping it and writing an identity key, then its three
 * fields in a fixed order. CREATOR rebuilds the wrapper by calling read with a new
 * IdentityCollection, and writeToParcel calls write with a new one, so each top-level round trip
 * has its own identity map. The static write and read take that map as an argument so a caller can
 * share one map across several objects. read must consume values in exactly the order write
 * produced them: key, back-button flag, legal text, best-price flag.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShoppingListFooterViewModel$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListFooterViewModel> {

	public static final Parcelable.Creator<ShoppingListFooterViewModel$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListFooterViewModel$$Parcelable>() {

	@Override
	public ShoppingListFooterViewModel$$Parcelable createFromParcel(Parcel parcel) {
	    return new ShoppingListFooterViewModel$$Parcelable(ShoppingListFooterViewModel$$Parcelable.read(parcel, new IdentityCollection()));
	}

    @Override
    public ShoppingListFooterViewModel$$Parcelable[] newArray(int size) {
        return new ShoppingListFooterViewModel$$Parcelable[size];
    }
	};

	/**
	 * The wrapped view model; getParcel returns it and writeToParcel serializes it.
	 */
	private ShoppingListFooterViewModel shoppingListFooterViewModel$$0;

	public ShoppingListFooterViewModel$$Parcelable(ShoppingListFooterViewModel shoppingListFooterViewModel$$2) {
	      shoppingListFooterViewModel$$0 = shoppingListFooterViewModel$$2;
	}

	@Override
	public int describeContents() {
	return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	      write(shoppingListFooterViewModel$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ShoppingListFooterViewModel shoppingListFooterViewModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext$$2) {
		// getKey gives -1 for an instance not yet written in this context; otherwise only the
		// existing key is written, so a repeated reference costs one int.
		int identity = parcelContext$$2.getKey(shoppingListFooterViewModel$$1);
		if (identity != -1) {
		parcel.writeInt(identity);
		}
		else {
		// put registers the instance and returns its new key, which read uses to match later
		// references back to this object. Booleans are stored as 1 or 0.
		parcel.writeInt(parcelContext$$2.put(shoppingListFooterViewModel$$1));
		parcel.writeInt(shoppingListFooterViewModel$$1.showBackButton ? 1 : 0);
		parcel.writeString(shoppingListFooterViewModel$$1.legalFooterText);
		parcel.writeInt(shoppingListFooterViewModel$$1.showBestPriceGuarantee ? 1 : 0);
		}
	}

	public static ShoppingListFooterViewModel read(Parcel parcel, IdentityCollection parcelContext$$1) {
		int identity$$1 = parcel.readInt();
	    // A key already present means this instance was read earlier in the same context; a key
	    // that is still reserved means the instance is under construction, which is a loop.
	    if (parcelContext$$1.containsKey(identity$$1)) {
	    	if (parcelContext$$1.isReserved(identity$$1)) {
	        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
	      	}
	      	return (ShoppingListFooterViewModel) parcelContext$$1.get(identity$$1);
	    }
	    // The object is registered under a reserved id before its fields are read, so a nested
	    // reference to it during field reading is detected.
	    int id = parcelContext$$1.reserve();
        ShoppingListFooterViewModel shoppingListFooterViewModel$$3 = new ShoppingListFooterViewModel();
        parcelContext$$1.put(id, shoppingListFooterViewModel$$3);
        // Only 1 reads as true and any other int gives false; the read order matches write.
        shoppingListFooterViewModel$$3.showBackButton = parcel.readInt() == 1;
        shoppingListFooterViewModel$$3.legalFooterText = parcel.readString();
        shoppingListFooterViewModel$$3.showBestPriceGuarantee = parcel.readInt() == 1;
        // Records the finished object under the key read from the parcel, so later references to
        // that key return this same instance.
        parcelContext$$1.put(identity$$1, shoppingListFooterViewModel$$3);
        return shoppingListFooterViewModel$$3;
	}

  	@Override
  	public ShoppingListFooterViewModel getParcel() {
		return shoppingListFooterViewModel$$0;
  	}
}
