/*
 * Wraps each native geometry builder type in a public singleton object of a sealed hierarchy.
 * Factory.convertToPublic maps a native constant to its object, and each object keeps its native
 * constant in coreGeometryBuilderType for the reverse direction.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType

/**
 * Sealed, so the six nested objects are the only instances, and since equals is not overridden,
 * two values are equal only when they are the same object.
 */
public sealed class GeometryBuilderType(coreGeometryBuilderType: CoreGeometryBuilderType) {

    /**
     * Point Builder Type
     */
    public object PointBuilder : GeometryBuilderType(CoreGeometryBuilderType.POINTBUILDER)

    /**
     * Envelope Builder Type
     */
    public object EnvelopeBuilder : GeometryBuilderType(CoreGeometryBuilderType.ENVELOPEBUILDER)

    /**
     * Polyline Builder Type
     */
    public object PolylineBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYLINEBUILDER)

    /**
     * Polygon Builder Type
     */
    public object PolygonBuilder : GeometryBuilderType(CoreGeometryBuilderType.POLYGONBUILDER)

    /**
     * Multipoint Builder Type
     */
    public object MultipointBuilder : GeometryBuilderType(CoreGeometryBuilderType.MULTIPOINTBUILDER)

    /**
     * Unknown
     */
    public object Unknown : GeometryBuilderType(CoreGeometryBuilderType.UNKNOWN)

    public object Factory {
        /**
         * The when has no else branch, so it compiles only while every native constant is listed.
         * A new native constant needs both a new object and a branch here. Each object maps back
         * to the constant it was built from, so a round trip returns the same object.
         */
        public fun convertToPublic(coreGeometryBuilderType: CoreGeometryBuilderType): GeometryBuilderType =
            when (coreGeometryBuilderType) {
                CoreGeometryBuilderType.POINTBUILDER -> PointBuilder
                CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder
                CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder
                CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder
                CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder
                CoreGeometryBuilderType.UNKNOWN -> Unknown
            }
    }

    /**
     * The [CoreGeometryBuilderType] of the public enum
     */
    internal val coreGeometryBuilderType = coreGeometryBuilderType
}
