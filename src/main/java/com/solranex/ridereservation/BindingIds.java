package com.solranex.ridereservation;

/**
 * The binding classes' name for this module's {@link BR} ids.
 */
public class BindingIds extends BR {
}
