/*
 * Converts an AddOnSelectQuantitySkuViewModel to and from an Android Parcel for the Parceler
 * library, so the screen state can be passed between components and restored. Fields are written
 * and read in one fixed order, and the reader must mirror the writer exactly. An
 * IdentityCollection is shared through every nested write and read call, including the AddOnSku,
 * SKU item and quantity view model converters. It gives each object an integer identity, so an
 * object referenced twice is written once and restored as one shared instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku$$Parcelable;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnSelectQuantitySkuViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel> {

  /**
   * The wrapped model: the constructor sets it, writeToParcel serializes it and getParcel returns
   * it.
   */
  private com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel viewModel$$0;

  public static final Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable>() {
    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable createFromParcel(
        Parcel parcel) {
      // Each top-level read starts a fresh IdentityCollection, matching the fresh one that
      // writeToParcel uses, so identities are only meaningful within one parcel.
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable(
          AddOnSelectQuantitySkuViewModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable[] newArray(
        int size) {
      return new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel$$Parcelable[size];
    }
  };

  public AddOnSelectQuantitySkuViewModel$$Parcelable(
      com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel viewModel$$2) {
    this.viewModel$$0 = viewModel$$2;
  }

  public static com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel read(
      Parcel parcel, IdentityCollection context) {
    // Every object record begins with its identity int. A known identity means the object was
    // already read earlier in this parcel, and no field data follows it.
    int identity = parcel.readInt();
    if (context.containsKey(identity)) {
      // A reserved identity belongs to an object whose fields are still being read higher up the
      // call chain, so it cannot be returned yet and reading stops with an exception.
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel) context
          .get(identity);
    }
    // The empty instance is registered under a reserved key before its fields are read, so nested
    // reads that meet it again see the reservation rather than a missing key.
    int reservation = context.reserve();
    AddOnSelectQuantitySkuViewModel view$$1 =
        new com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel();
    context.put(reservation, view$$1);
    view$$1.summary = parcel.readString();
    // A length of -1 is the marker the writer uses for a null list; 0 restores an empty list
    // rather than null.
    int length$$1 = parcel.readInt();
    if (length$$1 < 0) {
      view$$1.skuOptions = null;
    } else {
      List<AddOnSelectSkuItemViewModel> list$$1 = new ArrayList<>(length$$1);
      for (int i$$1 = 0; i$$1 < length$$1; i$$1++) {
        list$$1.add(AddOnSelectSkuItemViewModel$$Parcelable
            .read(parcel, context));
      }
      view$$1.skuOptions = list$$1;
    }
    view$$1.quantityViewModel = AddOnSelectQuantityViewModel$$Parcelable.read(parcel, context);
    view$$1.footer = parcel.readString();
    view$$1.selectQuantityLabel = parcel.readString();
    view$$1.selectedSku = AddOnSku$$Parcelable.read(parcel, context);
    view$$1.description = parcel.readString();
    view$$1.footerImageUrl = parcel.readString();
    view$$1.title = parcel.readString();
    // Booleans travel as ints; only 1 reads back as true.
    view$$1.showSkuSelectors = parcel.readInt() == 1;
    view$$1.showAda = parcel.readInt() == 1;
    view$$1.detailsLabel = parcel.readString();
    view$$1.adaDescription = parcel.readString();
    view$$1.selectSkuLabel = parcel.readString();
    view$$1.selectedSkuItem = AddOnSelectSkuItemViewModel$$Parcelable.read(parcel, context);
    view$$1.adaSelected = parcel.readInt() == 1;
    // Filing the finished instance under the writer's identity lets later back-references in this
    // parcel resolve to this same object.
    context.put(identity, view$$1);
    return view$$1;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors or other special contents.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(viewModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel view,
      Parcel parcel, int flags, IdentityCollection context) {
    // getKey returns -1 for an object not yet written in this parcel; otherwise only its identity
    // is written and the reader returns the cached instance.
    int identity = context.getKey(view);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new identity, and it is written first because read consumes it before any
      // field.
      parcel.writeInt(context.put(view));
      // The field order from here on must match read field for field: adding, removing or
      // reordering a field here without the same change in read shifts every later value.
      parcel.writeString(view.summary);
      if (view.skuOptions == null) {
        // A null list is encoded as -1, which is distinct from 0 for an empty list.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(view.skuOptions.size());
        for (AddOnSelectSkuItemViewModel item$$4 : view.skuOptions) {
          AddOnSelectSkuItemViewModel$$Parcelable
              .write(item$$4, parcel, flags, context);
        }
      }
      AddOnSelectQuantityViewModel$$Parcelable
          .write(view.quantityViewModel, parcel, flags, context);
      parcel.writeString(view.footer);
      parcel.writeString(view.selectQuantityLabel);
      AddOnSku$$Parcelable.write(view.selectedSku, parcel, flags, context);
      parcel.writeString(view.description);
      parcel.writeString(view.footerImageUrl);
      parcel.writeString(view.title);
      parcel.writeInt(view.showSkuSelectors ? 1 : 0);
      parcel.writeInt(view.showAda ? 1 : 0);
      parcel.writeString(view.detailsLabel);
      parcel.writeString(view.adaDescription);
      parcel.writeString(view.selectSkuLabel);
      AddOnSelectSkuItemViewModel$$Parcelable
          .write(view.selectedSkuItem, parcel, flags, context);
      parcel.writeInt(view.adaSelected ? 1 : 0);
    }
  }

  @Override
  public com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantitySkuViewModel getParcel() {
    return viewModel$$0;
  }
}
