/*
 * Parade adds nothing to PointOfInterest3; @Keep stops shrinking tools from removing or renaming
 * it.
 */
package com.solranex.coredatalayer.model.pointofinterest;

import androidx.annotation.Keep;

@Keep
public final class Parade extends PointOfInterest3 {
}
