package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

public class FieldKeyGenerator {

    /**
     * Create a field key based off the address type, tridion field name along with attaching the timestamp to the end.
     * @return key label.
     */
    public static String createFieldKey(String addressType,String tridionFieldName){
        StringBuilder keyBuilder = new StringBuilder();

        // addressType must not be null, or the switch throws. Any value other than "B" or "S" gets
        // the "unknown_" prefix.
        switch (addressType) {
            case "B": keyBuilder.append("billing_"); break;
            case "S": keyBuilder.append("shipping_"); break;
            default: keyBuilder.append("unknown_"); break;
        }

        keyBuilder.append(tridionFieldName);
        // The millisecond time is appended with no separator, e.g. "B", "firstName" at 1234 ms
        // gives "billing_firstName1234". Two calls within the same millisecond give the same key.
        keyBuilder.append(System.currentTimeMillis());

        return  keyBuilder.toString();
    }
}
