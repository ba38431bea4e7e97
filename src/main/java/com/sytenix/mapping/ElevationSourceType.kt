/*
 * Mirrors the native elevation source type as singleton objects, one per core constant, each
 * keeping its core value; Factory.convertToPublic maps a core value back to its object, as
 * ElevationSource.objectType does.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElevationSourceType

/**
 * Represents the type of elevation source.
 */
internal sealed class ElevationSourceType(
    internal val coreElevationSourceType: CoreElevationSourceType
) {

    object Unknown : ElevationSourceType(CoreElevationSourceType.UNKNOWN)
    object ArcGISTiledElevationSource : ElevationSourceType(CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE)
    object RasterElevationSource : ElevationSourceType(CoreElevationSourceType.RASTERELEVATIONSOURCE)

    object Factory {
        fun convertToPublic(
            coreElevationSourceType: CoreElevationSourceType
        ): ElevationSourceType = when(coreElevationSourceType) {
            CoreElevationSourceType.UNKNOWN -> Unknown
            CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE -> ArcGISTiledElevationSource
            CoreElevationSourceType.RASTERELEVATIONSOURCE -> RasterElevationSource
        }
    }
}
