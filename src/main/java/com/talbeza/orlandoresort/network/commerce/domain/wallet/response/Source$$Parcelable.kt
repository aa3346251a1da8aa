package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one Source so it can be passed through an Android Parcel.
 */
class `Source$$Parcelable` : Parcelable, ParcelWrapper<Source> {
  private var source: Source?

  constructor(source: Source?) {
    this.source = source
  }

  /**
   * {@inheritDoc}
   */
  override fun describeContents(): Int {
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
    write(source, destination, flags, org.parceler.a())
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<`Source$$Parcelable`> =
        object : Parcelable.Creator<`Source$$Parcelable`> {
          override fun createFromParcel(parcel: Parcel): `Source$$Parcelable` {
            return `Source$$Parcelable`(read(parcel, org.parceler.a()))
          }

          override fun newArray(size: Int): Array<`Source$$Parcelable`?> {
            return arrayOfNulls(size)
          }
        }

    @JvmStatic
    fun read(source: Parcel, identityMap: org.parceler.a): com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Source? {
      var identity: Int

      identity = source.readInt()
      if (identityMap.a(identity)) {
        if (identityMap.d(identity)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        return (identityMap.b(identity) as Source?)
      }
      val result: Source
      val reservation = identityMap.g()
      // Needs the no-argument constructor, which exists only because every Source field has a
      // default.
      result = Source()
      identityMap.f(reservation, result)
      // Order must match write exactly: system, order id, object id. Fields are set by property
      // name, so a rename fails only at run time.
      InjectionUtil.setField(Source::class.java, result, "sourceSystem", source.readString())
      InjectionUtil.setField(Source::class.java, result, "sourceSystemOrderId", source.readString())
      InjectionUtil.setField(Source::class.java, result, "sourceSystemObjectId", source.readString())
      identityMap.f(identity, result)
      return result
    }

    @JvmStatic
    fun write(source: Source?, dest: Parcel, flags: Int, identityMap: org.parceler.a): Unit {
      val identity = identityMap.c(source)
      // Any value other than -1 writes just this int and none of the three strings.
      if (identity != -1) {
        dest.writeInt(identity)
      } else {
        dest.writeInt(identityMap.e(source))
        // Order id precedes object id here, unlike declaration order. A null string round-trips as
        // null.
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystem"))
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystemOrderId"))
        dest.writeString(InjectionUtil.getField(String::class.java, Source::class.java, source, "sourceSystemObjectId"))
      }
    }
  }

}
