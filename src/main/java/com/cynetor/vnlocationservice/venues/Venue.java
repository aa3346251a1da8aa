/*
 * Models a venue read from a JSON object, with nested value types for its GPS centre, map polygons
 * and points, and a list type for many venues. The constructor's load fills scalar settings, GPS,
 * polygon, IP and determiner data. applyVenueData later merges product services and personas into
 * the same object, and the chosen persona is saved in Settings under a key built from the venue
 * uuid so it can be restored on the next applyPersonas. isInVenueZone combines a GPS distance test
 * with an IP match and reports which one succeeded to Venues. Venue.List builds venues either
 * directly or through a configured class name by reflection, and finds them by uuid or by
 * position.
 */
package com.cynetor.vnlocationservice.venues;

import android.location.Location;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vnlocationservice.CoreLocationManager;
import com.cynetor.vnlocationservice.IPAddresses;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Venue extends BaseEntity {
    private String uuid;
    /**
     * Set from "default_venue" by load, and false when that key is missing; it is public and can
     * be written directly.
     */
    public boolean isDefault = false;
    private String name;
    private String venueName;
    private String imageUrl;
    private String address;
    private String privacyPolicy;
    private String termsOfService;
    private String venueRules;
    private String orderAheadStandUuid;
    private String intermissionStandUuid;
    private GPS gpsLocation;
    /**
     * Null when the JSON has no "meridian_maps" array; it may hold null entries for array items
     * that are not objects.
     */
    private java.util.List<PolygonLocation> meridianMapsLocation;
    /**
     * Holds determiner names such as "gps"; load ensures at least one entry, and isInVenueZone
     * only looks for "gps".
     */
    private java.util.List<String> locationDeterminers;
    private boolean canOrderFoodConcessions = false;
    private boolean canOrderFoodDelivery = false;
    private boolean canOrderAhead;
    private boolean canOrderIntermission = false;
    private boolean allowCartPromoCode = false;
    private boolean fmHasMenuImages;
    private boolean fmHasMenuDetailImages;
    private boolean standUsesSeatLocation;
    private java.util.List<String> ipAddresses;
    private Persona defaultPersona;
    /**
     * Set by setSelectedPersona or restored from Settings in applyPersonas; when set, it overrides
     * the venue-level productServices in hasProductService.
     */
    private Persona selectedPersona;
    /**
     * Set through setCode from "code", which falls back to -100 when absent.
     */
    protected int code;

    /**
     * applyPersonas appends to this list and never clears it, so calling applyVenueData twice with
     * personas adds a second set.
     */
    private java.util.List<Persona> personas = new ArrayList<>();
    /**
     * Maps each product name to its service names for the whole venue, merged across
     * applyProductServices calls; it is consulted only while no persona is selected.
     */
    private Map<String, java.util.List<String>> productServices = new HashMap<>();

    /**
     * Venue centre and radius; isInVenueZone(double, double) compares the threshold against a
     * distance in metres.
     */
    public static class GPS implements Serializable {
        private double lat;
        private double lng;
        private double threshold;

        public GPS(double lat, double lng, double threshold) {
            this.lat = lat;
            this.lng = lng;
            this.threshold = threshold;
        }

        /**
         * Reads "lat", "long" and "distance_threshold". A missing key becomes NaN through
         * optDouble, and a NaN threshold makes every distance test fail.
         */
        public static GPS fromJSON(JSONObject json) {
            if (json != null) {
                double lat = json.optDouble("lat");
                double lng = json.optDouble("long");
                double threshold = json.optDouble("distance_threshold");
                return new GPS(lat, lng, threshold);
            }
            return null;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public double getThreshold() {
            return threshold;
        }
    }

    static public class Point implements Serializable {
        public double x;
        public double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * A missing "x" or "y" becomes NaN; null input yields null.
         */
        public static Point fromJSON(JSONObject json) {
            if (json != null) {
                double x = json.optDouble("x");
                double y = json.optDouble("y");
                return new Point(x, y);
            }
            return null;
        }

        public static class List extends ArrayList<Point> {
            private static final long serialVersionUID = 1L;

            public List() {
            }

            protected List(JSONArray json) {
                load(json);
            }

            public static Point.List fromJSON(JSONArray json) {
                if (json != null) {
                    return new Point.List(json);
                }
                return null;
            }

            /**
             * Clears first so a reload replaces the contents; array items that are not objects are
             * skipped rather than added as null.
             */
            protected void load(JSONArray json) {
                clear();

                int count = json != null ? json.length() : 0;
                for (int index = 0; index < count; index++) {
                    JSONObject item = json.optJSONObject(index);
                    Point point = null;
                    if (item != null) {
                        point = Point.fromJSON(item);
                    }

                    if (point != null) {
                        add(point);
                    }
                }
            }
        }
    }

    static public class PolygonLocation implements Serializable {
        public String mapId;
        public java.util.List<Point> points;

        public PolygonLocation(String mapId, java.util.List<Point> points) {
            this.mapId = mapId;
            this.points = points;
        }

        /**
         * mapId is "" when "map_id" is absent, and points is null when "points" is not an array.
         */
        public static PolygonLocation fromJSON(JSONObject json) {
            if (json != null) {
                String mapId = json.optString("map_id");
                json.optDouble("y");
                Point.List points = Point.List.fromJSON(json.optJSONArray("points"));
                return new PolygonLocation(mapId, points);
            }
            return null;
        }
    }

    /**
     * load is protected and is called from this constructor, so a subclass override runs before
     * that subclass's own field initializers.
     */
    public Venue(JSONObject json) {
        super(json);

        load(json);
    }

    /**
     * Each key of personaJson is a persona name. The object under it supplies "product_services"
     * to Persona.create, and the default venue comes from personaDefaultVenues, or null when the
     * name is not mapped.
     */
    private void applyPersonas(JSONObject personaJson, Map<String, String> personaDefaultVenues) {
        Iterator<String> personaNames = personaJson.keys();
        while (personaNames.hasNext()) {
            String personaName = personaNames.next();
            JSONObject persona = personaJson.optJSONObject(personaName);
            JSONObject personaProductServices = persona.optJSONObject("product_services");

            String defaultVenueName = personaDefaultVenues.get(personaName);

            Persona personaObject = Persona.create(personaName, defaultVenueName, personaProductServices);
            personas.add(personaObject);
        }

        // Whatever persona sits first in the list becomes the default, even if an earlier call
        // already filled the list.
        if (personaJson.length() > 0) {
            defaultPersona = personas.get(0);
        }

        // Restores the choice saved by setSelectedPersona; a saved name that is no longer present
        // leaves selectedPersona unchanged.
        String selectedPersonaName = Settings.getInstance().getString("venue_selected_persona_" + uuid);
        if (selectedPersonaName != null) {
            for (Persona persona : personas) {
                if (selectedPersonaName.equals(persona.getName())) {
                    selectedPersona = persona;
                }
            }
        }
    }

    /**
     * Does the same merge as in Persona: repeated product_name entries, within one call or across
     * calls, append to one list, so "food":[a] followed by "food":[b] gives food -> [a, b].
     */
    private void applyProductServices(JSONObject productService) {
        JSONArray pdTypes = productService.optJSONArray("product_types");
        for (int i = 0; i < pdTypes.length(); i++) {
            java.util.List<String> servicesNames;
            JSONObject productTypes = pdTypes.optJSONObject(i);
            String productName = productTypes.optString("product_name");
            servicesNames = productServices.get(productName);
            if (servicesNames == null) {
                servicesNames = new ArrayList<>();
            }
            JSONArray serviceTypes = productTypes.optJSONArray("service_types");
            for (int j = 0; j < serviceTypes.length(); j++) {
                JSONObject types = serviceTypes.optJSONObject(j);
                String serviceName = types.optString("service_name");
                servicesNames.add(serviceName);
            }
            productServices.put(productName, servicesNames);
        }
    }

    /**
     * Returns the first persona whose name equals personaName, or null for a null or unknown name.
     */
    private Persona getPersona(String personaName) {
        if (personaName == null) {
            return null;
        }

        for (Persona persona : personas) {
            if (personaName.equals(persona.getName())) {
                return persona;
            }
        }
        return null;
    }

    /**
     * Merges product services before personas; a null venueJson or missing sections leave the
     * venue as it was.
     */
    public void applyVenueData(JSONObject venueJson, Map<String, String> personaDefaultVenues) {
        if (venueJson == null) {
            return;
        }

        JSONObject productService = venueJson.optJSONObject("product_services");
        if (productService != null) {
            applyProductServices(productService);
        }

        JSONObject persona = venueJson.optJSONObject("personas");
        if (persona != null) {
            applyPersonas(persona, personaDefaultVenues);
        }
    }

    public String getAddress() {
        return address;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null until personas exist and none is selected, because only applyPersonas sets
     * defaultPersona.
     */
    public Persona getCurrentPersona() {
        return selectedPersona == null ? defaultPersona : selectedPersona;
    }

    public boolean getFmHasMenuDetailImages() {
        return fmHasMenuDetailImages;
    }

    public boolean getFmHasMenuImages() {
        return fmHasMenuImages;
    }

    public GPS getGpsLocation() {
        return gpsLocation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntermissionStandUuid() {
        return intermissionStandUuid;
    }

    public java.util.List<String> getIpAddresses() {
        return ipAddresses;
    }

    public java.util.List<String> getLocationDeterminers() {
        return locationDeterminers;
    }

    public java.util.List<PolygonLocation> getMeridianMapsLocation() {
        return meridianMapsLocation;
    }

    public String getName() {
        return name;
    }

    public String getOrderAheadStandUuid() {
        return orderAheadStandUuid;
    }

    public java.util.List<Persona> getPersonas() {
        return personas;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTermsOfService() {
        return termsOfService;
    }

    /**
     * Returns {"content":[{"text":line},...]}, with one entry per line. Text "a\r\nb" or "a\nb"
     * gives two entries, "a" and "b". The "\n" split runs only when the first split yields no
     * parts, which happens when the text consists solely of line breaks.
     */
    public JSONObject getTermsOfServiceAsJson() {
        String termsOfService = getTermsOfService();
        if (Utils.Str.isEmpty(termsOfService)) {
            return null;
        }

        String currentTOS = termsOfService;
        java.util.List<Map<String, String>> termList = new ArrayList<>();
        String[] tosLines = currentTOS.split("\\r?\\n");
        if (tosLines == null || tosLines.length == 0) {
            tosLines = currentTOS.split("\\n");
        }

        // Each line becomes its own single-key map, so "a\n\nb" gives three entries with texts
        // "a", "" and "b".
        for (String tosLine : tosLines) {
            Map<String, String> tosTextMap = new HashMap<>();
            tosTextMap.put("text", tosLine);
            termList.add(tosTextMap);
        }

        JSONObject tosJson = new JSONObject();
        try {
            tosJson.put("content", termList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tosJson;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueRules() {
        return venueRules;
    }

    /**
     * Returns true regardless of the venue's data.
     */
    public boolean hasLocationDependentServiceType() {
        return true;
    }

    public boolean hasPersona(String personaName) {
        if (personaName == null) {
            return false;
        }

        for (Persona persona : personas) {
            if (personaName.equals(persona.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A selected persona answers alone: its map is used even when the product is missing there but
     * present in productServices. defaultPersona is never consulted here.
     */
    public boolean hasProductService(String productName, String serviceName) {
        if (selectedPersona != null) {
            return selectedPersona.hasProductService(productName, serviceName);
        }

        java.util.List<String> services = productServices.get(productName);
        if (serviceName == null || services == null) {
            return false;
        }
        for (String service : services) {
            if (service.equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAllowCartPromoCode() {
        return allowCartPromoCode;
    }

    public boolean isCanOrderAhead() {
        return canOrderAhead;
    }

    public boolean isCanOrderFoodConcessions() {
        return canOrderFoodConcessions;
    }

    public boolean isCanOrderFoodDelivery() {
        return canOrderFoodDelivery;
    }

    public boolean isCanOrderIntermission() {
        return canOrderIntermission;
    }

    /**
     * GPS is tried first, and only when "gps" is a determiner and a location exists. The IP match
     * then runs whatever the determiners say. The first success records "GPS" or "WIFI_IP" with
     * Venues and returns true.
     */
    public boolean isInVenueZone() {
        boolean inVenue = false;
        boolean usesGps = locationDeterminers.contains("gps");
        Location gpsLocation = CoreLocationManager.getInstance().getLocation();
        if (usesGps) {
            if (gpsLocation != null) {
                inVenue = isInVenueZone(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                if (inVenue) {
                    Venues.getInstance().setReasonInsideVenueDetected("GPS");
                    return inVenue;
                }
            }
        }

        String ipAddress = IPAddresses.getInstance().getIpAddress();
        if (ipAddress != null) {
            inVenue = isInVenueZone(ipAddress);
            if (inVenue) {
                Venues.getInstance().setReasonInsideVenueDetected("WIFI_IP");
                return inVenue;
            }
        }

        return inVenue;
    }

    /**
     * Scales getDistance's result by 1000 and compares it as metres: 0.15 gives 150, which is
     * inside a 200 threshold, and the boundary counts as inside. A venue without a GPS block gives
     * false.
     */
    protected boolean isInVenueZone(double lat, double lng) {
        if (gpsLocation == null) {
            return false;
        }

        double venueLat = gpsLocation.getLat();
        double venueLng = gpsLocation.getLng();
        double venueThreshold = gpsLocation.getThreshold();

        double locationDistance = Utils.Location.getDistance(venueLat, venueLng, lat, lng);
        double distanceMeters = locationDistance * 1000.0;

        return distanceMeters <= venueThreshold;
    }

    /**
     * An empty address gives false; otherwise the result is true only when the address equals one
     * entry of ipAddresses.
     */
    protected boolean isInVenueZone(String ipAddress) {
        if (Utils.Str.lenght(ipAddress) == 0) {
            return false;
        }

        for (String address : ipAddresses) {
            if (Utils.Str.equals(address, ipAddress)) {
                return true;
            }
        }

        return false;
    }

    public boolean isStandUsesSeatLocation() {
        return standUsesSeatLocation;
    }

    /**
     * Reads every field into locals first and assigns them all together at the end; null JSON
     * leaves every field at its default.
     */
    protected void load(JSONObject json) {
        if (json == null) {
            return;
        }

        String uuid = json.optString("uuid");
        // -100 marks a missing code.
        int code = json.optInt("code", -100);
        String name = json.optString("display_name");
        String venueName = json.optString("name");
        String address = json.optString("display_address");
        String privacyPolicy = json.optString("privacy_policy");
        String termsOfService = json.optString("terms_of_service");
        String venueRules = json.optString("venue_rules");
        String imageUrl = json.optString("venue_image_url");

        JSONObject gpsJSON = json.optJSONObject("gps");
        GPS gpsLocation = null;
        if (gpsJSON != null) {
            gpsLocation = GPS.fromJSON(gpsJSON);
        }

        JSONArray jsonMeridianMapsLocation = json.optJSONArray("meridian_maps");
        java.util.List<PolygonLocation> meridianMapsLocation = null;
        if (jsonMeridianMapsLocation != null) {
            meridianMapsLocation = new ArrayList<>();
            for (int index = 0; index < jsonMeridianMapsLocation.length(); index++) {
                JSONObject jsonPolygonLocation = jsonMeridianMapsLocation.optJSONObject(index);
                meridianMapsLocation.add(PolygonLocation.fromJSON(jsonPolygonLocation));
            }
        }

        // Addresses arrive as one comma-separated string, not as a JSON array.
        String ipAddress = json.optString("local_ip_addresses");
        java.util.List<String> ipAddresses = Utils.JSON.optList(ipAddress, ",");

        JSONArray locationDeterminerJSON = json.optJSONArray("location_determiners");
        java.util.List<String> locationDeterminers = Utils.JSON.optList(locationDeterminerJSON);
        if (locationDeterminers.size() == 0) {
            // Just defaulting to gps if the list is missing for some reason
            locationDeterminers.add("gps");
        }

        // The null fallback keeps these two null, not "", when the keys are absent.
        String orderAheadStandUuid = json.optString("order_ahead_stand_uuid", null);
        String intermissionStandUuid = json.optString("intermission_stand_uuid", null);

        Boolean isDefault = json.optBoolean("default_venue", false);

        Boolean canOrderFoodConcessions = json.optBoolean("can_order_food_concessions");
        Boolean canOrderFoodDelivery = json.optBoolean("can_order_food_delivery");
        Boolean canOrderAhead = json.optBoolean("can_order_ahead", false);
        Boolean canOrderIntermission = json.optBoolean("can_order_intermission", false);
        Boolean allowCartPromoCode = json.optBoolean("allow_cart_promo_code");
        this.uuid = uuid;
        this.name = name;
        this.venueName = venueName;
        this.setCode(code);
        this.gpsLocation = gpsLocation;
        this.ipAddresses = ipAddresses;
        this.imageUrl = imageUrl;
        this.address = address;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
        this.venueRules = venueRules;
        this.meridianMapsLocation = meridianMapsLocation;
        this.orderAheadStandUuid = orderAheadStandUuid;
        this.intermissionStandUuid = intermissionStandUuid;
        this.isDefault = isDefault;
        this.locationDeterminers = locationDeterminers;
        this.canOrderFoodConcessions = canOrderFoodConcessions;
        this.canOrderFoodDelivery = canOrderFoodDelivery;
        this.canOrderAhead = canOrderAhead;
        this.canOrderIntermission = canOrderIntermission;
        this.allowCartPromoCode = allowCartPromoCode;
        // Unlike the other flags, these two default to true when missing.
        this.fmHasMenuImages = json.optBoolean("fm_has_menu_images", true);
        this.fmHasMenuDetailImages = json.optBoolean("fm_has_menu_detail_images", true);
        this.standUsesSeatLocation = json.optBoolean("stand_uses_seat_location");
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null or unknown names are ignored and the previous choice stays. A valid name is applied and
     * also stored in Settings under a key that includes uuid.
     */
    public void setSelectedPersona(String personaName) {
        Persona persona = getPersona(personaName);
        if (persona == null) {
            return;
        }

        selectedPersona = persona;
        Settings.getInstance().putString("venue_selected_persona_" + uuid, selectedPersona.getName());
    }

    @Override
    public String toString() {
        return String.format("%s\nproduct services:%s\npersonas:%s", name, productServices, personas);
    }

    /**
     * Holds venues in JSON order; load skips any entry for which no venue could be built.
     */
    static public class List extends ArrayList<Venue> {

        private static final long serialVersionUID = 1L;

        public List() {
        }

        protected List(JSONArray json) {
            load(json);
        }

        /**
         * className must name a class that is assignable to Venue and has a public constructor
         * taking a JSONObject; otherwise the result is null.
         */
        private Venue createVenueObject(String className, JSONObject jsonObject) {
            Venue result = null;
            try {
                Class<?> cls = Class.forName(className);
                Constructor<?> cons = cls.getConstructor(JSONObject.class);
                result = (Venue) cons.newInstance(jsonObject);
            } catch (Exception e) {
                // a class that cannot be created yields no venue
            }
            return result;
        }

        public static List fromJSON(JSONArray json) {
            if (json != null) {
                return new List(json);
            }
            return null;
        }

        /**
         * Does a linear search and returns the first venue whose uuid equals the argument; a null
         * uuid gives null.
         */
        public Venue getVenue(String uuid) {
            if (uuid == null) {
                return null;
            }

            for (Venue venue : this) {
                if (uuid.equals(venue.getUuid())) {
                    return venue;
                }
            }
            return null;
        }

        /**
         * Returns the first venue in list order whose GPS zone contains the point, so overlapping
         * zones are resolved by position.
         */
        public Venue getVenueByGPS(double lat, double lng) {
            for (Venue venue : this) {
                if (venue.isInVenueZone(lat, lng)) {
                    return venue;
                }
            }
            return null;
        }

        /**
         * Clears first, so loading replaces rather than appends; a null array leaves the list
         * empty.
         */
        protected void load(JSONArray json) {
            clear();
            JSONObject item;
            Venue venue;
            int count = json != null ? json.length() : 0;
            // When a class name is configured, every venue is built through reflection; without
            // one, plain Venue objects are created.
            String className = CoreDataModule.getInstance().getCoreDataService().venueClassName;
            for (int index = 0; index < count; index++) {
                item = json.optJSONObject(index);
                venue = null;
                if (className == null) {
                    venue = new Venue(item);
                } else {
                    venue = this.createVenueObject(className, item);
                }
                if (venue != null) {
                    add(venue);
                }
            }
        }

    }
}
