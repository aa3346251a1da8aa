/*
 * Holds the parsed body of a points-of-interest response. Gson fills each private field by
 * reflection from the JSON key named in its SerializedName annotation, and callers read the lists
 * back through the getters. The class declares no constructor or setters, so each getter exposes
 * exactly what the parser stored. Some categories keep a specific element type such as Hotel or
 * Shop, while many others share the general PointOfInterest type, or PointOfInterest3 for shows. A
 * key missing from the JSON leaves its field null, so callers must check each list for null as
 * well as for emptiness.
 */
package com.solranex.coredatalayer.network.response;

import com.solranex.coredatalayer.model.pointofinterest.DiningDetails;
import com.solranex.coredatalayer.model.pointofinterest.EntertainmentDetails;
import com.solranex.coredatalayer.model.pointofinterest.Event;
import com.solranex.coredatalayer.model.pointofinterest.Hotel;
import com.solranex.coredatalayer.model.pointofinterest.Parade;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.pointofinterest.PoiGameHub;
import com.solranex.coredatalayer.model.pointofinterest.PoiGateway;
import com.solranex.coredatalayer.model.pointofinterest.PoiLockers;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3;
import com.solranex.coredatalayer.model.pointofinterest.Rental;
import com.solranex.coredatalayer.model.pointofinterest.Restroom;
import com.solranex.coredatalayer.model.pointofinterest.Shop;

import java.util.List;

public final class PointOfInterestResponse {
    /**
     * Each annotation ties its field to one exact, case-sensitive JSON key, so renaming the Java
     * field is harmless but changing the string breaks the mapping for that category.
     */
    @com.google.gson.annotations.SerializedName("DiningLocations")
    private List<DiningDetails> diningLocations;

    @com.google.gson.annotations.SerializedName("Events")
    private List<Event> events;

    @com.google.gson.annotations.SerializedName("Games")
    private List<PoiGameHub> games;

    @com.google.gson.annotations.SerializedName("Gateways")
    private List<PoiGateway> gateways;

    @com.google.gson.annotations.SerializedName("Hotels")
    private List<Hotel> hotels;

    @com.google.gson.annotations.SerializedName("Lockers")
    private List<PoiLockers> lockers;

    @com.google.gson.annotations.SerializedName("Shops")
    private List<Shop> shops;

    /**
     * Shows use a wildcard bounded by PointOfInterest3 rather than PointOfInterest, so Gson builds
     * each show element from PointOfInterest3's fields.
     */
    @com.google.gson.annotations.SerializedName("Shows")
    private List<? extends PointOfInterest3> shows;

    /**
     * Like lands, atms and the other wildcard fields below, this list is bounded by
     * PointOfInterest, so Gson deserializes every element as a plain PointOfInterest with no
     * category-specific fields.
     */
    @com.google.gson.annotations.SerializedName("ChargingStations")
    private List<? extends PointOfInterest> chargingStations;

    @com.google.gson.annotations.SerializedName("NightlifeLocations")
    private List<EntertainmentDetails> nightlifeLocations;

    @com.google.gson.annotations.SerializedName("Lands")
    private List<? extends PointOfInterest> lands;

    @com.google.gson.annotations.SerializedName("Parades")
    private List<Parade> parades;

    /**
     * Rides are parsed as PoiAttributeState elements, so a ride carries only the fields that type
     * declares.
     */
    @com.google.gson.annotations.SerializedName("Rides")
    private List<PoiAttributeState> rides;

    @com.google.gson.annotations.SerializedName("Rentals")
    private List<Rental> rentals;

    @com.google.gson.annotations.SerializedName("Restrooms")
    private List<Restroom> restrooms;

    @com.google.gson.annotations.SerializedName("Atms")
    private List<? extends PointOfInterest> atms;

    @com.google.gson.annotations.SerializedName("FamilyServices")
    private List<? extends PointOfInterest> familyServices;

    @com.google.gson.annotations.SerializedName("FirstAidStations")
    private List<? extends PointOfInterest> firstAidStations;

    @com.google.gson.annotations.SerializedName("GeneralLocations")
    private List<? extends PointOfInterest> generalLocations;

    @com.google.gson.annotations.SerializedName("GuestServices")
    private List<? extends PointOfInterest> guestServices;

    @com.google.gson.annotations.SerializedName("LostAndFoundStations")
    private List<? extends PointOfInterest> lostAndFoundStations;

    @com.google.gson.annotations.SerializedName("PackagePickups")
    private List<? extends PointOfInterest> packagePickups;

    @com.google.gson.annotations.SerializedName("ParkingAreas")
    private List<? extends PointOfInterest> parkingAreas;

    @com.google.gson.annotations.SerializedName("ServiceAnimalRestAreas")
    private List<? extends PointOfInterest> serviceAnimalRestAreas;

    @com.google.gson.annotations.SerializedName("SmokingAreas")
    private List<? extends PointOfInterest> smokingAreas;

    public final List<PointOfInterest> getAtms() {
        // The cast is unchecked and erased at runtime: it returns the same list object Gson
        // stored, with nothing converted, and a null field comes back as null. The other wildcard
        // getters follow the same pattern.
        return (List<PointOfInterest>) atms;
    }

    public final List<PointOfInterest> getChargingStations() {
        return (List<PointOfInterest>) chargingStations;
    }

    /**
     * Typed getters return the field itself without copying, so a caller that modifies the list
     * modifies this response's state.
     */
    public final List<DiningDetails> getDiningLocations() {
        return diningLocations;
    }

    public final List<EntertainmentDetails> getNightlifeLocations() {
        return nightlifeLocations;
    }

    public final List<Event> getEvents() {
        return events;
    }

    public final List<PointOfInterest> getFamilyServices() {
        return (List<PointOfInterest>) familyServices;
    }

    public final List<PointOfInterest> getFirstAidStations() {
        return (List<PointOfInterest>) firstAidStations;
    }

    public final List<PoiGameHub> getGames() {
        return games;
    }

    public final List<PoiGateway> getGateways() {
        return gateways;
    }

    public final List<PointOfInterest> getGeneralLocations() {
        return (List<PointOfInterest>) generalLocations;
    }

    public final List<PointOfInterest> getGuestServices() {
        return (List<PointOfInterest>) guestServices;
    }

    public final List<Hotel> getHotels() {
        return hotels;
    }

    public final List<PointOfInterest> getLands() {
        return (List<PointOfInterest>) lands;
    }

    public final List<PoiLockers> getLockers() {
        return lockers;
    }

    public final List<PointOfInterest> getLostAndFoundStations() {
        return (List<PointOfInterest>) lostAndFoundStations;
    }

    public final List<PointOfInterest> getPackagePickups() {
        return (List<PointOfInterest>) packagePickups;
    }

    public final List<Parade> getParades() {
        return parades;
    }

    public final List<PointOfInterest> getParkingAreas() {
        return (List<PointOfInterest>) parkingAreas;
    }

    public final List<Rental> getRentals() {
        return rentals;
    }

    public final List<Restroom> getRestrooms() {
        return restrooms;
    }

    public final List<PoiAttributeState> getRides() {
        return rides;
    }

    public final List<PointOfInterest> getServiceAnimalRestAreas() {
        return (List<PointOfInterest>) serviceAnimalRestAreas;
    }

    public final List<Shop> getShops() {
        return shops;
    }

    /**
     * The cast target matches the PointOfInterest3 bound of the shows field rather than
     * PointOfInterest.
     */
    public final List<PointOfInterest3> getShows() {
        return (List<PointOfInterest3>) shows;
    }

    public final List<PointOfInterest> getSmokingAreas() {
        return (List<PointOfInterest>) smokingAreas;
    }
}
