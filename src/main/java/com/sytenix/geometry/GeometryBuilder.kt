package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilder

/**
 * The base class for geometry builders.
 *
 */
public sealed class GeometryBuilder<T : Geometry>(coreGeometryBuilder: CoreGeometryBuilder) {

    public object Factory : GeometryBuilderFactory()

    /**
     * Both builder functions assert a non-null result, so a failed conversion throws
     * NullPointerException instead of returning null. The result is GeometryBuilder<*>, so callers
     * must cast to the concrete builder to use the typed toGeometry and replaceGeometry.
     */
    public companion object {
        /**
         * Creates a geometry builder with a specified geometry.
         */
        public fun builder(geometry: Geometry): GeometryBuilder<*> =
            GeometryBuilder.Factory.convertToPublic(
                CoreGeometryBuilder.createFromGeometry(
                    geometry.coreGeometry
                )
            )!!

        /**
         * Creates an empty geometry builder with a geometry type and spatial reference.
         */
        public fun builder(
            geometryType: GeometryType,
            spatialReference: SpatialReference?
        ): GeometryBuilder<*> =
            GeometryBuilder.Factory.convertToPublic(
                CoreGeometryBuilder.createFromGeometryTypeAndSpatialReference(
                    geometryType.coreGeometryType, spatialReference?.coreSpatialReference
                )
            )!!

    }

    /**
     * The [CoreGeometryBuilder] of this GeometryBuilder.
     */
    internal val coreGeometryBuilder: CoreGeometryBuilder = coreGeometryBuilder

    // cached spatial reference
    internal var _spatialReference: SpatialReference? = null

    /**
     * The envelope for the object's geometry.
     */
    public val extent: Envelope
        get() = Envelope.Factory.convertToPublic(coreGeometryBuilder.extent)!!

    /**
     * True if and only if the geometry has curves.
     */
    public val hasCurves: Boolean
        get() = coreGeometryBuilder.hasCurves

    /**
     * True if and only if the geometry has M-aware coordinates.
     */
    public val hasM: Boolean
        get() = coreGeometryBuilder.hasM

    /**
     * True if and only if the geometry has Z-aware coordinates.
     */
    public val hasZ: Boolean
        get() = coreGeometryBuilder.hasZ

    /**
     * The object type of the geometry builder.
     */
    internal val objectType: GeometryBuilderType
        get() = GeometryBuilderType.Factory.convertToPublic(coreGeometryBuilder.objectType)

    /**
     * The spatial reference for the object's geometry.
     */
    public val spatialReference: SpatialReference?
        get() {
            // cache for perf
            if (_spatialReference == null) {
                // Unlike extent, which is read from the core builder on every access, the spatial
                // reference is cached after the first non-null value. It stays cached until
                // _spatialReference is reset.
                _spatialReference =
                    SpatialReference.Factory.convertToPublic(coreGeometryBuilder.spatialReference)
            }
            // Can be null. A null is not cached, so the core is queried again on the next read.
            return _spatialReference
        }

    /**
     * True when nothing is in the geometry builder.
     *
     */
    public fun isEmpty(): Boolean = coreGeometryBuilder.isEmpty

    /**
     * True when the sketch in the geometry builder is valid.
     */
    public fun isSketchValid(): Boolean = coreGeometryBuilder.isSketchValid

    /**
     * Creates a new immutable geometry object of the same type as this object with structure equivalent to the points,
     * curves and attributes present in this object.
     */
    public abstract fun toGeometry(): T

    /**
     * Sets the geometry from a base geometry.
     */
    public abstract fun replaceGeometry(geometry: T?)
}
