/*
 * Holds one cabana tier's name, maximum capacity, part numbers and availability as strings and a
 * list. The fields are package-private so the Parcelable wrapper in this package can read and
 * write them directly, and it needs the no-argument constructor to create an empty instance before
 * filling it.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CabanaTier {

    String name;
    String maxCapacity;
    List<String> partNumber;
    String availability;

    public CabanaTier() {

    }

    public CabanaTier(List<String> partNumber) {
        this.partNumber = partNumber;
    }

    public String getAvailability() {
        return availability;
    }

    public String getMaxCapacity() {
        return maxCapacity;
    }

    public String getName() {
        return name;
    }

    public List<String> getPartNumber() {
        return partNumber;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setMaxCapacity(String maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartNumber(List<String> partNumber) {
        this.partNumber = partNumber;
    }
}
