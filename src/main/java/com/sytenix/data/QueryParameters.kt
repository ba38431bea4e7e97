package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * Defines the parameters used for querying a [FeatureTable].
 *
 * This class provides a set of configurable properties for determining how a
 * [FeatureTable] query is executed.
 */
public class QueryParameters internal constructor(
    /**
     * The core query parameters that are wrapped by this [QueryParameters].
     */
    internal val coreQueryParameters: CoreQueryParameters
) {

    /**
     * Starts from a fresh core object with the core's own defaults. Every property reads through
     * to it.
     */
    public constructor() : this(CoreQueryParameters())

    /**
     * The geometry to apply to the query.
     */
    public var geometry: Geometry?
        get() {
            // The first read wraps the core geometry and caches it, so later reads return the same
            // instance. A null result is not cached, so each read re-queries the core until a
            // value exists.
            return _geometry ?: Geometry.Factory.convertToPublic(coreQueryParameters.geometry).also {
                _geometry = it
            }
        }
        set(value) {
            // The cache and the core are updated together, so a later read never returns a stale
            // wrapper. Null clears both.
            _geometry = value
            coreQueryParameters.geometry = value?.coreGeometry
        }
    private var _geometry: Geometry? = null

    /**
     * The maximum allowable offset used to generate the geometry that is returned by the query.
     */
    public var maxAllowableOffset: Double
        get() = coreQueryParameters.maxAllowableOffset
        set(value) {
            // These scalar properties pass straight through to the core with no cache.
            coreQueryParameters.maxAllowableOffset = value
        }

    /**
     * The maximum number of features to be returned.
     */
    public var maxFeatures: Int
        get() = coreQueryParameters.maxFeatures
        set(value) {
            coreQueryParameters.maxFeatures = value
        }

    /**
     * The IDs of these features will contribute to the query.
     */
    public val objectIds: MutableList<Long>
        get() {
            // The wrapper is created once, on first access, and reused. Every call returns the
            // same list instance, so edits made through one reference are seen through all others.
            if (!::_objectIds.isInitialized) {
                _objectIds = coreQueryParameters.objectIds.convertToPublic()
            }
            return _objectIds
        }
    private lateinit var _objectIds: MutableListImpl<Long>

    /**
     * The fields and ordering that defines the layout of returned features.
     */
    public val orderByFields: MutableList<OrderBy>
        get() {
            // Same lazy, single-instance rule as `objectIds`.
            if (!::_orderByFields.isInitialized) {
                _orderByFields = coreQueryParameters.orderByFields.convertToPublic()
            }
            return _orderByFields
        }
    private lateinit var _orderByFields: MutableListImpl<OrderBy>

    /**
     * The fields to include in the returned result.
     */
    internal val outFields: MutableList<String>
        get() {
            // Internal, but lazily wrapped once like the public lists.
            if (!::_outFields.isInitialized) {
                _outFields = coreQueryParameters.outFields.convertToPublic()
            }
            return _outFields
        }
    private lateinit var _outFields: MutableListImpl<String>

    /**
     * The output spatial reference for the geometry of returned features.
     */
    public var outSpatialReference: SpatialReference?
        get() {
            // Uses the same cache-on-first-read and write-both-on-set rule as `geometry`.
            return _outSpatialReference ?: SpatialReference.Factory.convertToPublic(coreQueryParameters.outSpatialReference).also {
                _outSpatialReference = it
            }
        }
        set(value) {
            _outSpatialReference = value
            coreQueryParameters.outSpatialReference = value?.coreSpatialReference
        }
    private var _outSpatialReference: SpatialReference? = null

    /**
     * The index of the first feature in the query to be returned
     * to allow for paging.
     */
    public var resultOffset: Int
        get() = coreQueryParameters.resultOffset
        set(value) {
            // Combine with `maxFeatures` for paging. For example, with pages of 10, the third page
            // uses `resultOffset` 20 and `maxFeatures` 10.
            coreQueryParameters.resultOffset = value
        }

    /**
     * Whether to return geometry of the features.
     */
    public var returnGeometry: Boolean
        get() = coreQueryParameters.returnGeometry
        set(value) {
            coreQueryParameters.returnGeometry = value
        }

    /**
     * The spatial relationship used by a filter involving geometry.
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreQueryParameters.spatialRelationship)
        set(value) {
            coreQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    /**
     * The time range for a temporal query of the [FeatureTable].
     */
    public var timeExtent: TimeExtent?
        get() {
            // Uses the same caching rule as `geometry`, so a null extent is re-read from the core
            // on each access.
            return _timeExtent ?: TimeExtent.Factory.convertToPublic(coreQueryParameters.timeExtent).also {
                _timeExtent = it
            }
        }
        set(value) {
            _timeExtent = value
            coreQueryParameters.timeExtent = value?.coreTimeExtent
        }
    private var _timeExtent: TimeExtent? = null

    /**
     * The URL parameters to add to the query.
     */
    internal val urlParameters: MutableMap<String, String>
        get() {
            if (!::_urlParameters.isInitialized) {
                // Wrapped once on first access, then reused.
                _urlParameters = coreQueryParameters.urlParameters.convertToPublic()
            }
            return _urlParameters
        }
    private lateinit var _urlParameters: MutableDictionaryImpl<String, String>

    /**
     * A SQL WHERE clause to be applied to the query.
     */
    public var whereClause: String
        get() = coreQueryParameters.whereClause
        set(value) {
            coreQueryParameters.whereClause = value
        }

    /**
     * The factory that creates a public [QueryParameters] instance
     * from an internal [CoreQueryParameters] instance.
     */
    internal object Factory : WrappingFactory<CoreQueryParameters, QueryParameters>(::QueryParameters)
}
