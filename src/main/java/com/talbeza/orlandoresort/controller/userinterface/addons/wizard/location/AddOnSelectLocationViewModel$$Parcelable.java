/*
 * Parcelable wrapper for AddOnSelectLocationViewModel, used when the fragment saves its state.
 * write emits the identity, the summary, the nested item view model, the title and the
 * select-location label. It passes the item to the item's own wrapper together with the same
 * IdentityCollection, so identities stay consistent across both objects. read consumes the fields
 * in that same order. An object met twice is written in full once and afterwards only referenced
 * by its identity number.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectLocationViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel> {

	private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel addOnSelectLocationViewModel;

	public AddOnSelectLocationViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel model) {
		addOnSelectLocationViewModel = model;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new collection for each top-level write, so identities never carry over from one
		// parcel to another.
		write(addOnSelectLocationViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int identity = identityCollection.getKey(model);
		// -1 means the model has not been written yet in this pass. Any other value is an earlier
		// identity, and that is all that gets written.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			int newIdentity = identityCollection.put(model);
			parcel.writeInt(newIdentity);
			parcel.writeString(model.summary);
			// The nested item sits between the summary and the title. Moving it here without
			// making the same change in read would shift every field after it.
			AddOnSelectLocationItemViewModel$$Parcelable.write(model.locationItemViewModel, parcel, flags, identityCollection);
			parcel.writeString(model.title);
			parcel.writeString(model.selectLocationLabel);
		}
	}

	@Override
	public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel getParcel() {
		return addOnSelectLocationViewModel;
	}

	public static final Parcelable.Creator<AddOnSelectLocationViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectLocationViewModel$$Parcelable>() {


		@Override
		public AddOnSelectLocationViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new AddOnSelectLocationViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddOnSelectLocationViewModel$$Parcelable[] newArray(int size) {
			return new AddOnSelectLocationViewModel$$Parcelable[size];
		}
	};

	public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved identity means the model is still being built, so a reference back to it
			// is a loop.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel) identityCollection.get(identity);
			}
		} else {
			// The model is reserved and put in place before the nested read, so that the item's
			// reader sees it as already known.
			int reservation = identityCollection.reserve();
			com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel model = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel();
			identityCollection.put(reservation, model);
			model.summary = parcel.readString();
			// The item comes back without its action callback, which the fragment sets again after
			// unwrapping.
			model.locationItemViewModel = AddOnSelectLocationItemViewModel$$Parcelable.read(parcel, identityCollection);
			model.title = parcel.readString();
			model.selectLocationLabel = parcel.readString();
			com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel result = model;
			identityCollection.put(identity, result);
			return result;
		}
	}
}
