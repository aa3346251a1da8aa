/*
 * Holds one location reading of latitude, longitude and accuracy, serializable and mapped to
 * same-named JSON keys for Gson; the copy constructor duplicates another fix. Equality and hashing
 * compare all three values exactly.
 */
package core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationFix implements Serializable
{

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("accuracy")
    private float accuracy;

    public LocationFix(double latitude, double longitude, float accuracy)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public LocationFix(LocationFix locationFix) {
        this.latitude = locationFix.latitude;
        this.longitude = locationFix.longitude;
        this.accuracy = locationFix.accuracy;
    }

    public float getAccuracy()
    {
        return accuracy;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationFix that = (LocationFix) o;

        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit patterns that hashCode hashes.
        if (Double.compare(that.getLatitude(), getLatitude()) != 0) return false;
        if (Double.compare(that.getLongitude(), getLongitude()) != 0) return false;
        return Double.compare(that.getAccuracy(), getAccuracy()) == 0;
    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        temp = Double.doubleToLongBits(getLatitude());
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getLongitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The float accuracy is widened to double here, just as equals widens it before comparing.
        temp = Double.doubleToLongBits(getAccuracy());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
