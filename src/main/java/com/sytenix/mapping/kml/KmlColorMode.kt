package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLColorMode

/**
 * KML color modes define how colors are applied to a KML object.
 */
public sealed class KmlColorMode(internal val coreKmlColorMode: CoreKMLColorMode) {
    /**
     * Draw the object with the specified color.
     */
    public object Normal : KmlColorMode(CoreKMLColorMode.NORMAL)

    /**
     * Randomly modify the object's color.
     */
    public object Random : KmlColorMode(CoreKMLColorMode.RANDOM)

    internal object Factory {
        /**
         * The when has no else branch, so an added core color mode must be mapped here before this
         * compiles.
         */
        fun convertToPublic(coreKmlColorMode: CoreKMLColorMode): KmlColorMode {
            return when (coreKmlColorMode) {
                CoreKMLColorMode.NORMAL -> Normal
                CoreKMLColorMode.RANDOM -> Random
            }
        }
    }
}
