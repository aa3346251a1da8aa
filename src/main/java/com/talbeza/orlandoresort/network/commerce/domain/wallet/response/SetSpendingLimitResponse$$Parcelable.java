/*
 * Moves a SetSpendingLimitResponse through an Android Parcel, writing and reading its inherited
 * fields in one fixed order: identity id, the wallet folio result through its own wrapper, the
 * status code, then the HTTP status code reached through HttpStatusCodeAccessor. read must consume
 * exactly what write produced, so any field added to one side needs the same position on the
 * other. A shared IdentityCollection makes repeated instances in the graph come back as the same
 * object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.uprnetworking.response.HttpStatusCodeAccessor;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SetSpendingLimitResponse$$Parcelable implements Parcelable, ParcelWrapper<SetSpendingLimitResponse>
{
  private SetSpendingLimitResponse setSpendingLimitResponse;

  public SetSpendingLimitResponse$$Parcelable(SetSpendingLimitResponse response)
  {
    this.setSpendingLimitResponse = response;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.setSpendingLimitResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(SetSpendingLimitResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this response has not yet been written in this graph; otherwise only its id goes
    // out and the whole field block is skipped.
    int identity = identityMap.getKey(response);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(response));

      WalletFolioResult$$Parcelable.write(response.walletFolioResult, parcel, flags, identityMap);
      // Nullable Integers use a flag int: -1 for null, otherwise 1 followed by the value, so
      // statusCode 404 takes two ints and null takes one.
      if (response.statusCode == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(response.statusCode.intValue());
      }
      // The HTTP status is reached through the accessor rather than a field, and it uses the same
      // -1/1 flag encoding.
      if (HttpStatusCodeAccessor.getHttpStatusCode(response) == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(HttpStatusCodeAccessor.getHttpStatusCode(response).intValue());
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public SetSpendingLimitResponse getParcel()
  {
    return this.setSpendingLimitResponse;
  }

  public static final Parcelable.Creator<SetSpendingLimitResponse$$Parcelable> CREATOR = new Parcelable.Creator<SetSpendingLimitResponse$$Parcelable>()
  {
    public SetSpendingLimitResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      return new SetSpendingLimitResponse$$Parcelable(SetSpendingLimitResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public SetSpendingLimitResponse$$Parcelable[] newArray(int size)
    {
      return new SetSpendingLimitResponse$$Parcelable[size];
    }
  };

  public static SetSpendingLimitResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SetSpendingLimitResponse)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();

    SetSpendingLimitResponse response = new SetSpendingLimitResponse();

    // The placeholder reservation stays in place while the nested folio result is read, so a
    // reference back to this response inside it throws instead of returning a half-filled object.
    identityMap.put(reservation, response);
    WalletFolioResult walletFolioResult = WalletFolioResult$$Parcelable.read(parcel, identityMap);
    response.walletFolioResult = walletFolioResult;
    // The left readInt consumes the flag, and only a non-negative flag triggers the second readInt
    // for the value; Java's left-to-right evaluation keeps this order.
    Integer statusCode = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    response.statusCode = statusCode;
    Integer httpStatusCode = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    HttpStatusCodeAccessor.setHttpStatusCode(response, httpStatusCode);
    // The response is registered under its real id only after every field is set, so later
    // back-references get the finished response.
    identityMap.put(identity, response);
    return response;
  }
}
