/*
 * Converts a ShoppingListCommerceCardViewModel to and from an Android Parcel, and wraps one
 * instance so it can travel as a Parcelable. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. They pass it through the static write and read methods, which hand the same
 * table to the group, commerce card and marketing teaser writers and readers, so one object graph
 * shares one identity table. An instance already written goes out as its identity number only, and
 * read returns the instance already rebuilt under that number. read must consume values in exactly
 * the order write emits them.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class ShoppingListCommerceCardViewModel$$Parcelable
		implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel>
{
	/**
	 * The wrapped view model; getParcel returns this same reference.
	 */
	private com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel shoppingListCommerceCardViewModel;

	public ShoppingListCommerceCardViewModel$$Parcelable(
			com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel shoppingListCommerceCardViewModel)
	{
		this.shoppingListCommerceCardViewModel = shoppingListCommerceCardViewModel;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts its own identity table, so no identities carry over between
		// separate parcels.
		write(shoppingListCommerceCardViewModel, parcel, flags, new IdentityCollection());
	}


	public static void write(
			com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel shoppingListCommerceCardViewModel,
			Parcel parcel, int flags, IdentityCollection context)
	{
		// getKey gives -1 for an instance not yet written in this context. Any other value means
		// it was written before, so only that number goes out and the reader reuses the instance
		// it already built.
		int identity = context.getKey(shoppingListCommerceCardViewModel);
		if( identity != -1 )
			parcel.writeInt(identity);
		else {
			// put registers the instance and returns its new identity, which leads the record so
			// read can file the rebuilt object under the same number.
			parcel.writeInt(context.put(shoppingListCommerceCardViewModel));
			// From here on the field order is the wire format, and read takes the fields in the
			// same sequence, so adding or reordering a field must be done in both methods.
			parcel.writeInt(shoppingListCommerceCardViewModel.groupAvailability);
			// Booleans are written as 1 or 0, and read treats only 1 as true.
			parcel.writeInt(shoppingListCommerceCardViewModel.floridaResident
					? 1 : 0);
			// A null list is written as size -1, which differs from an empty list with size 0, so
			// read can restore null rather than an empty list.
			if( shoppingListCommerceCardViewModel.commerceGroupViewModels == null )
				parcel.writeInt(-1);
			else {
				parcel.writeInt(shoppingListCommerceCardViewModel.commerceGroupViewModels
						.size());
				java.util.Iterator iterator = shoppingListCommerceCardViewModel.commerceGroupViewModels
						.iterator();
				while( iterator.hasNext() )
				{
					com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel shoppingListCommerceGroupViewModel
							= (com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel)iterator
							.next();
					// Each group goes through its own writer with the shared context, so a group
					// reached twice in the graph is written the second time as an identity
					// reference only.
					com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel$$Parcelable.write(
							shoppingListCommerceGroupViewModel,
							parcel,
							flags,
							context);
				}
			}
			parcel.writeInt(shoppingListCommerceCardViewModel.cardVisibility
					? 1 : 0);
			// The banner, header and ribbon go through Java serialization, so their types must
			// implement Serializable for this to compile and write.
			parcel.writeSerializable(shoppingListCommerceCardViewModel.cardBanner);
			parcel.writeInt(shoppingListCommerceCardViewModel.specialOfferHeaderStatus);
			parcel.writeSerializable(shoppingListCommerceCardViewModel.header);
			parcel.writeSerializable(shoppingListCommerceCardViewModel.cardRibbon);
			// The nested card and teaser share this context, so an object they hold in common with
			// this card is written only once.
			CommerceCard$$Parcelable.write(
					shoppingListCommerceCardViewModel.commerceCard,
					parcel,
					flags,
					context);
			parcel.writeInt(shoppingListCommerceCardViewModel.shopItemType);
			ShoppingListMarketingTeaserViewModel$$Parcelable.write(
					shoppingListCommerceCardViewModel.marketingTeaserViewModel,
					parcel,
					flags,
					context);
		}
	}

	@Override
	public com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel getParcel()
	{
		return shoppingListCommerceCardViewModel;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<ShoppingListCommerceCardViewModel$$Parcelable> CREATOR =
			new Parcelable.Creator<ShoppingListCommerceCardViewModel$$Parcelable>() {


				@Override
				public ShoppingListCommerceCardViewModel$$Parcelable createFromParcel(Parcel parcel) {
					// Rebuilding starts with an empty identity table, matching the fresh one that
					// writeToParcel used.
					return new ShoppingListCommerceCardViewModel$$Parcelable(read(parcel, new IdentityCollection()));
				}

				@Override
				public ShoppingListCommerceCardViewModel$$Parcelable[] newArray(int size) {
					return new ShoppingListCommerceCardViewModel$$Parcelable[size];
				}
			};

	public static com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel read(Parcel parcel, IdentityCollection context) {
		// The first int is the identity that write emitted: either a back-reference to an instance
		// already rebuilt or the key of a new record whose fields follow.
		int identity = parcel.readInt();
		if( context.containsKey(identity) ) {
			// A reserved entry means the instance loop the exception reports, so reading stops. A
			// filled entry returns the existing instance, so references that were shared when
			// written stay shared after reading.
			if( context.isReserved(identity) )
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			else
				return (com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel)context.get(identity);
		}
		int reservedIdentity = context.reserve();
		// The instance comes from the no-argument constructor, which gives it a fresh group
		// adapter, and it is registered before any field is read. Its fields are then assigned
		// directly in write order.
		com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel shoppingListCommerceCardViewModel = new com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel();
		context.put(reservedIdentity, shoppingListCommerceCardViewModel);
		shoppingListCommerceCardViewModel.groupAvailability = parcel
				.readInt();
		shoppingListCommerceCardViewModel.floridaResident = 1 == parcel.readInt();
		// A size of -1 restores null and 0 gives an empty list; otherwise that many group records
		// are read in turn, for example three group reads for a size of 3.
		int size = parcel.readInt();
		java.util.List list;
		if( size < 0 ) {
			list = null;
		}
		else {
			list = new java.util.ArrayList(size);
			for( int index = 0; index < size; index++ )
				list
						.add(com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel$$Parcelable
								.read(parcel, context));
		}
		shoppingListCommerceCardViewModel.commerceGroupViewModels = list;
		shoppingListCommerceCardViewModel.cardVisibility = 1 == parcel
				.readInt();
		// The casts depend on write having stored objects of these types; any other type in the
		// stream fails with a ClassCastException.
		shoppingListCommerceCardViewModel.cardBanner = ((com.talbeza.orlandoresort.model.layouthelper.TextGradient)parcel
				.readSerializable());
		shoppingListCommerceCardViewModel.specialOfferHeaderStatus = parcel.readInt();
		shoppingListCommerceCardViewModel.header = ((org.apache.commons.lang3.tuple.Triple)parcel
				.readSerializable());
		shoppingListCommerceCardViewModel.cardRibbon = ((com.talbeza.orlandoresort.model.layouthelper.TextGradient)parcel
				.readSerializable());
		shoppingListCommerceCardViewModel.commerceCard = CommerceCard$$Parcelable
				.read(parcel, context);
		shoppingListCommerceCardViewModel.shopItemType = parcel.readInt();
		shoppingListCommerceCardViewModel.marketingTeaserViewModel = ShoppingListMarketingTeaserViewModel$$Parcelable
				.read(parcel, context);
		// Maps the identity read from the stream to the finished instance, so later
		// back-references with that number return it.
		context.put(identity, shoppingListCommerceCardViewModel);
		return shoppingListCommerceCardViewModel;
	}
}
