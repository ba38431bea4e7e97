/*
 * Maps native Bing style values to the public sealed style singletons. Each object keeps its
 * native value for the native layer, and the factory turns a native value back into the matching
 * object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayerStyle

/**
 * An enumeration of Bing maps styles.
 */
public sealed class BingMapsLayerStyle(
    internal val coreBingMapsLayerStyle: CoreBingMapsLayerStyle
) {
    /** @suppress */
    public object Factory {
        public fun convertToPublic(coreBingMapsLayerStyle: CoreBingMapsLayerStyle): BingMapsLayerStyle =
            when (coreBingMapsLayerStyle) {
                // UNKNOWN has no public object, so reading an unset or unrecognised style throws
                // rather than falling back to a default.
                CoreBingMapsLayerStyle.UNKNOWN -> throw IllegalArgumentException(
                    "Could not convert internal BingMapsLayerStyle value to public type."
                )
                // Each native value returns the same singleton, so the result can be compared by
                // identity.
                CoreBingMapsLayerStyle.AERIAL -> Aerial
                CoreBingMapsLayerStyle.HYBRID -> Hybrid
                CoreBingMapsLayerStyle.ROAD -> Road
            }
    }

    /**
     * Aerial
     */
    public object Aerial : BingMapsLayerStyle(CoreBingMapsLayerStyle.AERIAL)

    /**
     * Aerial with labels
     */
    public object Hybrid : BingMapsLayerStyle(CoreBingMapsLayerStyle.HYBRID)

    /**
     * Road
     */
    public object Road : BingMapsLayerStyle(CoreBingMapsLayerStyle.ROAD)
}
