package com.sytenix.tasks.geocode

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeocodeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an object returned by a geocode operation. Each match is represented by using a GeocodeResult.
 *
 */
class GeocodeResult internal constructor(internal val coreGeocodeResult: CoreGeocodeResult) {

    /**
     * These wrappers are built lazily from the core result. The class has no setters, so a filled
     * cache is never replaced.
     */
    private lateinit var _attributes: MutableDictionaryImpl<String, Any>
    private var _displayLocation: Point? = null
    private var _extent: Envelope? = null
    private var _inputLocation: Point? = null
    private var _routeLocation: Point? = null

    /** Contains key value pairs (attributes) that represent the details to a GeocodeResult.
     *
     */
    val attributes: Map<String, Any>
        get() {
            // The map is wrapped on first read and the same map is returned afterwards.
            if (!this::_attributes.isInitialized) {
                _attributes = coreGeocodeResult.attributes.convertToPublic()
            }
            return _attributes
        }

    /** The location where the result would be displayed on the map.
     *
     */
    val displayLocation: Point?
        get() {
            // A null location is not cached, so each read asks the core again until it returns a
            // point.
            if (_displayLocation == null) {
                _displayLocation = Point.Factory.convertToPublic(coreGeocodeResult.displayLocation)
            }
            return _displayLocation
        }

    /** The extent of the result.
     *
     */
    val extent: Envelope?
        get() {
            if (_extent == null) {
                _extent = Envelope.Factory.convertToPublic(coreGeocodeResult.extent)
            }
            return _extent
        }

    /** The input location of the geocode operation that produced this result.
     *
     */
    val inputLocation: Point?
        get() {
            // This uses the same null-retry caching as displayLocation.
            if (_inputLocation == null) {
                _inputLocation = Point.Factory.convertToPublic(coreGeocodeResult.inputLocation)
            }
            return _inputLocation
        }

    /** A descriptive label for the result.
     *
     */
    val label: String
        get() = coreGeocodeResult.label

    /** The location that would be most suitable for calculating a route to.
     *
     */
    val routeLocation: Point?
        get() {
            if (_routeLocation == null) {
                _routeLocation = Point.Factory.convertToPublic(coreGeocodeResult.routeLocation)
            }
            return _routeLocation
        }

    /** The match score.
     *
     */
    val score: Double
        get() = coreGeocodeResult.score

    /**
     * Internal code uses this to wrap core results through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreGeocodeResult, GeocodeResult>(
        creator = ::GeocodeResult
    )
}
