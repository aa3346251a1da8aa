/*
 * Serializes AssignmentsListFragmentViewModel to a Parcel and back, keeping only its two flags.
 * The adapter is not written, so a restored model has no adapter until setActionCallback runs. An
 * IdentityCollection maps each instance to an integer for one write or read, so an instance met
 * twice is written only as its identity and read back as the same object. writeToParcel and
 * CREATOR each start a fresh collection around the static write and read.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AssignmentsListFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel> {

	private com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel viewModel;

	public AssignmentsListFragmentViewModel$$Parcelable(com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel model) {
		viewModel = model;
	}

	@Override
	public com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel getParcel() {
		return viewModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(viewModel, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel model, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
		// A key of -1 means this instance has not been written in this parcel yet.
		int identity = parcelContext.getKey(model);
		if (identity != -1) {
			// A repeat instance writes only its identity, which read resolves to the object
			// already built.
			parcel.writeInt(identity);
		} else {
			identity = parcelContext.put(model);
			parcel.writeInt(identity);
			// The booleans are written as 1 or 0, and read must take them in this same order.
			parcel.writeInt(model.hasUnassignedItems ? 1 : 0);
			parcel.writeInt(model.showLoadingError ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
		// The first int is always the identity, whether or not a body follows.
		int identity = parcel.readInt();
		com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel model;
		if (parcelContext.containsKey(identity)) {
			// A reserved identity means the object is still being built, so reaching it again
			// would be a self-reference that cannot be resolved.
			if (parcelContext.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AssignmentsListFragmentViewModel) parcelContext.get(identity);
		}
		// The slot is reserved before construction so that a loop back to this object is detected.
		int reservedIdentity = parcelContext.reserve();
		model = new com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel();
		parcelContext.put(reservedIdentity, model);
		// Only the value 1 reads as true; any other int reads as false.
		model.hasUnassignedItems = parcel.readInt() == 1;
		model.showLoadingError = parcel.readInt() == 1;
		// The model is also registered under the written identity, so later references to it in
		// the same parcel return this object.
		parcelContext.put(identity, model);
		return model;
	}

	public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable>() {

		@Override
		public com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each createFromParcel uses its own identity map, so identities never carry over
			// between parcels.
			return new com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable[] newArray(int size) {
			return new com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel$$Parcelable[size];
		}

	}

;
}
