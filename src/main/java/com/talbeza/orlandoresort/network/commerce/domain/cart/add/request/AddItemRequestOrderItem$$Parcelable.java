/*
 * Writes an AddItemRequestOrderItem into an Android Parcel and reads it back, sharing one
 * IdentityCollection with the attribute wrapper so that repeated instances travel as integer keys.
 * The layout is the identity key, then the attribute count (-1 for a null list) followed by each
 * attribute, then quantity, productId and partNumber; read consumes exactly that order. Because
 * the attributes field is final, read must rebuild the list before it can construct the item
 * through its package-private list constructor, and only then fills the remaining fields.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class AddItemRequestOrderItem$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem> {

  private com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem addItemRequestOrderItem$$0;

  public AddItemRequestOrderItem$$Parcelable(com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem addItemRequestOrderItem) {
    addItemRequestOrderItem$$0 = addItemRequestOrderItem;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new identity map, so sharing is only recognised inside this
    // item's own graph.
    write(addItemRequestOrderItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem addItemRequestOrderItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(addItemRequestOrderItem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(addItemRequestOrderItem);
      parcel.writeInt(identity);
      // -1 marks a null list, which keeps it apart from an empty list; an empty list writes 0 and
      // no elements.
      if (addItemRequestOrderItem.attributes == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(addItemRequestOrderItem.attributes.size());
        for (int i = 0; i < addItemRequestOrderItem.attributes.size(); i++) {
          // Passing the same identityMap lets an attribute already written elsewhere in the graph
          // go out as its key alone.
          com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute$$Parcelable.write(addItemRequestOrderItem.attributes.get(i), parcel, flags, identityMap);
        }
      }
      parcel.writeInt(addItemRequestOrderItem.quantity);
      parcel.writeString(addItemRequestOrderItem.productId);
      parcel.writeString(addItemRequestOrderItem.partNumber);
    }
  }

  @Override
  public com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem getParcel() {
    return addItemRequestOrderItem$$0;
  }

  public static final android.os.Parcelable.Creator<AddItemRequestOrderItem$$Parcelable> CREATOR = new Creator<AddItemRequestOrderItem$$Parcelable>() {
    @Override
    public AddItemRequestOrderItem$$Parcelable createFromParcel(Parcel parcel) {
      return new AddItemRequestOrderItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddItemRequestOrderItem$$Parcelable[] newArray(int size) {
      return new AddItemRequestOrderItem$$Parcelable[size];
    }
  };

  public static com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A seen key returns the stored instance, but if that key is only reserved, the item is still
    // being built higher up and cannot be handed out.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
      throw new ParcelerRuntimeException(
          "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem) identityMap.get(identity);
    }
    java.util.List<ItemRequestCommerceAttribute> list;
    // Reserve a slot so that references back to this instance resolve while its fields are read
    int reservation = identityMap.reserve();
    int count = parcel.readInt();
    // Mirrors write: a count of -1 gives a null list, while a count of 2, for example, reads two
    // attributes and builds a list of size 2.
    if (count<0) {
      list = null;
    } else {
      list = new java.util.ArrayList<ItemRequestCommerceAttribute>(count);
      for (int i = 0; i < count; i++) {
        list.add(com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute$$Parcelable.read(parcel, identityMap));
      }
    }
    com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem addItemRequestOrderItem = new com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem(
        list);
    // The reserved slot now holds the real item; before this point, any attribute that referred
    // back to it would have hit the reserved check and failed.
    identityMap.put(reservation, addItemRequestOrderItem);
    addItemRequestOrderItem.quantity = parcel.readInt();
    addItemRequestOrderItem.productId = parcel.readString();
    addItemRequestOrderItem.partNumber = parcel.readString();
    identityMap.put(identity, addItemRequestOrderItem);
    return addItemRequestOrderItem;
  }
}
