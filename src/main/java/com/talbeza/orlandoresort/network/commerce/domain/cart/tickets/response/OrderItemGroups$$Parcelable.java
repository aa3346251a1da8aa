/*
 * Converts an OrderItemGroups to and from an Android Parcel for the Parceler library. CREATOR and
 * writeToParcel each start a fresh IdentityCollection and pass it to the static read and write.
 * Nested wrappers call these same methods with a shared collection, so an instance reached twice
 * is written once and later sent only as its id. write emits the identity and then four
 * size-prefixed collections in a fixed order: park tickets, annual passes, express passes, add-ons
 * map. read must consume them in exactly that order, or every later field is misread.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one instance, and getParcel returns it as held, whether it came from the constructor or
 * from CREATOR.
 */
public class OrderItemGroups$$Parcelable implements Parcelable, ParcelWrapper<OrderItemGroups> {

	private OrderItemGroups orderItemGroups;

	public OrderItemGroups$$Parcelable(OrderItemGroups groups) {
		orderItemGroups = groups;
	}

	public static final Parcelable.Creator<OrderItemGroups$$Parcelable> CREATOR = new Parcelable.Creator<OrderItemGroups$$Parcelable>() {
		@Override
		public OrderItemGroups$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel gets its own identity map, so back-references resolve only
			// within a single parcel read.
			return new OrderItemGroups$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public OrderItemGroups$$Parcelable[] newArray(int size) {
			return new OrderItemGroups$$Parcelable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh identity collection per write means ids are numbered from scratch for each
		// parcel this wrapper produces.
		write(orderItemGroups, parcel, flags, new IdentityCollection());
	}

	@Override
	public OrderItemGroups getParcel() {
		return orderItemGroups;
	}

	public static OrderItemGroups read(Parcel parcel, IdentityCollection parcelContext) {
		OrderItemGroups groups;
		int identity = parcel.readInt();
		// An already known identity refers back to an instance read earlier
		if (parcelContext.containsKey(identity)) {
			// A reserved slot means this instance's id was seen again while the instance was still
			// being built, which the code rejects as a loop it cannot resolve.
			if (parcelContext.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			groups = (OrderItemGroups) parcelContext.get(identity);
		} else {
			// The new instance is stored under a reserved slot before any child is read. The
			// identity read above is bound to it only at the end, after all four fields are
			// filled.
			int reservation = parcelContext.reserve();
			groups = new OrderItemGroups();
			parcelContext.put(reservation, groups);
			// A negative size marks a null collection
			ArrayList parkTicketGroups;
			int parkTicketGroupsSize = parcel.readInt();
			if (parkTicketGroupsSize < 0) {
				parkTicketGroups = null;
			} else {
				parkTicketGroups = new ArrayList<>(parkTicketGroupsSize);
				for (int i = 0; i < parkTicketGroupsSize; i++) {
					parkTicketGroups.add(ParkTicketGroups$$Parcelable.read(parcel, parcelContext));
				}
			}
			groups.parkTicketGroups = parkTicketGroups;
			ArrayList annualPassGroups;
			int annualPassGroupsSize = parcel.readInt();
			if (annualPassGroupsSize < 0) {
				annualPassGroups = null;
			} else {
				annualPassGroups = new ArrayList<>(annualPassGroupsSize);
				for (int i = 0; i < annualPassGroupsSize; i++) {
					annualPassGroups.add(ParkTicketGroups$$Parcelable.read(parcel, parcelContext));
				}
			}
			groups.annualPassParkTicketGroups = annualPassGroups;
			ArrayList expressPassGroups;
			int expressPassGroupsSize = parcel.readInt();
			if (expressPassGroupsSize < 0) {
				expressPassGroups = null;
			} else {
				expressPassGroups = new ArrayList<>(expressPassGroupsSize);
				for (int i = 0; i < expressPassGroupsSize; i++) {
					expressPassGroups.add(ExpressPassTicketGroups$$Parcelable.read(parcel, parcelContext));
				}
			}
			groups.expressPassGroups = expressPassGroups;
			HashMap addOnsMap;
			// Each map entry is read as a key string followed by a size-prefixed list, the same
			// pairing write emits per entry. A negative inner size keeps that key mapped to null.
			int addOnsMapSize = parcel.readInt();
			if (addOnsMapSize < 0) {
				addOnsMap = null;
			} else {
				addOnsMap = new HashMap<String, List<AddOnTicketGroups>> (org.parceler.MapsUtil.initialHashMapCapacity(addOnsMapSize));
				for (int i = 0; i < addOnsMapSize; i++) {
					String key = parcel.readString();
					ArrayList value;
					int valueSize = parcel.readInt();
					if (valueSize < 0) {
						value = null;
					} else {
						value = new ArrayList<>(valueSize);
						for (int j = 0; j < valueSize; j++) {
							value.add(AddOnTicketGroups$$Parcelable.read(parcel, parcelContext));
						}
					}
					addOnsMap.put(key, value);
				}
			}
			groups.addOnsMap = addOnsMap;
			parcelContext.put(identity, groups);
		}
		return groups;
	}

	public static void write(OrderItemGroups orderItemGroups, Parcel parcel, int flags, IdentityCollection parcelContext) {
		// getKey gives -1 for an instance not yet written in this pass. put then assigns a new id,
		// which is written ahead of the fields so read can register it.
		int identity = parcelContext.getKey(orderItemGroups);
		if (identity == -1) {
			parcel.writeInt(parcelContext.put(orderItemGroups));
			if (orderItemGroups.parkTicketGroups == null) {
				// A -1 in place of a size makes read restore null rather than an empty list.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(orderItemGroups.parkTicketGroups.size());
				for (ParkTicketGroups parkTicketGroups : orderItemGroups.parkTicketGroups) {
					ParkTicketGroups$$Parcelable.write(parkTicketGroups, parcel, flags, parcelContext);
				}
			}
			if (orderItemGroups.annualPassParkTicketGroups == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(orderItemGroups.annualPassParkTicketGroups.size());
				for (ParkTicketGroups parkTicketGroups : orderItemGroups.annualPassParkTicketGroups) {
					ParkTicketGroups$$Parcelable.write(parkTicketGroups, parcel, flags, parcelContext);
				}
			}
			if (orderItemGroups.expressPassGroups == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(orderItemGroups.expressPassGroups.size());
				for (ExpressPassTicketGroups expressPassTicketGroups : orderItemGroups.expressPassGroups) {
					ExpressPassTicketGroups$$Parcelable.write(expressPassTicketGroups, parcel, flags, parcelContext);
				}
			}
			if (orderItemGroups.addOnsMap == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(orderItemGroups.addOnsMap.size());
				// HashMap iteration order decides the entry order in the parcel. Because read
				// rebuilds a map by key, that order does not change the result.
				for (Map.Entry<String, List<AddOnTicketGroups>> entry : orderItemGroups.addOnsMap.entrySet()) {
					parcel.writeString(entry.getKey());
					if (entry.getValue() == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(entry.getValue().size());
						for (AddOnTicketGroups addOnTicketGroups : entry.getValue()) {
							AddOnTicketGroups$$Parcelable.write(addOnTicketGroups, parcel, flags, parcelContext);
						}
					}
				}
			}
		} else {
			// Already written in this pass, so only its id goes out. read finds the id in its
			// context and returns the earlier instance without reading any field data.
			parcel.writeInt(identity);
		}
	}
}
