package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import androidx.annotation.NonNull;

import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;

import java.util.List;

public class ShippingOptionUtils {

    /**
     * Will return if the shipping method should be enabled based on the provided shipping methods in cart
     */
    public static boolean isShippingOptionEnabled (final String shippingOption, @NonNull final List<ShippingMethod> shippingMethods){

        // Ids match case-insensitively and null entries are skipped. If several entries share an
        // id, one enabled entry is enough. shippingOption must be non-null whenever a non-null
        // entry is reached.
        for (ShippingMethod shippingMethod : shippingMethods){

            if (shippingMethod != null && shippingOption.equalsIgnoreCase(shippingMethod.getId()) && shippingMethod.isEnabled())
                return true;
        }

        return false;
    }

    /**
     * Will return if the shipping method is available based on the provided shipping methods in cart
     */
    public static boolean isShippingOptionAvailable (final String shippingOption, @NonNull final List<ShippingMethod> shippingMethods){

        // Same matching rules as isShippingOptionEnabled, but this checks availability instead of
        // the enabled flag.
        for (ShippingMethod shippingMethod : shippingMethods){

            if (shippingMethod != null && shippingOption.equalsIgnoreCase(shippingMethod.getId()) && shippingMethod.isAvailable())
                return true;
        }

        return false;
    }
}
