package com.sytenix.tasks.geocode

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeocodeParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a set of parameters used by a geocode operation. Use it to define
 * your geocode criteria.
 *
 */
class GeocodeParameters internal constructor(internal val coreGeocodeParameters: CoreGeocodeParameters) {

    /**
     * This wraps a newly created core object rather than an existing one.
     */
    constructor() : this(CoreGeocodeParameters())

    /**
     * The getters fill these caches lazily. Plain values such as countryCode and maxResults are
     * not cached and are read from the core on every access.
     */
    private lateinit var _categories: MutableListImpl<String>
    private var _outputSpatialReference: SpatialReference? = null
    private var _preferredSearchLocation: Point? = null
    private lateinit var _resultAttributeNames: MutableListImpl<String>
    private var _searchArea: Geometry? = null

    /** The categories used to filter the geocode results.
     *
     */
    val categories: List<String>
        get() {
            // The list is wrapped on first read and then reused, so every read returns the same
            // list object. There is no setter to replace it.
            if (!this::_categories.isInitialized) {
                _categories = coreGeocodeParameters.categories.convertToPublic<String>()
            }
            return _categories
        }

    /** A country code for limiting the search to a certain country.
     *
     */
    var countryCode: String
        get() = coreGeocodeParameters.countryCode
        set(value) {
            coreGeocodeParameters.countryCode = value
        }

    /**
     * A Boolean value indicating if the results will be permanently stored.
     */
    var forStorage: Boolean
        get() = coreGeocodeParameters.forStorage
        set(value) {
            coreGeocodeParameters.forStorage = value
        }

    /** The maximum number of results requested from a geocode operation.
     *
     */
    var maxResults: Int
        get() = coreGeocodeParameters.maxResults
        set(value) {
            coreGeocodeParameters.maxResults = value
        }

    /**
     * The minimum score for geocoding candidates.
     */
    var minScore: Double
        get() = coreGeocodeParameters.minScore
        set(value) {
            coreGeocodeParameters.minScore = value
        }

    /**
     * The output language for results such as address information, street names,
     * and feature names.
     */
    var outputLanguageCode: String
        get() = coreGeocodeParameters.outputLanguageCode
        set(value) {
            coreGeocodeParameters.outputLanguageCode = value
        }

    /**
     * The spatial reference that determines in which coordinate system the
     * returned geometry values are provided.
     */
    var outputSpatialReference: SpatialReference?
        get() {
            // Only a non-null wrapper is cached. While the core holds no spatial reference, every
            // read repeats the conversion.
            if (_outputSpatialReference == null) {
                _outputSpatialReference =
                    SpatialReference.Factory.convertToPublic(coreGeocodeParameters.outputSpatialReference)
            }
            return _outputSpatialReference
        }
        set(value) {
            // Cache and core are set together, so a later read returns this same instance;
            // assigning null clears both.
            _outputSpatialReference = value
            coreGeocodeParameters.outputSpatialReference = value?.coreSpatialReference
        }

    /**
     * Used to prioritize one region/country over another during matching.
     */
    var preferredSearchLocation: Point?
        get() {
            // This uses the same caching as outputSpatialReference. The wrapper is built on the
            // first non-null read and reused after that.
            if (_preferredSearchLocation == null) {
                _preferredSearchLocation =
                    Point.Factory.convertToPublic(coreGeocodeParameters.preferredSearchLocation)
            }
            return _preferredSearchLocation
        }
        set(value) {
            _preferredSearchLocation = value
            coreGeocodeParameters.preferredSearchLocation = value?.corePoint
        }

    /** The names of the attributes to be returned for each [GeocodeResult].
     *
     */
    val resultAttributeNames: List<String>
        get() {
            // This uses the same one-time wrapping as categories.
            if (!this::_resultAttributeNames.isInitialized) {
                _resultAttributeNames = coreGeocodeParameters.resultAttributeNames.convertToPublic<String>()
            }
            return _resultAttributeNames
        }

    /** A geometry which limits the search area.
     *
     */
    var searchArea: Geometry?
        get() {
            // A null search area is not cached. The core is asked again on each read until it
            // returns a geometry.
            if (_searchArea == null) {
                _searchArea = Geometry.Factory.convertToPublic(coreGeocodeParameters.searchArea)
            }
            return _searchArea
        }
        set(value) {
            _searchArea = value
            coreGeocodeParameters.searchArea = value?.coreGeometry
        }

    /**
     * Internal code uses this to wrap an existing core object through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreGeocodeParameters, GeocodeParameters>(
        creator = ::GeocodeParameters
    )
}
