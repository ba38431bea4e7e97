package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreServiceAreaFacility
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a start point of a service area.
 */
public class ServiceAreaFacility(
    internal val coreServiceAreaFacility: CoreServiceAreaFacility
) {
    /**
     * Wraps an existing core facility in the public type. Used by clone and by callers holding
     * core objects.
     */
    public object Factory :
        WrappingFactory<CoreServiceAreaFacility, ServiceAreaFacility>(::ServiceAreaFacility)

    /**
     * Creates a facility by specifying [point].
     */
    public constructor(point: Point) : this(CoreServiceAreaFacility(point.corePoint))

    /**
     * Creates a copy of this facility.
     */
    public fun clone(): ServiceAreaFacility {
        /**
         * The converter returns a nullable wrapper, so this assumes the core clone is never null.
         * A null here throws rather than returning null.
         */
        return Factory.convertToPublic(coreServiceAreaFacility.clone())!!
    }

    /**
     * Gets the added cost for the attribute named [attributeName].
     *
     * @see setAddedCost
     */
    public fun getAddedCost(attributeName: String): Double {
        // Reads only the added cost stored for this attribute name on the core facility. It pairs
        // with setAddedCost.
        return coreServiceAreaFacility.getAddedCost(attributeName)
    }

    /**
     * Gets or sets the direction at which a vehicle approaches a facility.
     */
    public var curbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreServiceAreaFacility.curbApproach)
        set(value) {
            coreServiceAreaFacility.curbApproach = value.coreCurbApproach
        }

    /**
     * Gets or sets the current bearing to use when evaluating a facility.
     */
    public var currentBearing: Double
        get() = coreServiceAreaFacility.currentBearing
        set(value) {
            coreServiceAreaFacility.currentBearing = value
        }

    /**
     * Gets or sets the bearing tolerance range to use when evaluating a facility.
     */
    public var currentBearingTolerance: Double
        get() = coreServiceAreaFacility.currentBearingTolerance
        set(value) {
            coreServiceAreaFacility.currentBearingTolerance = value
        }

    /**
     * Gets the distance to the network location.
     */
    public val distanceToNetworkLocation: Double
        get() = coreServiceAreaFacility.distanceToNetworkLocation

    /**
     * Gets or sets the ID of the facility.
     */
    public var facilityId: Int
        get() = coreServiceAreaFacility.facilityId
        set(value) {
            coreServiceAreaFacility.facilityId = value
        }

    /**
     * Gets the geometry of the facility.
     */
    public val geometry: Point?
        get() = _geometry ?: Point.Factory.convertToPublic(coreServiceAreaFacility.geometry).also {
            // The wrapper is cached only when non-null, so a facility without geometry re-queries
            // the core object on each read.
            _geometry = it
        }

    /**
     * Gets the travel cutoffs to use for service area calculations.
     */
    public val impedanceCutoffs: MutableList<Double>
        get() {
            // Built once on first access. Later reads return the same list instance.
            if (!::_impedanceCutoffs.isInitialized) {
                _impedanceCutoffs = coreServiceAreaFacility.getImpedanceCutoffs().convertToPublic()
            }
            return _impedanceCutoffs
        }

    /**
     * Retrieves the location status of the facility.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreServiceAreaFacility.locationStatus)

    /**
     * Gets or sets the name given to the facility.
     */
    public var name: String
        get() = coreServiceAreaFacility.name
        set(value) {
            coreServiceAreaFacility.name = value
        }

    /**
     * Gets or sets the navigation latency of the facility.
     */
    public var navigationLatency: Double
        get() = coreServiceAreaFacility.navigationLatency
        set(value) {
            coreServiceAreaFacility.navigationLatency = value
        }

    /**
     * Gets or sets the navigation speed to use in evaluating the facility.
     */
    public var navigationSpeed: Double
        get() = coreServiceAreaFacility.navigationSpeed
        set(value) {
            coreServiceAreaFacility.navigationSpeed = value
        }

    /**
     * Gets or sets the network location representing the location of the facility.
     */
    public var networkLocation: NetworkLocation?
        get() {
            // A non-null wrapper is cached on first read. Null results are not cached and are
            // looked up again next time.
            return _networkLocation ?: NetworkLocation.Factory.convertToPublic(coreServiceAreaFacility.networkLocation).also {
                _networkLocation = it
            }
        }
        set(value) {
            // The cache is updated with the caller's object so the next read returns that same
            // instance. Setting null clears the cache, and later reads fall back to the core
            // value.
            _networkLocation = value
            // if there is no NetworkLocation object, set the value to the core NetworkLocation to null
            coreServiceAreaFacility.networkLocation = value?.coreNetworkLocation
        }

    /**
     * Stores the location of this service area facility represented using a [NetworkLocation].
     */
    private var _networkLocation: NetworkLocation? = null

    /**
     * Stores the geometry of this service area facility.
     */
    private var _geometry: Point? = null

    /**
     * Stores the impedance cutoffs to use for service area calculations.
     */
    private lateinit var _impedanceCutoffs: MutableListImpl<Double>

    /**
     * Sets the added cost for the attribute named [attributeName].
     */
    public fun setAddedCost(attributeName: String, addedCost: Double) {
        coreServiceAreaFacility.setAddedCost(attributeName, addedCost)
    }
}

/**
 * Gets the core [CoreElement] of the service area facility.
 */
internal val ServiceAreaFacility.coreElementForServiceAreaFacility: CoreElement get() {
    // Wraps the core facility as a generic core element for code that works with core element
    // values.
    return CoreElement.fromServiceAreaFacility(this.coreServiceAreaFacility)
}
