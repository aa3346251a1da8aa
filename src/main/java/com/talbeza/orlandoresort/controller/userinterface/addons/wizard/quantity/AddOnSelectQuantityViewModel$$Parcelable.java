/*
 * Writes an AddOnSelectQuantityViewModel into an Android Parcel and reads it back, carrying only
 * maxTotal, the selector list and the quantity map. CREATOR builds a wrapper by calling read with
 * a fresh IdentityCollection, and writeToParcel calls write with another. Each collection is
 * passed on to the item-level read and write, so an instance met twice is written once and
 * afterwards referenced only by its identity number. Fields must be read in the same order they
 * are written.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AddOnSelectQuantityViewModel$$Parcelable implements Parcelable, ParcelWrapper<AddOnSelectQuantityViewModel>
{

	public static final Parcelable.Creator<AddOnSelectQuantityViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnSelectQuantityViewModel$$Parcelable>() {
		@Override
		public AddOnSelectQuantityViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new AddOnSelectQuantityViewModel$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public AddOnSelectQuantityViewModel$$Parcelable[] newArray(int size) {
			return new AddOnSelectQuantityViewModel$$Parcelable[size];
		}
	};

	private AddOnSelectQuantityViewModel viewModel;

	public AddOnSelectQuantityViewModel$$Parcelable(AddOnSelectQuantityViewModel dto) {
		viewModel = dto;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The identity is read first. A known, finished identity returns the same instance. A reserved
	 * identity means the object is still being built and refers back to itself, so reading aborts.
	 * Otherwise a slot is reserved and the empty instance registered before its fields are read,
	 * so nested items that point back to it resolve to it.
	 */
	@SuppressWarnings("unchecked")
	public static AddOnSelectQuantityViewModel read(Parcel parcel, org.parceler.IdentityCollection context) {
		int identity = parcel.readInt();
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (AddOnSelectQuantityViewModel) context.get(identity);
			}
		}
		int realIndex = context.reserve();
		AddOnSelectQuantityViewModel result = new AddOnSelectQuantityViewModel();
		context.put(realIndex, result);
		result.maxTotal = parcel.readInt();
		// A size of -1 marks a null list, and any negative size yields null.
		int size = parcel.readInt();
		java.util.ArrayList<AddOnSelectQuantityItemViewModel> list;
		if (size < 0) {
			list = null;
		} else {
			list = new java.util.ArrayList<AddOnSelectQuantityItemViewModel>(size);
			for (int i = 0; i < size; i++)
				list.add(AddOnSelectQuantityItemViewModel$$Parcelable.read(parcel, context));
		}
		result.selectors = list;
		size = parcel.readInt();
		java.util.HashMap<String,Integer> map;
		if (size < 0) {
			map = null;
		} else {
			map = new java.util.HashMap<String, Integer>(org.parceler.MapsUtil.initialHashMapCapacity(size));
			for (int i = 0; i < size; i++)
				map.put((String) parcel.readString(), (Integer)(parcel.readInt() < 0 ? null : parcel.readInt()));
		}
		result.quantityMap = map;
		context.put(identity, result);
		return result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(viewModel, parcel, flags, new org.parceler.IdentityCollection());
	}

	@SuppressWarnings("unchecked")
	public static void write(AddOnSelectQuantityViewModel model, Parcel parcel, int flags, org.parceler.IdentityCollection context) {
		// -1 means the model is new to this context. A model already seen is written only as its
		// identity number.
		int identity = context.getKey(model);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(context.put(model));
			parcel.writeInt(model.maxTotal);
			if (model.selectors == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(model.selectors.size());
				for (AddOnSelectQuantityItemViewModel data : model.selectors)
					AddOnSelectQuantityItemViewModel$$Parcelable.write(data, parcel, flags, context);
			}
			if (model.quantityMap == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(model.quantityMap.size());
				for (java.util.Map.Entry<String, Integer> entry: model.quantityMap.entrySet()) {
					parcel.writeString(entry.getKey());
					if (entry.getValue() == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(1);
						parcel.writeInt(entry.getValue());
					}
				}
			}
		}
	}

	@Override
	public AddOnSelectQuantityViewModel getParcel() {
		return viewModel;
	}
}
