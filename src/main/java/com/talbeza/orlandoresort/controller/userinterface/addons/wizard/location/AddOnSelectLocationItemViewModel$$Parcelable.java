/*
 * Parcelable wrapper that writes and reads an AddOnSelectLocationItemViewModel through the
 * Parceler runtime. The static write and read are also called by the screen view model's wrapper,
 * which passes in its own IdentityCollection, so an instance already handled in that pass is
 * written as just its identity number. Fields go out in a fixed order: identity, wave, river,
 * selected location, rain forest. read must consume them in that same order. The action callback
 * is not written, so a model that has been read has no callback until its owner sets one.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectLocationItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel> {

	private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel addOnSelectLocationItemViewModel;

	public AddOnSelectLocationItemViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel model) {
		addOnSelectLocationItemViewModel = model;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addOnSelectLocationItemViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// getKey returns -1 for a model not yet written in this pass. For a model already written,
		// only its identity goes out, so a shared reference is still shared after reading.
		int identity = identityCollection.getKey(model);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			int newIdentity = identityCollection.put(model);
			parcel.writeInt(newIdentity);
			// Booleans are written as the ints 1 or 0, and read treats only 1 as true.
			parcel.writeInt(model.waveEnabled ? 1 : 0);
			parcel.writeInt(model.riverEnabled ? 1 : 0);
			// A null selected location is written as a null string and is read back as null.
			parcel.writeString(model.selectedLocation);
			parcel.writeInt(model.rainForestEnabled ? 1 : 0);
		}
	}

	@Override
	public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel getParcel() {
		return addOnSelectLocationItemViewModel;
	}

	public static final Parcelable.Creator<AddOnSelectLocationItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectLocationItemViewModel$$Parcelable>() {


		@Override
		public AddOnSelectLocationItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts a fresh IdentityCollection, so identities only have
			// meaning within one parcel.
			return new AddOnSelectLocationItemViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddOnSelectLocationItemViewModel$$Parcelable[] newArray(int size) {
			return new AddOnSelectLocationItemViewModel$$Parcelable[size];
		}
	};

	public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		// A known identity resolves to the instance built earlier. If that identity is still
		// reserved, the instance is part of a loop that is still being built, and reading cannot
		// go on.
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel) identityCollection.get(identity);
			}
		} else {
			// The slot is reserved and filled before the fields are read, so that nested reads of
			// the same instance can find it. Afterwards the model is stored under the identity
			// taken from the parcel, which is what later references will use.
			int reservation = identityCollection.reserve();
			com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel model = new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel();
			identityCollection.put(reservation, model);
			model.waveEnabled = parcel.readInt() == 1;
			model.riverEnabled = parcel.readInt() == 1;
			model.selectedLocation = parcel.readString();
			model.rainForestEnabled = parcel.readInt() == 1;
			com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel result = model;
			identityCollection.put(identity, result);
			return result;
		}
	}
}
