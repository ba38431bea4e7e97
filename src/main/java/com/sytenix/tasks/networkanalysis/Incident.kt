/*
 * Wraps a native CoreIncident so callers can read and change an incident's location, bearing, curb
 * approach, costs, identifier and target facility count. Almost every property forwards straight
 * to the wrapped object. Geometry and network location are the exceptions: each is wrapped once
 * and then kept in a private field, so later reads reuse the same wrapper. Enum-like values are
 * converted through their Factory objects on every read. The extension at the end converts the
 * wrapped object to a CoreElement for internal callers.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreIncident
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an event, such as an accident or a closed road, in the network dataset.
 */
public class Incident internal constructor(internal val coreIncident: CoreIncident) {

    /**
     * Creates a Incident with the desired geometry.
     */
    public constructor(point: Point) : this(
        CoreIncident(point.corePoint)
    )

    /**
     * Clones the native object and wraps the copy in a new Incident; the !! throws
     * NullPointerException if the factory yields null.
     */
    public fun clone(): Incident {
        return Factory.convertToPublic(coreIncident.clone())!!
    }

    /**
     * Reads the value stored by setAddedCost for the same attribute name on the native object.
     */
    public fun getAddedCost(attributeName: String): Double {
        return coreIncident.getAddedCost(attributeName)
    }

    public var curbApproach: CurbApproach
        get() {
            // Not cached, so a value changed natively shows up on the next read.
            return CurbApproach.Factory.convertToPublic(coreIncident.curbApproach)
        }
        set(value) {
            coreIncident.curbApproach = value.coreCurbApproach
        }

    public var currentBearing: Double
        get() {
            return coreIncident.currentBearing
        }
        set(value) {
            coreIncident.currentBearing = value
        }

    public var currentBearingTolerance: Double
        get() {
            return coreIncident.currentBearingTolerance
        }
        set(value) {
            coreIncident.currentBearingTolerance = value
        }

    public val distanceToNetworkLocation: Double
        get() {
            return coreIncident.distanceToNetworkLocation
        }

    /**
     * The geographic location.
     */
    private var _geometry: Point? = null
    /**
     * Read-only, so once cached the Point stays the same object for the life of this Incident.
     */
    public val geometry: Point
        get() {
            return _geometry ?: run {
                val geometry = Point.Factory.convertToPublic(coreIncident.geometry)!!
                _geometry = geometry
                geometry
            }
        }

    public var impedanceCutoff: Double
        get() {
            return coreIncident.impedanceCutoff
        }
        set(value) {
            coreIncident.impedanceCutoff = value
        }

    public var incidentId: Int
        get() {
            return coreIncident.incidentId
        }
        set(value) {
            coreIncident.incidentId = value
        }

    public val locationStatus: LocationStatus
        get() {
            return LocationStatus.Factory.convertToPublic(coreIncident.locationStatus)
        }

    public var name: String
        get() {
            return coreIncident.name
        }
        set(value) {
            coreIncident.name = value
        }

    public var navigationLatency: Double
        get() {
            return coreIncident.navigationLatency
        }
        set(value) {
            coreIncident.navigationLatency = value
        }

    public var navigationSpeed: Double
        get() {
            return coreIncident.navigationSpeed
        }
        set(value) {
            coreIncident.navigationSpeed = value
        }

    private var _networkLocation: NetworkLocation? = null
    public var networkLocation: NetworkLocation?
        get() {
            // If the native side returns no location, nothing is cached and the next read queries
            // it again.
            return _networkLocation ?: run {
                val networkLocation = NetworkLocation.Factory.convertToPublic(coreIncident.networkLocation)
                _networkLocation = networkLocation
                networkLocation
            }
        }
        set(value) {
            // Keeps cache and native field in step; setting null makes later reads fall back to
            // the native object.
            _networkLocation = value
            coreIncident.networkLocation = value?.coreNetworkLocation
        }

    /**
     * Passed through unchanged; any range checks happen on the native side.
     */
    public var targetFacilityCount: Int
        get() {
            return coreIncident.targetFacilityCount
        }
        set(value) {
            coreIncident.targetFacilityCount = value
        }

    public fun setAddedCost(attributeName: String, addedCost: Double) {
        coreIncident.setAddedCost(attributeName, addedCost)
    }

    /**
     * Creates Incident wrappers from native objects via the internal constructor, used by clone.
     */
    internal object Factory : WrappingFactory<CoreIncident, Incident>(::Incident)
}

/**
 * Computed fresh on each access from the wrapped CoreIncident.
 */
internal val Incident.coreElementForIncident: CoreElement 
    get() = CoreElement.fromIncident(coreIncident)
