package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUTMConversionMode

/**
 * Defines the details to follow when converting to Universal Transverse Mercator (UTM).
 */
public sealed class UtmConversionMode(internal val coreUtmConversionMode: CoreUTMConversionMode) {
    /**
     * Uses latitude band indicator letters like 18T.
     */
    public object LatitudeBandIndicators : UtmConversionMode(CoreUTMConversionMode.LATITUDEBANDINDICATORS)

    /**
     * Uses north and south indicator letters like 18N.
     */
    public object NorthSouthIndicators : UtmConversionMode(CoreUTMConversionMode.NORTHSOUTHINDICATORS)

    internal object Factory {
        fun convertToPublic(coreUtmConversionMode: CoreUTMConversionMode): UtmConversionMode {
            // The when has no else branch, so every CoreUTMConversionMode constant must be mapped
            // here. Each call returns one of the two shared singletons.
            return when (coreUtmConversionMode) {
                CoreUTMConversionMode.LATITUDEBANDINDICATORS -> LatitudeBandIndicators
                CoreUTMConversionMode.NORTHSOUTHINDICATORS -> NorthSouthIndicators
            }
        }
    }
}
