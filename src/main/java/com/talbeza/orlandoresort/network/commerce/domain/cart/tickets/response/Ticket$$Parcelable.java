/*
 * Converts a Ticket to and from an Android Parcel, and wraps it so that it can be passed as a
 * Parcelable. The static write and read methods must handle the fields in the same order:
 * unitPrice, item, product, totalPriceSavings, quantity, totalPrice, then orderItems. Nested Item,
 * Product and OrderItem values go through their own wrappers, and those wrappers share one
 * IdentityCollection. Because of that shared map, an object reached twice is written in full once
 * and then only as its identity number.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem$$Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class Ticket$$Parcelable
    implements Parcelable, ParcelWrapper<Ticket>
{

  private Ticket ticket;
  /**
   * Each top-level read starts a fresh IdentityCollection, so identities are resolved only within
   * one parcel.
   */
  public static final Creator<Ticket$$Parcelable> CREATOR = new Creator<Ticket$$Parcelable>() {


    public Ticket$$Parcelable createFromParcel(Parcel parcel) {
      return new Ticket$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    public Ticket$$Parcelable[] newArray(int size) {
      return new Ticket$$Parcelable[size] ;
    }

  };

  public Ticket$$Parcelable(Ticket ticket) {
    this.ticket = ticket;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(ticket, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(Ticket ticket, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // A Ticket already in the map yields its key and is written as that number alone; -1 means it
    // has not been seen, so it is registered and its fields follow.
    int identity = identityMap .getKey(ticket);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(ticket);
      parcel .writeInt(identity);
      parcel .writeSerializable(ticket .unitPrice);
      Item$$Parcelable.write(ticket .item, parcel, flags, identityMap);
      Product$$Parcelable.write(ticket .product, parcel, flags, identityMap);
      parcel .writeSerializable(ticket .totalPriceSavings);
      // Quantity is written as a marker plus a value; for example, 3 writes 1 then 3, while null
      // writes only -1.
      if (ticket .quantity == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(ticket .quantity);
      }
      parcel .writeSerializable(ticket .totalPrice);
      List<OrderItem> orderItems = ticket .orderItems;
      // A null list writes -1 and an empty list writes 0, so read can tell them apart and restore
      // null rather than an empty list.
      if (orderItems == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(orderItems.size());
        for (OrderItem orderItem : ticket .orderItems) {
          OrderItem$$Parcelable.write(orderItem, parcel, flags, identityMap);
        }
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public Ticket getParcel() {
    return ticket;
  }

  public static Ticket read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A known identity means the writer emitted only a reference, so no fields follow it in the
    // parcel.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Ticket) identityMap .get(identity));
    }
    // Reserve an identity before the fields are read, then store the finished instance under it
    int reservation = identityMap .reserve();
    Ticket ticket = new Ticket();
    identityMap .put(reservation, ticket);
    ticket .unitPrice = ((BigDecimal) parcel .readSerializable());
    ticket .item = Item$$Parcelable.read(parcel, identityMap);
    ticket .product = Product$$Parcelable.read(parcel, identityMap);
    ticket .totalPriceSavings = ((BigDecimal) parcel .readSerializable());
    int quantityFlag = parcel .readInt();
    // Mirrors the marker from write: a negative flag means null and no value follows.
    ticket .quantity = (quantityFlag < 0)?null:Integer.valueOf(parcel .readInt());
    ticket .totalPrice = ((BigDecimal) parcel .readSerializable());
    int size = parcel .readInt();
    ArrayList<OrderItem> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<OrderItem>(size);
      for (int i = 0; (i <size); i += 1) {
        list .add(OrderItem$$Parcelable.read(parcel, identityMap));
      }
    }
    ticket .orderItems = list;
    // Maps the writer's identity to this instance, so that later references in the same parcel
    // return it at the check above.
    identityMap .put(identity, ticket);
    return ticket;
  }

}
