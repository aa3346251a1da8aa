/*
 * Parcels a ShoppingListMarketingTeaserViewModel by wrapping it and writing an identity key
 * followed by its single MarketingBanner field through Java serialization. CREATOR and
 * writeToParcel each use a new IdentityCollection, and the static write and read accept one so a
 * caller can share it. read returns the instance already built for a repeated key, fails on a key
 * that is still reserved, and otherwise creates a new object and reads the banner back. Because
 * that object comes from the no-argument constructor, the property-change notifications sent by
 * the banner constructor are not sent on read.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.model.layouthelper.MarketingBanner;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShoppingListMarketingTeaserViewModel$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListMarketingTeaserViewModel> {

	public static final Parcelable.Creator<ShoppingListMarketingTeaserViewModel$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListMarketingTeaserViewModel$$Parcelable>() {

	@Override
	public ShoppingListMarketingTeaserViewModel$$Parcelable createFromParcel(Parcel parcel) {
	    return new ShoppingListMarketingTeaserViewModel$$Parcelable(ShoppingListMarketingTeaserViewModel$$Parcelable.read(parcel, new IdentityCollection()));
	}

    @Override
    public ShoppingListMarketingTeaserViewModel$$Parcelable[] newArray(int size) {
        return new ShoppingListMarketingTeaserViewModel$$Parcelable[size];
    }
	};

	/**
	 * The wrapped teaser model returned by getParcel.
	 */
	private ShoppingListMarketingTeaserViewModel shoppingListMarketingTeaserViewModel$$0;

	public ShoppingListMarketingTeaserViewModel$$Parcelable(ShoppingListMarketingTeaserViewModel shoppingListMarketingTeaserViewModel$$2) {
	      shoppingListMarketingTeaserViewModel$$0 = shoppingListMarketingTeaserViewModel$$2;
	}

	@Override
	public int describeContents() {
	return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	      write(shoppingListMarketingTeaserViewModel$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ShoppingListMarketingTeaserViewModel shoppingListMarketingTeaserViewModel$$1, Parcel parcel, int flags, IdentityCollection parcelContext$$2) {
		// -1 means not yet written in this context; otherwise only the key is written.
		int identity = parcelContext$$2.getKey(shoppingListMarketingTeaserViewModel$$1);
		if (identity != -1) {
		parcel.writeInt(identity);
		}
		else {
		parcel.writeInt(parcelContext$$2.put(shoppingListMarketingTeaserViewModel$$1));
		// writeSerializable needs MarketingBanner to be Serializable, and the banner's whole
		// object graph is serialized into the parcel.
		parcel.writeSerializable(shoppingListMarketingTeaserViewModel$$1.teaserHelper);
		}
	}

	public static ShoppingListMarketingTeaserViewModel read(Parcel parcel, IdentityCollection parcelContext$$1) {
		int identity$$1 = parcel.readInt();
	    if (parcelContext$$1.containsKey(identity$$1)) {
	    	if (parcelContext$$1.isReserved(identity$$1)) {
	        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
	      	}
	      	return (ShoppingListMarketingTeaserViewModel) parcelContext$$1.get(identity$$1);
	    }
	    // The empty object is registered under a reserved id before reading, so a nested reference
	    // back to it is reported as a loop.
	    int id = parcelContext$$1.reserve();
        ShoppingListMarketingTeaserViewModel shoppingListMarketingTeaserViewModel$$3 = new ShoppingListMarketingTeaserViewModel();
        parcelContext$$1.put(id, shoppingListMarketingTeaserViewModel$$3);
        // The cast matches what write stored; readSerializable returns a new banner deserialized
        // from the bytes, not the instance that was written.
        shoppingListMarketingTeaserViewModel$$3.teaserHelper = (MarketingBanner)parcel.readSerializable();
        // Maps the parcel's key to the finished object for later references.
        parcelContext$$1.put(identity$$1, shoppingListMarketingTeaserViewModel$$3);
        return shoppingListMarketingTeaserViewModel$$3;
	}

  	@Override
  	public ShoppingListMarketingTeaserViewModel getParcel() {
		return shoppingListMarketingTeaserViewModel$$0;
  	}
}
