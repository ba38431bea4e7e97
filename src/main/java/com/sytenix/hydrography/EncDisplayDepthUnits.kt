package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplayDepthUnits

/**
 * Specifies the unit of measure for displayed depths.
 */
public sealed class EncDisplayDepthUnits(
    internal val coreEncDisplayDepthUnits: CoreENCDisplayDepthUnits,
) {

    /**
     * Indicates meters.
     */
    public object Meters : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.METERS)

    /**
     * Indicates feet.
     */
    public object Feet : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.FEET)

    /**
     * Indicates fathoms.
     */
    public object Fathoms : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.FATHOMS)

    /**
     * Maps core values back to the shared singleton objects, so converted values can be compared
     * by identity.
     */
    internal companion object Factory {

        /**
         * [coreEncDisplayDepthUnits] to public [EncDisplayDepthUnits].
         *
         * @return The EncDisplayDepthUnits to return.
         */
        fun convertToPublic(
            coreEncDisplayDepthUnits: CoreENCDisplayDepthUnits
        ): EncDisplayDepthUnits {
            // This `when` has no else branch, so a new core depth unit must get a matching object
            // here before this compiles.
            return when (coreEncDisplayDepthUnits) {
                CoreENCDisplayDepthUnits.METERS -> Meters
                CoreENCDisplayDepthUnits.FEET -> Feet
                CoreENCDisplayDepthUnits.FATHOMS -> Fathoms
            }
        }
    }
}
