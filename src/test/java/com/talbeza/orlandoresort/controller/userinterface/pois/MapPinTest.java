package com.talbeza.orlandoresort.controller.userinterface.pois;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3;
import com.solranex.coredatalayer.model.pointofinterest.Restroom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map pin of a point of interest follows the sub-types its feed entry names: the bits the
 * park data layer stores for a ride, show, restaurant or restroom pick the pin of the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPinTest {

    private final Gson gson = new Gson();

    @Test
    public void feedSubTypesPickTheirPins() {
        long ride = gson.fromJson("{\"Id\":1,\"RideTypes\":[\"WaterThrill\",\"KidFriendly\"]}", PoiAttributeState.class).getSubTypeFlags();
        assertEquals(R.drawable.ic_map_pin_water_thrill, PoiBadgeHelper.getPoiMapPinResId(1, PointOfInterest.PoiType.RIDE.getId(), ride));

        long show = gson.fromJson("{\"Id\":2,\"ShowTypes\":[\"Comedy\"]}", PointOfInterest3.class).getSubTypeFlags();
        assertEquals(R.drawable.ic_map_pin_show_comedy, PoiBadgeHelper.getPoiMapPinResId(5, PointOfInterest.PoiType.SHOW.getId(), show));

        long dining = gson.fromJson("{\"Id\":3,\"DiningTypes\":[\"QuickService\"]}", DiningDetails.class).getSubTypeFlags();
        assertEquals(R.drawable.ic_map_pin_dining_quick, PoiBadgeHelper.getPoiMapPinResId(6, PointOfInterest.PoiType.DINING.getId(), dining));

        long restroom = gson.fromJson("{\"Id\":4,\"IsFamilyFriendly\":true}", Restroom.class).getSubTypeFlags();
        assertEquals(R.drawable.ic_map_pin_amenity_restroom_family, PoiBadgeHelper.getPoiMapPinResId(8, PointOfInterest.PoiType.RESTROOM.getId(), restroom));
    }

    @Test
    public void entriesWithoutSubTypesGetTheirTypesPin() {
        long show = gson.fromJson("{\"Id\":2}", PointOfInterest3.class).getSubTypeFlags();
        assertEquals(R.drawable.ic_map_pin_show, PoiBadgeHelper.getPoiMapPinResId(5, PointOfInterest.PoiType.SHOW.getId(), show));
        assertEquals(R.drawable.ic_map_pin_hotel, PoiBadgeHelper.getPoiMapPinResId(3, PointOfInterest.PoiType.HOTEL.getId(), 0L));
    }

    @Test
    public void rideServicesAndAccessibilityAreOptionsNotSubTypes() {
        PoiAttributeState ride = gson.fromJson("{\"Id\":1,\"RideTypes\":[\"Thrill\"],\"ExpressPassAccepted\":true,"
                + "\"AccessibilityOptions\":[\"StandardWheelchair\"]}", PoiAttributeState.class);

        assertEquals(PoiAttributeState.RideAttribute.THRILL.getValue(), ride.getSubTypeFlags());
        assertEquals(PoiAttributeState.RideAttribute.EXPRESS_PASS_ACCEPTED.getValue() | PointOfInterest.PoiFlag.STANDARD_WHEELCHAIR.getValue(),
                ride.getOptionFlags());
    }
}
