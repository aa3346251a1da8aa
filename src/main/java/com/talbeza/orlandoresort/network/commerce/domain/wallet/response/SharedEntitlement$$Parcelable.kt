/*
 * Carries a SharedEntitlement across an Android Parcel through the companion's paired write and
 * read, and each top-level call uses its own new IdentityCollection. The parcel layout is one
 * identity int followed by effectiveThroughDate, effectiveFromDate and id, or only the int for an
 * instance the collection has already seen. read trusts that exact order and writes each value
 * into a default-constructed object by field name.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SharedEntitlement$$Parcelable` : Parcelable, ParcelWrapper<SharedEntitlement> {
  private var sharedEntitlement: SharedEntitlement?

  constructor(sharedEntitlement: SharedEntitlement?) {
    this.sharedEntitlement = sharedEntitlement
  }

  /**
   * {@inheritDoc}
   */
  override fun describeContents(): Int {
    // No file descriptors are written, so there are no special contents to report.
    return 0
  }

  /**
   * Get the value wrapped by the ParcelWrapper
   *
   * @return the value wrapped by ParcelWrapper
   */
  override fun getParcel(): SharedEntitlement? {
    return sharedEntitlement
  }

  /**
   * {@inheritDoc}
   */
  override fun writeToParcel(destination: Parcel, flags: Int) {
    write(sharedEntitlement, destination, flags, org.parceler.IdentityCollection())
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`SharedEntitlement$$Parcelable`> =
        object : Parcelable.Creator<`SharedEntitlement$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `SharedEntitlement$$Parcelable` {
            return `SharedEntitlement$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
          }

          override fun newArray(size: Int): Array<`SharedEntitlement$$Parcelable`?> {
            return arrayOfNulls(size)
          }
        }

    @JvmStatic
    fun read(source: Parcel, identityMap: org.parceler.IdentityCollection): com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SharedEntitlement? {
      var identity: Int

      identity = source.readInt()
      // An identity seen earlier in this read resolves to the object already built, so shared
      // references stay shared. If that identity is only reserved, its object is still under
      // construction, and deserialization stops.
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return (identityMap.get(identity) as SharedEntitlement?)
      }
      val result: SharedEntitlement
      val reservation = identityMap.reserve()
      result = SharedEntitlement()
      identityMap.put(reservation, result)
      // The read order must match write exactly: through date, from date, then id. Swapping a line
      // here alone would put a date into id. The field names are literal strings, so renaming a
      // property breaks them.
      InjectionUtil.setField(SharedEntitlement::class.java, result, "effectiveThroughDate", source.readString())
      InjectionUtil.setField(SharedEntitlement::class.java, result, "effectiveFromDate", source.readString())
      InjectionUtil.setField(SharedEntitlement::class.java, result, "id", source.readString())
      identityMap.put(identity, result)
      return result
    }

    @JvmStatic
    fun write(sharedEntitlement: SharedEntitlement?, dest: Parcel, flags: Int, identityMap: org.parceler.IdentityCollection): Unit {
      // -1 marks a first encounter, which assigns a new key and writes all three fields. A repeat
      // of the same instance within one collection writes just its key.
      val identity = identityMap.getKey(sharedEntitlement)
      if (identity != -1) {
        dest.writeInt(identity)
      } else {
        dest.writeInt(identityMap.put(sharedEntitlement))
        dest.writeString(InjectionUtil.getField(String::class.java, SharedEntitlement::class.java, sharedEntitlement, "effectiveThroughDate"))
        dest.writeString(InjectionUtil.getField(String::class.java, SharedEntitlement::class.java, sharedEntitlement, "effectiveFromDate"))
        dest.writeString(InjectionUtil.getField(String::class.java, SharedEntitlement::class.java, sharedEntitlement, "id"))
      }
    }
  }

}
