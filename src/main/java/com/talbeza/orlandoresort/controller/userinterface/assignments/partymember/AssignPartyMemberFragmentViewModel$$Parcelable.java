/*
 * Parceler wrapper that writes AssignPartyMemberFragmentViewModel to an Android Parcel and
 * rebuilds it. The write order is an identity int, the row count or -1, each row, then the guest
 * info, assignment and footer models, and read consumes exactly that order. A shared
 * IdentityCollection gives each object an int so an instance already written is emitted only as
 * that int, which keeps shared references intact on read. The adapter is not written.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel$$Parcelable;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel$$Parcelable;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel$$Parcelable;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssignPartyMemberFragmentViewModel$$Parcelable implements Parcelable, ParcelWrapper<AssignPartyMemberFragmentViewModel> {

	private AssignPartyMemberFragmentViewModel assignPartyMemberFragmentViewModel;

	/**
	 * Wraps an existing view model for writing; getParcel returns it unchanged.
	 */
	public AssignPartyMemberFragmentViewModel$$Parcelable(AssignPartyMemberFragmentViewModel viewModel) {
		assignPartyMemberFragmentViewModel = viewModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(assignPartyMemberFragmentViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(AssignPartyMemberFragmentViewModel viewModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// A key of -1 means this instance has not been written yet in this pass; otherwise only
		// its identity is written.
		int identity = identityCollection.getKey(viewModel);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The identity is written before the contents so read can register the instance under
			// the same number before reading its fields.
			identity = identityCollection.put(viewModel);
			parcel.writeInt(identity);
			List<AssignOrderItemViewModel> list = viewModel.orderItemViewModels;
			if (list == null) {
				// -1 marks a null list, which read tells apart from an empty list written as size
				// 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(list.size());
				for (AssignOrderItemViewModel orderItemViewModel : viewModel.orderItemViewModels) {
					AssignOrderItemViewModel$$Parcelable.write(orderItemViewModel, parcel, flags, identityCollection);
				}

			}
			// The nested models are written in this fixed order, which read follows exactly.
			AssignPartyMemberGuestInfoViewModel$$Parcelable.write(viewModel.guestInfoViewModel, parcel, flags, identityCollection);
			PartyMemberAssignmentModel$$Parcelable.write(viewModel.partyMemberAssignment, parcel, flags, identityCollection);
			AssignPartyMemberFooterViewModel$$Parcelable.write(viewModel.footerViewModel, parcel, flags, identityCollection);
		}
	}

	@Override
	public int describeContents() {
		return 0;		
	}

	@Override
	public AssignPartyMemberFragmentViewModel getParcel() {
		return assignPartyMemberFragmentViewModel;
	}

	public static final Parcelable.Creator<AssignPartyMemberFragmentViewModel$$Parcelable> CREATOR = new Parcelable.Creator<AssignPartyMemberFragmentViewModel$$Parcelable>() {
		@Override
		public AssignPartyMemberFragmentViewModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts a new IdentityCollection, so identities are only
			// meaningful inside one parcel.
			return new AssignPartyMemberFragmentViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}
	
		@Override
		public AssignPartyMemberFragmentViewModel$$Parcelable[] newArray(int size) {
			return new AssignPartyMemberFragmentViewModel$$Parcelable[size];
		}
	};

	public static AssignPartyMemberFragmentViewModel read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved key with no instance yet means the object was referenced while it was
			// still being built, so reading cannot continue.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AssignPartyMemberFragmentViewModel) identityCollection.get(identity);
		}
		// The key is reserved and the empty instance stored before any field is read, so nested
		// reads that point back to it get this object.
		int reservation = identityCollection.reserve();
		AssignPartyMemberFragmentViewModel viewModel = new AssignPartyMemberFragmentViewModel();
		identityCollection.put(reservation, viewModel);
		int size = parcel.readInt();
		// A negative size gives a null list; a size of 2, for example, reads exactly two rows in
		// write order.
		List<AssignOrderItemViewModel> list = size < 0 ? null : new ArrayList<AssignOrderItemViewModel>(size);
		for (int i = 0; i < size; i++) {
			list.add(AssignOrderItemViewModel$$Parcelable.read(parcel, identityCollection));
		}
		viewModel.orderItemViewModels = list;
		viewModel.guestInfoViewModel = AssignPartyMemberGuestInfoViewModel$$Parcelable.read(parcel, identityCollection);
		viewModel.partyMemberAssignment = PartyMemberAssignmentModel$$Parcelable.read(parcel, identityCollection);
		viewModel.footerViewModel = AssignPartyMemberFooterViewModel$$Parcelable.read(parcel, identityCollection);
		// The instance is also stored under the identity read from the parcel so that later
		// back-references resolve to it.
		identityCollection.put(identity, viewModel);
		return viewModel;
	}
}
