/*
 * Wraps a native CoreIncident so callers can read and change an incident's location, bearing, curb
 * approach, costs and identifiers, with most properties forwarding to the wrapped object on each
 * access. Enum-like values are translated through their sealed-class Factory objects on every
 * read. Geometry and network location are wrapped once and cached in private fields, so later
 * reads reuse the same wrappers. The trailing extension hands the wrapped object on as a
 * CoreElement.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFacility
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a stop (or facility) in the network dataset.
 */
public class Facility internal constructor(internal val coreFacility: CoreFacility) {

    /**
     * Creates a Facility with the desired geometry.
     */
    public constructor(point: Point) : this(
        CoreFacility(point.corePoint)
    )

    /**
     * Clones the native object and wraps the copy; the !! turns a null from the factory into a
     * NullPointerException rather than a nullable result.
     */
    public fun clone(): Facility {
        return Factory.convertToPublic(coreFacility.clone())!!
    }

    public fun getAddedCost(attributeName: String): Double {
        return coreFacility.getAddedCost(attributeName)
    }

    public var curbApproach: CurbApproach
        get() {
            // Converted on each read rather than cached, so it shows the latest native value.
            return CurbApproach.Factory.convertToPublic(coreFacility.curbApproach)
        }
        set(value) {
            coreFacility.curbApproach = value.coreCurbApproach
        }

    public var currentBearing: Double
        get() {
            return coreFacility.currentBearing
        }
        set(value) {
            coreFacility.currentBearing = value
        }

    public var currentBearingTolerance: Double
        get() {
            return coreFacility.currentBearingTolerance
        }
        set(value) {
            coreFacility.currentBearingTolerance = value
        }

    public val distanceToNetworkLocation: Double
        get() {
            return coreFacility.distanceToNetworkLocation
        }

    public var facilityId: Int
        get() {
            return coreFacility.facilityId
        }
        set(value) {
            coreFacility.facilityId = value
        }

    /**
     * The geographic location.
     */
    private var _geometry: Point? = null
    /**
     * With no setter, the Point is created on first read and reused afterwards.
     */
    public val geometry: Point
        get() {
            return _geometry ?: run {
                val geometry = Point.Factory.convertToPublic(coreFacility.geometry)!!
                _geometry = geometry
                geometry
            }
        }

    public var impedanceCutoff: Double
        get() {
            return coreFacility.impedanceCutoff
        }
        set(value) {
            coreFacility.impedanceCutoff = value
        }

    public val locationStatus: LocationStatus
        get() {
            return LocationStatus.Factory.convertToPublic(coreFacility.locationStatus)
        }

    public var name: String
        get() {
            return coreFacility.name
        }
        set(value) {
            coreFacility.name = value
        }

    public var navigationLatency: Double
        get() {
            return coreFacility.navigationLatency
        }
        set(value) {
            coreFacility.navigationLatency = value
        }

    public var navigationSpeed: Double
        get() {
            return coreFacility.navigationSpeed
        }
        set(value) {
            coreFacility.navigationSpeed = value
        }

    private var _networkLocation: NetworkLocation? = null
    public var networkLocation: NetworkLocation?
        get() {
            // A null result leaves the cache empty, so each read asks the native object again
            // until it has a location.
            return _networkLocation ?: run {
                val networkLocation = NetworkLocation.Factory.convertToPublic(coreFacility.networkLocation)
                _networkLocation = networkLocation
                networkLocation
            }
        }
        set(value) {
            // The cache is updated first so the getter returns this exact instance; assigning null
            // clears both sides.
            _networkLocation = value
            coreFacility.networkLocation = value?.coreNetworkLocation
        }

    public fun setAddedCost(attributeName: String, addedCost: Double) {
        coreFacility.setAddedCost(attributeName, addedCost)
    }

    /**
     * Builds wrappers from native objects through the internal constructor; clone depends on it.
     */
    internal object Factory : WrappingFactory<CoreFacility, Facility>(::Facility)
}

/**
 * Recomputed from the wrapped object on every access.
 */
internal val Facility.coreElementForFacility: CoreElement 
    get() = CoreElement.fromFacility(coreFacility)
