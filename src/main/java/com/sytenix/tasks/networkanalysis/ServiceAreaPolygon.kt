package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polygon
import com.sytenix.internal.jni.CoreServiceAreaPolygon
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.internal.jni.CoreElement

/**
 * Represents a polygon that shows the communities that are within a certain drive time or
 * distance of a facility in a specific travel direction.
 *
 * @see ServiceAreaResult.serviceAreaPolygons
 */
public class ServiceAreaPolygon internal constructor(
    internal val coreServiceAreaPolygon: CoreServiceAreaPolygon
) {
    /**
     * Filled on the first read of geometry and reused, so repeated reads return the same Polygon
     * instance.
     */
    private lateinit var _geometry: Polygon

    /**
     * The travel time or distance, in the cost attribute units of the travel mode on the
     * network descriptor, at which the polygon is excluded from the resulting service area.
     *
     * @see ServiceAreaTask.networkDescription
     */
    public val fromImpedanceCutoff: Double
        get() = coreServiceAreaPolygon.fromImpedanceCutoff

    /**
     * The geometry represents a potentially travelled area around the specified facility.
     */
    public val geometry: Polygon
        get() {
            if (!::_geometry.isInitialized) {
                // The !! makes a null core geometry throw NullPointerException on read, instead of
                // a null escaping through a non-null type.
                _geometry = Polygon.Factory.convertToPublic(coreServiceAreaPolygon.geometry)!!
            }
            return _geometry
        }

    /**
     * The travel time or distance, in the cost attribute units of the travel mode on the
     * network descriptor, at which the polygon is included in the resulting service area.
     *
     * @see ServiceAreaTask.networkDescription
     */
    public val toImpedanceCutoff: Double
        get() = coreServiceAreaPolygon.toImpedanceCutoff

    /**
     * Wraps an existing core polygon through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreServiceAreaPolygon, ServiceAreaPolygon>(::ServiceAreaPolygon)
}

/**
 * The [CoreElement] wrapping the core service area polygon of this [ServiceAreaPolygon].
 */
internal val ServiceAreaPolygon.coreElementForServiceAreaPolygon: CoreElement
    get() = CoreElement.fromServiceAreaPolygon(coreServiceAreaPolygon)
