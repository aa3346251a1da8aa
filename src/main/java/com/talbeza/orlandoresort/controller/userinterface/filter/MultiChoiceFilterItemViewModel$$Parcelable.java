/*
 * Writes a single multi-choice filter item into an Android Parcel and rebuilds it from one. Both
 * directions go through a Parceler IdentityCollection, so an item written twice in one pass is
 * stored once and comes back as one shared instance. The static write and read methods do the
 * work, and the list model's parcel code also calls them with its own shared context. The wrapper
 * instance, CREATOR and writeToParcel only start a pass with a fresh context. read must take the
 * fields in the order write emits them: identity, checked, text, id.
 */
package com.talbeza.orlandoresort.controller.userinterface.filter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// 'MultiChoiceFilterItemViewModel$$Parcelable' is a generated class to handle parcelable boilerplate

public class MultiChoiceFilterItemViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<MultiChoiceFilterItemViewModel>
{
  private MultiChoiceFilterItemViewModel multiChoiceFilterItemViewModel;
  public static final Parcelable.Creator<MultiChoiceFilterItemViewModel$$Parcelable> CREATOR
    = new Parcelable.Creator<MultiChoiceFilterItemViewModel$$Parcelable>() {
        @Override
        public MultiChoiceFilterItemViewModel$$Parcelable createFromParcel(Parcel parcel) {
          return new MultiChoiceFilterItemViewModel$$Parcelable(MultiChoiceFilterItemViewModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public MultiChoiceFilterItemViewModel$$Parcelable[] newArray(int size) {
          return new MultiChoiceFilterItemViewModel$$Parcelable[size];
        }
  };

  public MultiChoiceFilterItemViewModel$$Parcelable(MultiChoiceFilterItemViewModel viewModel) {
    multiChoiceFilterItemViewModel = viewModel;
  }

  @Override
  public MultiChoiceFilterItemViewModel getParcel() {
    return multiChoiceFilterItemViewModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(multiChoiceFilterItemViewModel, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(MultiChoiceFilterItemViewModel viewModel, Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    // A key other than -1 means this item was already written in this context, so only its key
    // goes out and the reader resolves it to the earlier instance.
    int identity = parcelContext.getKey(viewModel);
    if (identity != (-1)) {
      parcel.writeInt(identity);
      return;
    } else {
      identity = parcelContext.put(viewModel);
      parcel.writeInt(identity);
      // The flag is stored as an int, 1 for checked and 0 otherwise, and read treats only 1 as
      // true.
      parcel.writeInt(((Boolean) viewModel.checked).booleanValue() ? 1 : 0);
      parcel.writeString((String) viewModel.text);
      parcel.writeString((String) viewModel.id);
      return;
    }
  }

  public static MultiChoiceFilterItemViewModel read(Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    boolean contains = parcelContext.containsKey(identity);
    if (contains) {
      if (parcelContext.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MultiChoiceFilterItemViewModel) parcelContext.get(identity);
    } else {
      // The new object is registered under a reserved key before its fields are read, so a lookup
      // that lands on a reserved key signals an instance loop instead of returning a half-built
      // object.
      int reservedId = parcelContext.reserve();
      MultiChoiceFilterItemViewModel viewModel = new MultiChoiceFilterItemViewModel();
      parcelContext.put(reservedId, viewModel);
      boolean checked = parcel.readInt() == 1 ? true : false;
      viewModel.checked = checked;
      viewModel.text = parcel.readString();
      viewModel.id = parcel.readString();
      // Registering under the written identity lets later references to that key in the same
      // parcel return this object.
      parcelContext.put(identity, viewModel);
      return viewModel;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
