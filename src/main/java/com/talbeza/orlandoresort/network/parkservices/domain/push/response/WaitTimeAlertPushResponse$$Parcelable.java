/*
 * Wraps a WaitTimeAlertPushResponse so Android can pass it in a Parcel under Parceler's
 * ParcelWrapper contract. writeToParcel and createFromParcel each open a new IdentityCollection
 * and call the static write and read. Both must follow one layout: alertMessage, the nullable wait
 * time, rideName, alertTitle, then the three nullable longs from PushResponse. An instance met
 * twice is written in full once and afterward as its id.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WaitTimeAlertPushResponse$$Parcelable implements Parcelable, ParcelWrapper<WaitTimeAlertPushResponse> {

	public static final Parcelable.Creator<WaitTimeAlertPushResponse$$Parcelable> CREATOR = new Parcelable.Creator<WaitTimeAlertPushResponse$$Parcelable>() {
		@Override
		public WaitTimeAlertPushResponse$$Parcelable createFromParcel(Parcel parcel) {
			// A new IdentityCollection per top-level parcel keeps ids from one parcel out of
			// another.
			return new WaitTimeAlertPushResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public WaitTimeAlertPushResponse$$Parcelable[] newArray(int size) {
			return new WaitTimeAlertPushResponse$$Parcelable[size];
		}
	};
	
	private WaitTimeAlertPushResponse response;
	
	public WaitTimeAlertPushResponse$$Parcelable(WaitTimeAlertPushResponse response) {
		this.response = response;
	}

	@Override
	public WaitTimeAlertPushResponse getParcel() {
		return response;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(response, parcel, flags, new org.parceler.IdentityCollection());
	}
	
	public static WaitTimeAlertPushResponse read(Parcel parcel, org.parceler.IdentityCollection context) {
		// The leading int names the instance; a known id short-circuits to the object restored
		// before.
		int identity = parcel.readInt();
		if(context.containsKey(identity)) {
			// A reserved but unfinished id shows an instance loop, which ends reading with an
			// exception.
			if(context.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (WaitTimeAlertPushResponse)context.get(identity);
		}
		// The blank instance sits in the context under a reserved id while its fields are read.
		int nextId = context.reserve();
		WaitTimeAlertPushResponse instance = new WaitTimeAlertPushResponse();
		context.put(nextId, instance);
		instance.alertMessage = (java.lang.String)parcel.readString();
		// The wait time uses the same flag-then-value layout as the longs, but with an int value,
		// so a null wait time comes back as null rather than 0.
		instance.currentWaitTimeInMin = parcel.readInt() < 0 ? null : parcel.readInt();
		instance.rideName = (java.lang.String)parcel.readString();
		instance.alertTitle = (java.lang.String)parcel.readString();
		((PushResponse)instance).timeStampUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).id = parcel.readInt() < 0 ? null : parcel.readLong();
		((PushResponse)instance).expirationUnix = parcel.readInt() < 0 ? null : parcel.readLong();
		// Registering under the parcel's id lets later references in the same parcel find this
		// instance.
		context.put(identity, instance);
		return instance;
	}
	
	public static void write(WaitTimeAlertPushResponse instance, Parcel parcel, int flags, org.parceler.IdentityCollection context) {
		// An instance already written in this context gets -1 from getKey only when it is new; a
		// known one goes out as its id alone.
		int identity = context.getKey(instance);
		if(identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The id from put is written before any field, matching read, which reads it first.
			parcel.writeInt(context.put(instance));
			parcel.writeString(instance.alertMessage);
			// A flag of -1 marks a null wait time; otherwise 1 is followed by the minutes.
			if(instance.currentWaitTimeInMin == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(instance.currentWaitTimeInMin);
			}
			parcel.writeString(instance.rideName);
			parcel.writeString(instance.alertTitle);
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
		// No file descriptors are written, so the content flags are 0.
		return 0;
	}

}
