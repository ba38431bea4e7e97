package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLUnitsType

/**
 * Defines the units used to determine screen position.
 */
public sealed class KmlUnitsType(
    internal val coreKmlUnitsType: CoreKMLUnitsType
) {

    /**
     * Treat the x and y values as fractions.  The origin is the lower left.
     */
    public object Fraction : KmlUnitsType(CoreKMLUnitsType.FRACTION)

    /**
     * Treat the x and y values as screen pixels.  The origin is the lower left.
     */
    public object Pixels : KmlUnitsType(CoreKMLUnitsType.PIXELS)

    /**
     * Treat the x and y values as screen pixels.  The origin is the upper left.
     */
    public object InsetPixels : KmlUnitsType(CoreKMLUnitsType.INSETPIXELS)

    /**
     * Maps each core value to the matching singleton, so callers can compare results by identity.
     */
    internal object Factory {
        /**
         * With no else branch, this when must cover every core constant; a new constant fails to
         * compile until it is mapped here.
         */
        fun convertToPublic(coreKmlUnitsType: CoreKMLUnitsType): KmlUnitsType =
            when (coreKmlUnitsType) {
                CoreKMLUnitsType.FRACTION -> Fraction
                CoreKMLUnitsType.PIXELS -> Pixels
                CoreKMLUnitsType.INSETPIXELS -> InsetPixels
            }
    }
}
