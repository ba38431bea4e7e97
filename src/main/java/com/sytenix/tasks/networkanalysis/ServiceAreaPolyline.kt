package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreServiceAreaPolyline
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Generates the service area polylines for each facility in the analysis by accessing the [ServiceAreaResult] polylines
 * within a [ServiceAreaFacility].
 *
 * A service area polyline represents the boundaries of each reachable area specified in the [ServiceAreaParameters]
 * cut off jump value.
 */
public class ServiceAreaPolyline internal constructor(
    internal val coreServiceAreaPolyline: CoreServiceAreaPolyline
) {
    /**
     * Backing fields for lazily wrapped core values. Each stays null until a read converts a
     * non-null value, and that wrapper is then returned on every later read.
     */
    private var _fromNetworkLocation: NetworkLocation? = null
    private var _geometry: Polyline? = null
    private var _toNetworkLocation: NetworkLocation? = null

    /**
     * Returns the cumulative start cost for the service area polyline.
     *
     * The cost is specified as a cumulative cost from the beginning of the analysis.
     *
     * @param attributeName cost attribute to query
     */
    public fun getFromCumulativeCost(attributeName: String): Double =
        coreServiceAreaPolyline.getFromCumulativeCost(attributeName)

    /**
     * The starting network location from where the facility can be reached within the cutoff cost.
     */
    public val fromNetworkLocation: NetworkLocation?
        get() {
            // A null conversion is not cached, so every read while it stays null calls into the
            // core polyline again.
            if (_fromNetworkLocation == null) {
                _fromNetworkLocation = NetworkLocation.Factory.convertToPublic(coreServiceAreaPolyline.fromNetworkLocation)
            }
            return _fromNetworkLocation
        }

    /**
     * The geometry of the service area polyline.
     */
    public val geometry: Polyline
        get() {
            // Same lazy pattern, but this getter is non-null: if the conversion gives null, the
            // assertion below throws NullPointerException instead of caching anything.
            if (_geometry == null) {
                _geometry = Polyline.Factory.convertToPublic(coreServiceAreaPolyline.geometry)
            }
            return _geometry!!
        }

    /**
     * Returns the cumulative end cost for the service area polyline.
     *
     * The cost is specified as a cumulative cost from the beginning of the analysis.
     *
     * @param attributeName cost attribute to query
     */
    public fun getToCumulativeCost(attributeName: String): Double =
        coreServiceAreaPolyline.getToCumulativeCost(attributeName)

    /**
     * The ending network location from where the facility cannot be reached within the cutoff cost.
     */
    public val toNetworkLocation: NetworkLocation?
        get() {
            if (_toNetworkLocation == null) {
                _toNetworkLocation = NetworkLocation.Factory.convertToPublic(coreServiceAreaPolyline.toNetworkLocation)
            }
            return _toNetworkLocation
        }

    /**
     * The constructor is internal, so this factory is the only way to wrap a core polyline from
     * outside the class.
     */
    public object Factory : WrappingFactory<CoreServiceAreaPolyline, ServiceAreaPolyline>(::ServiceAreaPolyline)
}

/**
 * The [CoreElement] wrapping the core service area polyline of this [ServiceAreaPolyline].
 */
internal val ServiceAreaPolyline.coreElementForServiceAreaPolyline: CoreElement
    get() = CoreElement.fromServiceAreaPolyline(coreServiceAreaPolyline)
