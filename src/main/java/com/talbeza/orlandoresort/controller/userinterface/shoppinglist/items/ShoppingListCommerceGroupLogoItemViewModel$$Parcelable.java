/*
 * Converts a ShoppingListCommerceGroupLogoItemViewModel to and from an Android Parcel, as a
 * Parcelable wrapper around one instance. write first emits an identity from the shared
 * IdentityCollection, then the park name, availability, separator and logo URL. read takes the
 * identity first. If an instance was already rebuilt under that number, read returns it. Otherwise
 * it creates one through the no-argument constructor and fills its fields in that same order.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShoppingListCommerceGroupLogoItemViewModel$$Parcelable
		implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel>
{
	private com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel shoppingListCommerceGroupLogoItemViewModel;

	public ShoppingListCommerceGroupLogoItemViewModel$$Parcelable(
			com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel shoppingListCommerceGroupLogoItemViewModel) {
		this.shoppingListCommerceGroupLogoItemViewModel = shoppingListCommerceGroupLogoItemViewModel;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts its own identity table, matching the fresh table that
		// createFromParcel reads with.
		write(shoppingListCommerceGroupLogoItemViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel shoppingListCommerceGroupLogoItemViewModel, Parcel parcel, int flags, IdentityCollection context) {
		// A result of -1 means the instance has not been written in this context yet. Any other
		// value means only that number is written, and none of the fields.
		int identity = context.getKey(shoppingListCommerceGroupLogoItemViewModel);
		if( identity != -1 )
			parcel.writeInt(identity);
		else {
			parcel.writeInt(context.put(shoppingListCommerceGroupLogoItemViewModel));
			// The strings go through writeString and readString, which carry null, so a null field
			// comes back as null.
			parcel.writeString(shoppingListCommerceGroupLogoItemViewModel.parkName);
			// Written as 1 or 0; read treats only 1 as true.
			parcel.writeInt(shoppingListCommerceGroupLogoItemViewModel.availability
					? 1 : 0);
			parcel.writeString(shoppingListCommerceGroupLogoItemViewModel.separator);
			parcel.writeString(shoppingListCommerceGroupLogoItemViewModel.logoURL);
		}
	}

	@Override
	public com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel getParcel() {
		return shoppingListCommerceGroupLogoItemViewModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final android.os.Parcelable.Creator<ShoppingListCommerceGroupLogoItemViewModel$$Parcelable> CREATOR
			= new android.os.Parcelable.Creator<ShoppingListCommerceGroupLogoItemViewModel$$Parcelable>() {


		@Override
		public ShoppingListCommerceGroupLogoItemViewModel$$Parcelable createFromParcel(
				Parcel parcel) {
			return new ShoppingListCommerceGroupLogoItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ShoppingListCommerceGroupLogoItemViewModel$$Parcelable[] newArray(int size) {
			return new ShoppingListCommerceGroupLogoItemViewModel$$Parcelable[size];
		}
	};

	public static com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel read(Parcel parcel, IdentityCollection context) {
		// The leading int is either a back-reference or the key of a new record whose four fields
		// follow.
		int identity = parcel.readInt();
		if( context.containsKey(identity) ) {
			// A reserved entry triggers the loop exception; a filled entry returns the instance
			// already rebuilt, so shared references stay shared.
			if( context.isReserved(identity) )
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			else
				return (com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel)context.get(identity);
		}
		int reservedIdentity = context.reserve();
		com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel shoppingListCommerceGroupLogoItemViewModel
				= new com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel();
		context.put(reservedIdentity, shoppingListCommerceGroupLogoItemViewModel);
		// Fields are assigned directly instead of through setParkName, so the park name comes back
		// exactly as written, with no trimming, no recapitalising and no change notification.
		shoppingListCommerceGroupLogoItemViewModel.parkName = parcel.readString();
		shoppingListCommerceGroupLogoItemViewModel.availability = 1 == parcel.readInt();
		shoppingListCommerceGroupLogoItemViewModel.separator = parcel.readString();
		shoppingListCommerceGroupLogoItemViewModel.logoURL = parcel.readString();
		// Files the finished instance under the identity from the stream so later back-references
		// return it.
		context.put(identity, shoppingListCommerceGroupLogoItemViewModel);
		return shoppingListCommerceGroupLogoItemViewModel;
	}
}
