package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType

/**
 * Defines the type of geometry a geometry object is.
 *
 */
sealed class GeometryType private constructor(
    @get:JvmSynthetic
    internal val coreGeometryType : CoreGeometryType
){
    /**
     * Indicates a point geometry type.
     */
    object Point : GeometryType(CoreGeometryType.POINT)

    /**
     * Indicates an envelope geometry type.
     */
    object Envelope : GeometryType(CoreGeometryType.ENVELOPE)

    /**
     * Indicates a polyline geometry type.
     */
    object Polyline : GeometryType(CoreGeometryType.POLYLINE)

    /**
     * Indicates a polygon geometry type.
     */
    object Polygon : GeometryType(CoreGeometryType.POLYGON)

    /**
     * Indicates a multipoint geometry type.
     */
    object Multipoint : GeometryType(CoreGeometryType.MULTIPOINT)

    /**
     * Indicates an unknown geometry type.
     */
    object Unknown : GeometryType(CoreGeometryType.UNKNOWN)

    /**
     * Factory object for converting from elements of the enum class [CoreGeometryType] to
     * instances of the public class [GeometryType]. Internal use only.
     */
    internal object Factory {
        /**
         * Converts an element of the enum class [CoreGeometryType] to an instance of [GeometryType].
         * @param coreGeometryType The [CoreGeometryType] to be converted.
         * @return The equivalent [GeometryType] element.
         */
        @JvmSynthetic
        fun convertToPublic(coreGeometryType: CoreGeometryType): GeometryType {
            // This when has no else branch, so any new CoreGeometryType constant stops compilation
            // until it is mapped here. Each branch returns the shared singleton object, so results
            // can be compared by identity.
            return when (coreGeometryType) {
                CoreGeometryType.POINT -> Point
                CoreGeometryType.ENVELOPE -> Envelope
                CoreGeometryType.POLYLINE -> Polyline
                CoreGeometryType.POLYGON -> Polygon
                CoreGeometryType.MULTIPOINT -> Multipoint
                CoreGeometryType.UNKNOWN -> Unknown
            }
        }
    }
}
