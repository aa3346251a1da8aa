/*
 * Writes a GetAuthNResult into an Android Parcel and rebuilds it on the other side, using an
 * IdentityCollection so that an instance seen before is written and read as just its integer key.
 * write and read must keep the same field order: the identity key first, then personalizationID,
 * WCToken, userId and WCTrustedToken as strings. The instance wrapper holds one result so Android
 * can parcel it, and CREATOR drives read when a parcel is unpacked.
 */
package com.talbeza.orlandoresort.network.commerce.domain.authn.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class GetAuthNResult$$Parcelable implements Parcelable, ParcelWrapper<com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult> {

  private com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult getAuthNResult$$0;

  public GetAuthNResult$$Parcelable(com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult getAuthNResult) {
    getAuthNResult$$0 = getAuthNResult;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map for each top-level write means sharing is only tracked within this one
    // object graph.
    write(getAuthNResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult getAuthNResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(getAuthNResult);
    // This instance was already written earlier in the graph, so only its key goes out, and read
    // returns the stored instance for that key.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(getAuthNResult);
      parcel.writeInt(identity);
      parcel.writeString(getAuthNResult.personalizationID);
      parcel.writeString(getAuthNResult.WCToken);
      parcel.writeString(getAuthNResult.userId);
      parcel.writeString(getAuthNResult.WCTrustedToken);
    }
  }

  @Override
  public com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult getParcel() {
    return getAuthNResult$$0;
  }

  public static final android.os.Parcelable.Creator<GetAuthNResult$$Parcelable> CREATOR = new Creator<GetAuthNResult$$Parcelable>() {
    @Override
    public GetAuthNResult$$Parcelable createFromParcel(Parcel parcel) {
      return new GetAuthNResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetAuthNResult$$Parcelable[] newArray(int size) {
      return new GetAuthNResult$$Parcelable[size];
    }
  };

  public static com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key that is still reserved means this instance is being built further up the call
    // stack.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
      throw new ParcelerRuntimeException(
          "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult) identityMap.get(identity);
    }
    // Reserve a slot so that references back to this instance resolve while its fields are read
    int reservation = identityMap.reserve();
    com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult getAuthNResult = new com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult();
    identityMap.put(reservation, getAuthNResult);
    getAuthNResult.personalizationID = parcel.readString();
    getAuthNResult.WCToken = parcel.readString();
    getAuthNResult.userId = parcel.readString();
    getAuthNResult.WCTrustedToken = parcel.readString();
    // Store the finished object under the key taken from the parcel, so later back-references to
    // that key resolve to this same instance.
    identityMap.put(identity, getAuthNResult);
    return getAuthNResult;
  }
}
