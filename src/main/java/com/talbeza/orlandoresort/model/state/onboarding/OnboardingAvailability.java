/*
 * Holds four availability flags, all false by default, that can be set one by one and passed
 * between Android components as a Parcelable. writeToParcel writes one byte per flag in a fixed
 * order, and the private Parcel constructor reads them back in that same order, so the two must
 * always change together. CREATOR is how Android rebuilds an instance or an array from a Parcel.
 */
package com.talbeza.orlandoresort.model.state.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.GsonObject;

public class OnboardingAvailability extends GsonObject implements Parcelable {

	private boolean paymentMethodAvailable = false;
	private boolean entitlementsAvailable = false;
	private boolean volcanoBayTicketAvailable = false;
	private boolean universalPinAvailable = false;

	/**
	 * A new instance from this constructor reports every flag as unavailable until a setter
	 * changes it.
	 */
	public OnboardingAvailability() {
	}

	/**
	 * Any nonzero byte reads as true; the read order must match writeToParcel, or flags would land
	 * in the wrong fields.
	 */
	private OnboardingAvailability(Parcel source) {

		this.paymentMethodAvailable = (source.readByte() != 0);
		this.entitlementsAvailable = (source.readByte() != 0);
		this.volcanoBayTicketAvailable = (source.readByte() != 0);
		this.universalPinAvailable = (source.readByte() != 0);
	}


	public boolean getEntitlementsAvailable() {

		return this.entitlementsAvailable;
	}

	public boolean getPaymentMethodAvailable() {

		return this.paymentMethodAvailable;
	}

	public boolean getUniversalPinAvailable() {

		return this.universalPinAvailable;
	}

	public boolean getVolcanoBayTicketAvailable() {

		return this.volcanoBayTicketAvailable;
	}

	public void setEntitlementsAvailable(boolean entitlementsAvailable) {

		this.entitlementsAvailable = entitlementsAvailable;
	}

	public void setPaymentMethodAvailable(boolean paymentMethodAvailable) {

		this.paymentMethodAvailable = paymentMethodAvailable;
	}

	public void setUniversalPinAvailable(boolean universalPinAvailable) {

		this.universalPinAvailable = universalPinAvailable;
	}

	public void setVolcanoBayTicketAvailable(boolean volcanoBayTicketAvailable) {

		this.volcanoBayTicketAvailable = volcanoBayTicketAvailable;
	}

	// Parcelable Implementation

	@Override
	public int describeContents() {

		// Returns 0 because only plain bytes are written and no file descriptors.
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written. May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Writes 1 for true and 0 for false in the order payment method, entitlements, Volcano Bay
		// ticket, PIN; flags are ignored.
		dest.writeByte((byte) (this.paymentMethodAvailable ? 1 : 0));
		dest.writeByte((byte) (this.entitlementsAvailable ? 1 : 0));
		dest.writeByte((byte) (this.volcanoBayTicketAvailable ? 1 : 0));
		dest.writeByte((byte) (this.universalPinAvailable ? 1 : 0));
	}

	/**
	 * createFromParcel delegates to the private constructor, and newArray returns an array of the
	 * given size with every slot null.
	 */
	public static final Creator<OnboardingAvailability> CREATOR = new Creator<OnboardingAvailability>() {
		@Override
		public OnboardingAvailability createFromParcel(Parcel source) {
			return new OnboardingAvailability(source);
		}

		@Override
		public OnboardingAvailability[] newArray(int size) {
			return new OnboardingAvailability[size];
		}
	};
}
