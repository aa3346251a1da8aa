/*
 * Writes a MapDetailConfig to an Android Parcel and rebuilds it, so the config can travel in a
 * Bundle. write records the query string, the point of interest, the optional tile id and the
 * explore type, and read takes them back in exactly that order. An IdentityCollection shared
 * through one pass stores a repeated instance as its key alone.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapDetailConfig$$Parcelable
    implements Parcelable, ParcelWrapper<MapDetailConfig> {

  private MapDetailConfig mapDetailConfig$$0;

  public MapDetailConfig$$Parcelable(MapDetailConfig mapDetailConfig$$2) {
    mapDetailConfig$$0 = mapDetailConfig$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(mapDetailConfig$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(MapDetailConfig mapDetailConfig$$1, Parcel parcel$$3, int flags, IdentityCollection parcelContext$$1) {
    // -1 means this instance has not been written in this pass.
    int identity$$2 = parcelContext$$1.getKey(mapDetailConfig$$1);
    if (identity$$2 != -1) {
      parcel$$3.writeInt(identity$$2);
    } else {
      parcel$$3.writeInt(parcelContext$$1.put(mapDetailConfig$$1));
      parcel$$3.writeString(mapDetailConfig$$1.simpleSQLiteQuery);
      // PointOfInterest2 is written with its own Parcelable code and read back with this class's
      // class loader.
      parcel$$3.writeParcelable(mapDetailConfig$$1.pointOfInterestEntity, flags);
      // A null tile id is written as the int -1 alone. A value writes 1 and then the long; for
      // example, 42 writes 1, then 42.
      if (mapDetailConfig$$1.mapTileId == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeLong(mapDetailConfig$$1.mapTileId);
      }
      parcel$$3.writeInt(mapDetailConfig$$1.exploreType);
    }
  }

  @Override
  public MapDetailConfig getParcel() {
    return mapDetailConfig$$0;
  }

  public static final Parcelable.Creator<MapDetailConfig$$Parcelable> CREATOR = new Parcelable.Creator<MapDetailConfig$$Parcelable>() {
    @Override
    public MapDetailConfig$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new MapDetailConfig$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public MapDetailConfig$$Parcelable[] newArray(int size) {
      return new MapDetailConfig$$Parcelable[size];
    }
  };

  public static MapDetailConfig read(Parcel parcel$$0, IdentityCollection parcelContext$$0) {
    int identity$$0 = parcel$$0.readInt();
    if (parcelContext$$0.containsKey(identity$$0)) {
      if (parcelContext$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MapDetailConfig) parcelContext$$0.get(identity$$0);
    }
    MapDetailConfig mapDetailConfig$$0;
    // Reserving a key and storing the empty instance first lets a nested reference to it resolve.
    // A reserved key seen earlier triggers the loop error.
    int identity$$1 = parcelContext$$0.reserve();
    mapDetailConfig$$0 = new MapDetailConfig();
    parcelContext$$0.put(identity$$1, mapDetailConfig$$0);
    mapDetailConfig$$0.simpleSQLiteQuery = parcel$$0.readString();
    mapDetailConfig$$0.pointOfInterestEntity = (PointOfInterest2) parcel$$0.readParcelable(MapDetailConfig$$Parcelable.class.getClassLoader());
    // A negative flag means null, and no long is read. Reading the long anyway would shift
    // exploreType onto the wrong bytes.
    mapDetailConfig$$0.mapTileId = parcel$$0.readInt() < 0 ? null : parcel$$0.readLong();
    mapDetailConfig$$0.exploreType = parcel$$0.readInt();
    parcelContext$$0.put(identity$$0, mapDetailConfig$$0);
    return mapDetailConfig$$0;
  }
}
