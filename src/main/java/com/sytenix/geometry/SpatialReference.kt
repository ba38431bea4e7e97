package com.sytenix.geometry

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSpatialReference
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A spatial reference is an object that defines the coordinate system of the geometry objects
 * in a map or scene.
 * Spatial references are defined by numeric well-known ID (wkid) or well-known text (WKText) strings.
 */
public class SpatialReference internal constructor(
    internal val coreSpatialReference: CoreSpatialReference
) : JsonSerializable by JsonSerializableImpl(coreSpatialReference) {

    /**
     * Constructs a spatial reference using a well-known ID (WKID).
     */
    public constructor(wkid: Int) : this(CoreSpatialReference(wkid))

    /**
     * Creates a spatial reference using a well-known ID (WKID) for the
     * horizontal coordinate system, and another WKID for the vertical coordinate system.
     *
     * @param wkid well-known ID of the horizontal coordinate system.
     * @param verticalWkid well-known ID of the vertical coordinate system.
     */
    public constructor(wkid: Int, verticalWkid: Int) : this(
        CoreSpatialReference(
            wkid,
            verticalWkid
        )
    )

    /**
     * Creates a spatial reference using well-known text (WKT) representation of the
     * spatial reference.
     */
    public constructor(wkText: String) : this(
        CoreSpatialReference(wkText)
    )

    /**
     * Holds the wrapper after the first non-null read. A null result is not kept, so each later
     * access asks the core object again.
     */
    private var _baseGeographic: SpatialReference? = null

    /**
     * The related geographic coordinate system.
     */
    public val baseGeographic: SpatialReference?
        get() {
            val baseGeographic = _baseGeographic
            if (baseGeographic == null) {
                // The conversion can yield null. The public getter then returns null and the cache
                // stays empty.
                val newBaseGeographic = Factory.convertToPublic(coreSpatialReference.getBaseGeographic())
                _baseGeographic = newBaseGeographic
                return newBaseGeographic
            } else {
                return baseGeographic
            }
        }

    /**
     * Filled on first read of unknownJson. Later reads return that same map instance rather than
     * querying the core object again.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Filled on first read of unsupportedJson. Later reads return that same map instance.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Gets the angle between geographic north and grid (vertical) north direction
     * at the given point.
     *
     * @param point the location for which the calculation is done.
     */
    public fun getConvergenceAngle(point: Point): Double {
        return coreSpatialReference.getConvergenceAngle(point.corePoint)
    }

    /**
     * Indicates whether this spatial reference contains a vertical coordinate system.
     */
    public val hasVertical: Boolean
        get() = coreSpatialReference.getHasVertical()

    /**
     * Caches the unit wrapper after the first read, so every access returns the same
     * MeasurementUnit instance.
     */
    private var _unit: MeasurementUnit? = null

    /**
     * Gets the unit used by this spatial reference.
     */
    public val unit: MeasurementUnit
        get() {
            val unit = _unit
            if (unit == null) {
                // The non-null assertion makes a null unit from the core object throw
                // NullPointerException here instead of returning null.
                val newUnit = MeasurementUnit.Factory.convertToPublic(coreSpatialReference.getUnit())!!
                _unit = newUnit
                return newUnit
            } else {
                return unit
            }
        }

    private var _verticalUnit: LinearUnit? = null

    /**
     * The linear unit that is the unit used by this vertical coordinate system.
     */
    public val verticalUnit: LinearUnit?
        get() {
            val verticalUnit = _verticalUnit
            if (verticalUnit == null) {
                // A null vertical unit is returned as is and not cached, so the next access
                // queries the core object again.
                val newVerticalUnit = LinearUnit.Factory.convertToPublic(coreSpatialReference.getVerticalUnit())
                _verticalUnit = newVerticalUnit
                return newVerticalUnit
            } else {
                return verticalUnit
            }
        }

    /**
     * The well-known ID (WKID) of the vertical coordinate system for this spatial reference.
     */
    public val verticalWkid: Int
        get() = coreSpatialReference.getVerticalWKID()

    /**
     * The well-known text (WKText) string that describes this spatial reference.
     */
    public val wkText: String
        get() {
            return coreSpatialReference.getWKText()
        }

    /**
     * The well-known ID (WKID) of this spatial reference.
     */
    public val wkid: Int
        get() = coreSpatialReference.getWKID()

    /**
     * The unknown JSON properties of this spatial reference.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            val unknownJson = _unknownJson
            if (unknownJson == null) {
                val newUnknownJson =
                    coreSpatialReference.getUnknownJSON().convertToPublic<String, Any?>()
                _unknownJson = newUnknownJson
                return newUnknownJson
            } else {
                return unknownJson
            }
        }

    /**
     * The unsupported JSON properties of this spatial reference.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            val unsupportedJson = _unsupportedJson
            if (unsupportedJson == null) {
                val newUnsupportedJson =
                    coreSpatialReference.getUnsupportedJSON().convertToPublic<String, Any?>()
                _unsupportedJson = newUnsupportedJson
                return newUnsupportedJson
            } else {
                return unsupportedJson
            }
        }

    /**
     * Compares spatial references for equality; returns true if this spatial reference object is equal to [other].
     * Two spatial references are equal if their underlying core spatial references are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided entirely by the wrapped core objects. Two wrappers built separately
        // compare equal when their core spatial references do.
        return if (other !is SpatialReference) {
            false
        } else {
            // At this point, other must be a SpatialReference
            this.coreSpatialReference.equals(other.coreSpatialReference)
        }
    }

    /**
     * Returns a hash code value for the spatial reference object.
     */
    override fun hashCode(): Int {
        // The hash comes from the core object, matching equals, which also compares only the core
        // objects. It is narrowed with toInt().
        return coreSpatialReference.getHash().toInt()
    }

    /**
     * Indicates if the spatial reference is geographic (that is, it is not projected).
     */
    public val isGeographic: Boolean
        get() = coreSpatialReference.getIsGeographic()

    /**
     * Indicates if the spatial reference's coordinate system can be wrapped around at the 180 degree meridian.
     */
    public val isPannable: Boolean
        get() = coreSpatialReference.getIsPannable()

    /**
     * Indicates if the spatial reference is projected (that is, it is not geographic).
     */
    public val isProjected: Boolean
        get() = coreSpatialReference.getIsProjected()

    /**
     * Wraps core spatial references in [SpatialReference] objects.
     */
    internal object Factory : WrappingFactory<CoreSpatialReference, SpatialReference>(
        ::SpatialReference
    )

    /**
     * Contains factory functions to help create commonly used spatial references.
     */
    public companion object {
        /**
         * Returns the WGS84 [SpatialReference].
         */
        public fun wgs84(): SpatialReference {
            // Asserts that the core WGS84 factory always yields a wrapper. A null result throws
            // NullPointerException.
            return Factory.convertToPublic(CoreSpatialReference.WGS84())!!
        }

        /**
         * Creates a SpatialReference from a JSON string, or returns null if it cannot be created.
         */
        public fun fromJsonOrNull(json: String): SpatialReference? {
            // Any Throwable from parsing or wrapping becomes null, so malformed or unsupported
            // JSON never propagates an exception.
            return try {
                val coreSpatialReference = CoreSpatialReference.fromJSON(json)
                // This can also be null without an exception being thrown, which the nullable
                // return type passes through.
                Factory.convertToPublic(coreSpatialReference)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Returns the Web Mercator [SpatialReference].
         */
        public fun webMercator(): SpatialReference {
            // Asserts that the core Web Mercator factory always yields a wrapper. A null result
            // throws NullPointerException.
            return Factory.convertToPublic(CoreSpatialReference.webMercator())!!
        }
    }
}
