/*
 * Lets a RideOpenAlertPushResponse travel through an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and createFromParcel each start a fresh IdentityCollection and pass it
 * to the static write and read. Those two must handle fields in the same order: alertMessage,
 * rideName, then timeStampUnix, id and expirationUnix from PushResponse. The collection lets an
 * instance already written be sent as its id alone and restored as the same object.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RideOpenAlertPushResponse$$Parcelable implements Parcelable, ParcelWrapper<RideOpenAlertPushResponse> {

	public static final Parcelable.Creator<RideOpenAlertPushResponse$$Parcelable> CREATOR = new Parcelable.Creator<RideOpenAlertPushResponse$$Parcelable>() {
		@Override
		public RideOpenAlertPushResponse$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level parcel gets its own new org.parceler.IdentityCollection, so nothing carries over
			// between separate parcels.
			return new RideOpenAlertPushResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public RideOpenAlertPushResponse$$Parcelable[] newArray(int size) {
			return new RideOpenAlertPushResponse$$Parcelable[size];
		}
	};
	
	private RideOpenAlertPushResponse response;
	
	public RideOpenAlertPushResponse$$Parcelable(RideOpenAlertPushResponse response) {
		this.response = response;
	}

	@Override
	public RideOpenAlertPushResponse getParcel() {
		// Returns the wrapped instance, which is the object read produced when this wrapper came
		// from a parcel.
		return response;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(response, parcel, flags, new org.parceler.IdentityCollection());
	}
	
	public static RideOpenAlertPushResponse read(Parcel parcel, org.parceler.IdentityCollection context) {
		// The first int is an instance id; if this context already knows it, the stored object is
		// returned and no fields are read.
		int identity = parcel.readInt();
		if(context.containsKey(identity)) {
			// An id that is only reserved, not yet filled, means an instance loop that cannot be
			// resolved, so reading stops with an exception.
			if(context.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RideOpenAlertPushResponse)context.get(identity);
		}
		// The empty instance is registered under a newly reserved id before any of its fields are
		// read.
		int nextId = context.reserve();
		RideOpenAlertPushResponse instance = new RideOpenAlertPushResponse();
		context.put(nextId, instance);
		instance.alertMessage = (java.lang.String)parcel.readString();
		instance.rideName = (java.lang.String)parcel.readString();
		((PushResponse)instance).timeStampUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).id = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).expirationUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		// Storing the instance under the id read from the parcel is what lets a later
		// back-reference in the same parcel resolve to it.
		context.put(identity, instance);
		return instance;
	}
	
	public static void write(RideOpenAlertPushResponse instance, Parcel parcel, int flags, org.parceler.IdentityCollection context) {
		// getKey gives -1 for an instance not yet written in this context; a known instance is
		// written as its id only.
		int identity = context.getKey(instance);
		if(identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The new id from put goes out first, because read takes it as the key for this
			// instance.
			parcel.writeInt(context.put(instance));
			parcel.writeString(instance.alertMessage);
			parcel.writeString(instance.rideName);
			// Each nullable Long is written as a flag int, -1 for null and 1 otherwise, followed
			// by the long only when one is present; read treats any negative flag as null.
			if(instance.timeStampUnix == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(instance.timeStampUnix);
			}
			if(instance.id == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(instance.id);
			}
			if(instance.expirationUnix == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(instance.expirationUnix);
			}
		}
	}

	@Override
	public int describeContents() {
		// Nothing here is a file descriptor, so no content flags are reported.
		return 0;
	}

}
