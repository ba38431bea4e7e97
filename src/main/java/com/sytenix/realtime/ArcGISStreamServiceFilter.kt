package com.sytenix.realtime

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISStreamServiceFilter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * ArcGISStreamServiceFilter allows the developer to configure additional filters on the data
 * being received by the [ArcGISStreamService]. The `outSpatialReference` property is used to
 * receive geometries in a desired spatial reference. The `geometry` property sets a filter
 * geometry. The `whereClause` property sets an attribute filter for the observations. The
 * `outFields` property lists the attributes of the observations to be included.
 */
public class ArcGISStreamServiceFilter(
    internal val coreArcGISStreamServiceFilter: CoreArcGISStreamServiceFilter
) {

    /**
     * The spatial filter geometry.
     */
    public var geometry: Geometry? = null
        @JvmName("getGeometry")
        get() {
            // The wrapper is kept in the backing field after the first read. A null from the core
            // is not kept, so an unset geometry is looked up again on every read.
            return field ?: Geometry.Factory.convertToPublic(coreArcGISStreamServiceFilter.geometry).also {
                field = it
            }
        }
        set(value) {
            // Cache and core are updated together so the getter never hands back a stale wrapper.
            // Null clears both.
            field = value
            coreArcGISStreamServiceFilter.geometry = value?.coreGeometry
        }

    /**
     * A List of the field names to be included in the observations received.
     */
    public val outFields: List<String>
        get() {
            // Created once from the core vector and reused afterwards
            if (!::_outFields.isInitialized) {
                // Wrapped once from the core vector. Every later read returns this same instance.
                _outFields = coreArcGISStreamServiceFilter.outFields.convertToPublic()
            }
            return _outFields
        }
    private lateinit var _outFields: MutableListImpl<String>

    /**
     * The spatial reference of the geometry received from the stream service.
     */
    public var outSpatialReference: SpatialReference? = null
        @JvmName("getOutSpatialReference")
        get() {
            // Same caching as geometry: the wrapper is kept after the first read, and a null
            // result is fetched again on the next read.
            return field ?: SpatialReference.Factory.convertToPublic(coreArcGISStreamServiceFilter.outSpatialReference).also {
                field = it
            }
        }

        set(value) {
            field = value
            coreArcGISStreamServiceFilter.outSpatialReference = value?.coreSpatialReference
        }

    /**
     * An attribute filter that gets applied to the observations received.
     */
    public var whereClause: String
        @JvmName("getWhereClause")
        get() = coreArcGISStreamServiceFilter.whereClause
        set(value) {
            // No local copy is held, so reads and writes always go straight to the core.
            coreArcGISStreamServiceFilter.whereClause = value
        }

    /**
     * Constructs an ArcGISStreamServiceFilter.
     */
    public constructor() : this(CoreArcGISStreamServiceFilter())

    /**
     * Wraps an existing core filter rather than creating a new one.
     */
    internal object Factory : WrappingFactory<CoreArcGISStreamServiceFilter, ArcGISStreamServiceFilter>(::ArcGISStreamServiceFilter)
}
