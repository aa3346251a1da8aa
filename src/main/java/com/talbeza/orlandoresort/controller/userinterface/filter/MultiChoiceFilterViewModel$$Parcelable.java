/*
 * Writes a multi-choice filter model to an Android Parcel and rebuilds it from one. The order is
 * the identity key, then the positive button, negative button and title strings, then the item
 * count followed by each item. Items go through the item class's static write and read with the
 * same IdentityCollection, so an item that occurs twice in the list is stored once and restored as
 * one shared instance. createFromParcel and writeToParcel each begin with a fresh context, and
 * read must take the fields in exactly the order write emits them.
 */
package com.talbeza.orlandoresort.controller.userinterface.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

// 'MultiChoiceFilterViewModel$$Parcelable' is a generated class to handle parcelable boilerplate

public class MultiChoiceFilterViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<MultiChoiceFilterViewModel>
{
  private MultiChoiceFilterViewModel multiChoiceFilterViewModel;
  public static final Parcelable.Creator<MultiChoiceFilterViewModel$$Parcelable> CREATOR
    = new Parcelable.Creator<MultiChoiceFilterViewModel$$Parcelable>() {
        @Override
        public MultiChoiceFilterViewModel$$Parcelable createFromParcel(Parcel parcel) {
          return new MultiChoiceFilterViewModel$$Parcelable(MultiChoiceFilterViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public MultiChoiceFilterViewModel$$Parcelable[] newArray(int size) {
          return new MultiChoiceFilterViewModel$$Parcelable[size];
        }
  };

  public MultiChoiceFilterViewModel$$Parcelable(MultiChoiceFilterViewModel viewModel) {
    multiChoiceFilterViewModel = viewModel;
  }

  @Override
  public MultiChoiceFilterViewModel getParcel() {
    return multiChoiceFilterViewModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(multiChoiceFilterViewModel, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(MultiChoiceFilterViewModel viewModel, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    // When the model is already in the context, only its key is written and the reader returns the
    // earlier instance.
    int identity = parcelContext.getKey(viewModel);
    if (identity != (-1)) {
      parcel.writeInt(identity);
      return;
    } else {
      identity = parcelContext.put(viewModel);
      parcel.writeInt(identity);
      parcel.writeString((String) viewModel.positiveButtonText);
      parcel.writeString((String) viewModel.negativeButtonText);
      parcel.writeString((String) viewModel.title);
      if (viewModel.items == null) {
        // -1 stands for a null list, which read turns back into null; an empty list writes 0 and
        // comes back as an empty list.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(viewModel.items.size());
        for (MultiChoiceFilterItemViewModel itemViewModel : viewModel.items) {
          // Sharing parcelContext lets each item's identity check see the items written earlier in
          // this pass.
          MultiChoiceFilterItemViewModel$$Parcelable.write(itemViewModel, parcel, flags, parcelContext);
        }
      }
      return;
    }
  }

  public static MultiChoiceFilterViewModel read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    boolean contains = parcelContext.containsKey(identity);
    if (contains) {
      if (parcelContext.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MultiChoiceFilterViewModel) parcelContext.get(identity);
    } else {
      int reservedId = parcelContext.reserve();
      // The constructor builds a new adapter that does not hold the items. The restored items are
      // then handed to setItems so the adapter shows them.
      MultiChoiceFilterViewModel viewModel = new MultiChoiceFilterViewModel();
      // Registering under a reserved key first means a reference back to this model during the
      // item reads hits the reserved check and throws, instead of receiving an incomplete object.
      parcelContext.put(reservedId, viewModel);
      viewModel.positiveButtonText = parcel.readString();
      viewModel.negativeButtonText = parcel.readString();
      viewModel.title = parcel.readString();
      // A negative size marks a null list
      int size = parcel.readInt();
      ArrayList<MultiChoiceFilterItemViewModel> list;
      if (size < 0) {
        list = null;
      } else {
        // Example: a size of 3 reads three item records in a row, each being either a full record
        // or just the key of an item already read.
        list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          list.add(MultiChoiceFilterItemViewModel$$Parcelable.read(parcel, parcelContext));
        }
      }
      // setItems calls toArray on its argument, so a null list is assigned directly and the
      // adapter keeps the contents it was built with.
      if (list != null) {
        viewModel.setItems(list);
      } else {
        viewModel.items = list;
      }
      parcelContext.put(identity, viewModel);
      return viewModel;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
