/*
 * Puts a Source into an Android Parcel and takes it back out. write writes an identity int and
 * then sourceSystem, sourceSystemOrderId and sourceSystemObjectId, or only the int if the
 * collection already holds that instance. read reverses this in the same order, reusing instances
 * already read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Source$$Parcelable` : Parcelable, ParcelWrapper<Source> {
  private var source: Source?

  constructor(source: Source?) {
    this.source = source
  }

  /**
   * {@inheritDoc}
   */
  override fun describeContents(): Int {
    // Returns zero, as the parcel holds only an int and strings.
    return 0
  }

  /**
   * Get the value wrapped by the ParcelWrapper
   *
   * @return the value wrapped by ParcelWrapper
   */
  override fun getParcel(): Source? {
    return source
  }

  /**
   * {@inheritDoc}
   */
  override fun writeToParcel(destination: Parcel, flags: Int) {
    write(source, destination, flags, org.parceler.IdentityCollection())
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`Source$$Parcelable`> =
        object : Parcelable.Creator<`Source$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `Source$$Parcelable` {
            return `Source$$Parcelable`(read(parcel, org.parceler.IdentityCollection()))
          }

          override fun newArray(size: Int): Array<`Source$$Parcelable`?> {
            return arrayOfNulls(size)
          }
        }

    @JvmStatic
    fun read(source: Parcel, identityMap: org.parceler.IdentityCollection): com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Source? {
      var identity: Int

      identity = source.readInt()
      // A repeated identity returns the Source already read, so shared references stay shared. A
      // still-reserved identity means a cycle, which ends the read.
      if (identityMap.containsKey(identity)) {
        if (identityMap.isReserved(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return (identityMap.get(identity) as Source?)
      }
      val result: Source
      val reservation = identityMap.reserve()
      result = Source()
      identityMap.put(reservation, result)
      // The order is system, order id, then object id, matching write but not the constructor.
      // Both sides must change together, and the literal field names must follow any property
      // rename.
      InjectionUtil.setField(Source::class.java, result, "sourceSystem", source.readString())
      InjectionUtil.setField(Source::class.java, result, "sourceSystemOrderId", source.readString())
      InjectionUtil.setField(Source::class.java, result, "sourceSystemObjectId", source.readString())
      identityMap.put(identity, result)
      return result
    }

    @JvmStatic
    fun write(source: Source?, dest: Parcel, flags: Int, identityMap: org.parceler.IdentityCollection): Unit {
      // An instance unseen by this collection gets a new key and its three fields. A repeated
      // instance writes only the key.
      val identity = identityMap.getKey(source)
      if (identity != -1) {
        dest.writeInt(identity)
      } else {
        dest.writeInt(identityMap.put(source))
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystem"))
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystemOrderId"))
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystemObjectId"))
      }
    }
  }

}
