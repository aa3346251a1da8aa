/*
 * Lets an OrderDetails travel inside an Android Parcel. writeToParcel and CREATOR hand off to the
 * companion's write and read, and each starts a fresh IdentityCollection. write emits an identity
 * key and then the four string fields, or only the key when the instance was already written into
 * the same collection. read consumes that layout in the same order and fills a new OrderDetails
 * field by field.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `OrderDetails$$Parcelable` : Parcelable, ParcelWrapper<OrderDetails> {
  private var orderDetails: OrderDetails?

  constructor(orderDetails: OrderDetails?) {
    this.orderDetails = orderDetails
  }

  /**
   * {@inheritDoc}
   */
  override fun describeContents(): Int {
    // Zero, because the parcel carries only an int and strings and no file descriptors.
    return 0
  }

  /**
   * Get the value wrapped by the ParcelWrapper
   *
   * @return the value wrapped by ParcelWrapper
   */
  override fun getParcel(): OrderDetails? {
    return orderDetails
  }

  /**
   * {@inheritDoc}
   */
  override fun writeToParcel(destination: Parcel, flags: Int) {
    write(orderDetails, destination, flags, org.parceler.IdentityCollection())
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`OrderDetails$$Parcelable`> =
        object : Parcelable.Creator<`OrderDetails$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `OrderDetails$$Parcelable` {
            return `OrderDetails$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
          }

          override fun newArray(size: Int): Array<`OrderDetails$$Parcelable`?> {
            return arrayOfNulls(size)
          }
        }

    @JvmStatic
    fun read(source: Parcel, identityMap: org.parceler.IdentityCollection): com.talbeza.orlandoresort.network.commerce.domain.wallet.response.OrderDetails? {
      var identity: Int

      identity = source.readInt()
      // A known key means this instance was already read from this parcel, so the same object is
      // returned rather than a copy. A key that is still only reserved belongs to an object that
      // is not finished yet, which means a reference cycle.
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return (identityMap.get(identity) as OrderDetails?)
      }
      val result: OrderDetails
      val reservation = identityMap.reserve()
      result = OrderDetails()
      identityMap.put(reservation, result)
      // The strings are read in exactly the order write emits them, which is not the constructor
      // order, so changing only one side mislabels the fields. Each value is set by its field
      // name, so renaming a property also needs these strings changed.
      InjectionUtil.setField(OrderDetails::class.java, result, "confirmationNumber", source.readString())
      InjectionUtil.setField(OrderDetails::class.java, result, "orderItemId", source.readString())
      InjectionUtil.setField(OrderDetails::class.java, result, "lastFourCardNumber", source.readString())
      InjectionUtil.setField(OrderDetails::class.java, result, "purchasedDatetime", source.readString())
      identityMap.put(identity, result)
      return result
    }

    @JvmStatic
    fun write(orderDetails: OrderDetails?, dest: Parcel, flags: Int, identityMap: org.parceler.IdentityCollection): Unit {
      // getKey returns -1 for an instance not yet in identityMap. For example, writing one
      // instance twice with one collection emits its key and four strings, and then the key alone.
      val identity = identityMap.getKey(orderDetails)
      if (identity != -1) {
        dest.writeInt(identity)
      } else {
        dest.writeInt(identityMap.put(orderDetails))
        dest.writeString(InjectionUtil.getField(String::class.java, OrderDetails::class.java, orderDetails, "confirmationNumber"))
        dest.writeString(InjectionUtil.getField(String::class.java, OrderDetails::class.java, orderDetails, "orderItemId"))
        dest.writeString(InjectionUtil.getField(String::class.java, OrderDetails::class.java, orderDetails, "lastFourCardNumber"))
        dest.writeString(InjectionUtil.getField(String::class.java, OrderDetails::class.java, orderDetails, "purchasedDatetime"))
      }
    }
  }

}
