package com.sytenix.geometry

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The base class for all geometries.
 *
 */
public sealed class Geometry(coreGeometry: CoreGeometry) :
    JsonSerializable by JsonSerializableImpl(coreGeometry) {

    /**
     * The [CoreGeometry] of this Geometry.
     */
    internal val coreGeometry: CoreGeometry = coreGeometry

    public object Factory : GeometryFactory()

    public companion object {
        /**
         * Creates a geometry from JSON using the given spatial reference.
         */
        public fun fromJsonOrNull(inputJson: String, spatialReference: SpatialReference?): Geometry? =
            Geometry.Factory.convertToPublic(
                CoreGeometry.fromJSONWithSpatialReference(
                    inputJson, spatialReference?.coreSpatialReference
                )
            )

        /**
         * Creates a geometry from JSON, or returns null if that fails.
         */
        public fun fromJsonOrNull(json: String): Geometry? =
            try {
                // Any Throwable from parsing or conversion becomes null here. The overload that
                // takes a spatial reference has no catch, so its failures reach the caller.
                Geometry.Factory.convertToPublic(CoreGeometry.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }

    // cached envelope
    private var _extent: Envelope? = null

    // cached spatial reference
    internal var _spatialReference: SpatialReference? = null

    // cached unknownJson
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    // cached unsupportedJson
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Returns true if the geometries are structurally equal.
     */
    public override fun equals(other: Any?): Boolean {
        // Equality is delegated to the wrapped core geometry, and hashCode uses the core hash, so
        // the two stay consistent. Two distinct wrappers over equal core objects compare equal.
        if (other == null || other !is Geometry)
            return false
        return coreGeometry.equals(other.coreGeometry)
    }

    /**
     * @param right The geometry to compare
     * @param tolerance The tolerance within which geometries coordinate value should compare. In geometry's unit
     * @return true if the geometries are equal within the tolerance.
     */
    public fun equals(right: Geometry, tolerance: Double): Boolean {
        // Coordinates are compared within tolerance, so this can be true where equals(other) is
        // false.
        return coreGeometry.equalsWithTolerance(right.coreGeometry, tolerance)
    }

    /**
     * Returns the dimension of the geometry.
     */
    public val dimension: GeometryDimension
        get() = GeometryDimension.Factory.convertToPublic(coreGeometry.dimension)

    /**
     * The envelope for this geometry.
     */
    public val extent: Envelope
        get() {
            // cache for perf
            if (_extent == null) {
                // The extent is converted once and the same Envelope instance is returned on later
                // reads. If the conversion yields null, the !! throws NullPointerException.
                _extent = Envelope.Factory.convertToPublic(coreGeometry.extent)!!
            }
            return _extent!!
        }

    /**
     * True if and only if the geometry has curves. If true, then there are curves present within
     * the geometry, but there may be straight line segments in addition to the curves.
     */
    public val hasCurves: Boolean
        get() = coreGeometry.hasCurves

    /**
     * True if and only if the geometry has M-aware coordinates.
     */
    public val hasM: Boolean
        get() = coreGeometry.hasM

    /**
     * True if and only if the geometry has Z-aware coordinates.
     */
    public val hasZ: Boolean
        get() = coreGeometry.hasZ

    /**
     * The geometry type of the geometry.
     */
    internal val objectType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeometry.objectType)

    /**
     * The spatial reference for this geometry.
     */
    public val spatialReference: SpatialReference?
        get() {
            // cache for perf
            if (_spatialReference == null) {
                // A null result is not cached. While the core has no spatial reference, every read
                // asks the core again.
                _spatialReference = SpatialReference.Factory.convertToPublic(coreGeometry.spatialReference)
            }
            return _spatialReference
        }

    /**
     * Returns a hash code value for the data contained in the object. Objects that compare as
     * equal have the same hash code.
     */
    public override fun hashCode(): Int = coreGeometry.hash.toInt()

    /**
     * True if the geometry is empty.
     */
    public fun isEmpty(): Boolean = coreGeometry.isEmpty

    /**
     * The unknown JSON values of this geometry.
     */
    internal val unknownJson : Map<String, Any>
        get() {
            if (_unknownJson == null) {
                // Converted on first read. Later reads return the same dictionary instance, not a
                // fresh copy.
                _unknownJson = coreGeometry.unknownJSON.convertToPublic()
            }
            return _unknownJson!!
        }

    /**
     * The unsupported JSON values of this geometry.
     */
    internal val unsupportedJson : Map<String, Any>
        get() {
            if (_unsupportedJson == null) {
                _unsupportedJson = coreGeometry.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson!!
        }
}
