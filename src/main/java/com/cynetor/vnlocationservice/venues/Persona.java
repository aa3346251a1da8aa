/*
 * Holds a named persona, the venue name it defaults to, and a map from product name to the service
 * names it offers; create builds that map from a "product_types" JSON structure. hasProductService
 * answers lookups against the map, which Persona itself never modifies.
 */
package com.cynetor.vnlocationservice.venues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Persona {
    private String name;
    private String defaultVenueName;
    /**
     * Keys are product_name values, with "" when an entry lacks one; each list keeps service names
     * in JSON order, duplicates included.
     */
    private Map<String, List<String>> productServices;

    /**
     * Stores the map reference as given, so later changes made by the caller show through
     * hasProductService.
     */
    public Persona(String name, String defaultVenueName, Map<String, List<String>> productservices) {
        this.name = name;
        this.productServices = productservices;
        this.defaultVenueName = defaultVenueName;
    }

    /**
     * Returns an empty map for null input. Entries sharing a product_name merge: two product_types
     * entries for "food" with services [a] and [b] give food -> [a, b].
     */
    private static Map<String, List<String>> constructProductServices(JSONObject productService) {
        if (productService == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> pdServices = new HashMap<String, List<String>>();
        JSONArray pdTypes = productService.optJSONArray("product_types");
        // A missing "product_types" array ends the loop at once and yields an empty map.
        for (int i = 0; pdTypes != null && i < pdTypes.length(); i++) {
            List<String> servicesNames;
            JSONObject productTypes = pdTypes.optJSONObject(i);
            String productName = productTypes.optString("product_name");
            // Reusing the existing list is what merges repeated product names instead of
            // overwriting them.
            servicesNames = pdServices.get(productName);
            if (servicesNames == null) {
                servicesNames = new ArrayList<>();
            }
            JSONArray serviceTypes = productTypes.optJSONArray("service_types");
            for (int j = 0; serviceTypes != null && j < serviceTypes.length(); j++) {
                JSONObject types = serviceTypes.optJSONObject(j);
                String serviceName = types.optString("service_name");
                servicesNames.add(serviceName);
            }
            pdServices.put(productName, servicesNames);
        }
        return pdServices;
    }

    public static Persona create(String description, String defaultVenueName, JSONObject productService) {
        Map<String, List<String>> services = constructProductServices(productService);
        return new Persona(description, defaultVenueName, services);
    }

    /**
     * Maps an empty name to null, so "" gives null while "Fan" stays "Fan".
     */
    public String getAnalyticsName() {
        return "".equals(name) ? null : name;
    }

    public String getDefaultVenueName() {
        return defaultVenueName;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns false when serviceName is null or the product is absent; otherwise it does a linear,
     * case-sensitive scan of that product's list.
     */
    public boolean hasProductService(String productName, String serviceName) {
        List<String> services = productServices.get(productName);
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

    @Override
    public String toString() {
        return String.format("%s product services:%s", name, productServices);
    }
}
