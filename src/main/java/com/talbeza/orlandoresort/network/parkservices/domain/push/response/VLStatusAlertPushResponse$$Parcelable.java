/*
 * Moves a VLStatusAlertPushResponse through an Android Parcel under Parceler's ParcelWrapper
 * contract. Each top-level write or read gets its own IdentityCollection and delegates to the
 * static write and read. That collection maps instances to ids so a repeated object is stored once
 * and then referenced by id. Both methods depend on one fixed field layout: six strings, then the
 * three nullable longs inherited from PushResponse.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class VLStatusAlertPushResponse$$Parcelable implements Parcelable, ParcelWrapper<VLStatusAlertPushResponse> {

	public static final Parcelable.Creator<VLStatusAlertPushResponse$$Parcelable> CREATOR = new Parcelable.Creator<VLStatusAlertPushResponse$$Parcelable>() {
		@Override
		public VLStatusAlertPushResponse$$Parcelable createFromParcel(Parcel parcel) {
			// A new org.parceler.IdentityCollection is made for each top-level parcel, so nothing is shared with
			// other parcels.
			return new VLStatusAlertPushResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public VLStatusAlertPushResponse$$Parcelable[] newArray(int size) {
			return new VLStatusAlertPushResponse$$Parcelable[size];
		}
	};
	
	private VLStatusAlertPushResponse response;
	
	public VLStatusAlertPushResponse$$Parcelable(VLStatusAlertPushResponse response) {
		this.response = response;
	}

	@Override
	public VLStatusAlertPushResponse getParcel() {
		// Gives back the wrapped response; for a wrapper made by createFromParcel, that is the
		// instance read rebuilt.
		return response;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(response, parcel, flags, new org.parceler.IdentityCollection());
	}
	
	public static VLStatusAlertPushResponse read(Parcel parcel, org.parceler.IdentityCollection context) {
		// Reads the instance id first; an id already in the context means this object was restored
		// earlier, so that same object is returned.
		int identity = parcel.readInt();
		if(context.containsKey(identity)) {
			// A reserved id without a finished instance signals a loop, and deserialization cannot
			// go on.
			if(context.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (VLStatusAlertPushResponse)context.get(identity);
		}
		// A reserved id holds the blank instance in the context while its fields are filled.
		int nextId = context.reserve();
		VLStatusAlertPushResponse instance = new VLStatusAlertPushResponse();
		context.put(nextId, instance);
		// The strings come back in the order write emits them (queueId, alertMessage,
		// appointmentTimeId, appointmentId, pointOfInterestId, alertTitle), which is not the
		// declaration order, so any reordering must change read and write together.
		instance.queueId = (java.lang.String)parcel.readString();
		instance.alertMessage = (java.lang.String)parcel.readString();
		instance.appointmentTimeId = (java.lang.String)parcel.readString();
		instance.appointmentId = (java.lang.String)parcel.readString();
		instance.pointOfInterestId = (java.lang.String)parcel.readString();
		instance.alertTitle = (java.lang.String)parcel.readString();
		((PushResponse)instance).timeStampUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).id = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).expirationUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		// Also files the instance under the parcel's own id, the number any later reference to it
		// in this parcel carries.
		context.put(identity, instance);
		return instance;
	}
	
	public static void write(VLStatusAlertPushResponse instance, Parcel parcel, int flags, org.parceler.IdentityCollection context) {
		// -1 from getKey marks an instance not yet seen in this context; otherwise only its id is
		// written.
		int identity = context.getKey(instance);
		if(identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns and returns a fresh id, which must precede the fields so read can
			// register the instance before filling it.
			parcel.writeInt(context.put(instance));
			parcel.writeString(instance.queueId);
			parcel.writeString(instance.alertMessage);
			parcel.writeString(instance.appointmentTimeId);
			parcel.writeString(instance.appointmentId);
			parcel.writeString(instance.pointOfInterestId);
			parcel.writeString(instance.alertTitle);
			// Null-capable longs use a leading int of -1 for null or 1 for a value, and only the
			// value case writes the long after it.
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
		// Returns 0 because the parcel holds only strings, ints and longs.
		return 0;
	}

}
