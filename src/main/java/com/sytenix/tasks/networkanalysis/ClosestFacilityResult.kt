/*
 * Wraps a native closest-facility result and exposes its contents as read-only Kotlin lists and
 * lookups. The wrapper caches nothing: each property and method forwards to the native result and
 * converts the returned value on every call. The lookups take integer facility and incident
 * indexes and pass them to the native side unchanged.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClosestFacilityResult
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

public class ClosestFacilityResult internal constructor(
    internal val coreClosestFacilityResult: CoreClosestFacilityResult
) {
    public val directionsLanguage: String
        get() = coreClosestFacilityResult.directionsLanguage

    public val facilities: List<Facility>
        get() = (coreClosestFacilityResult.facilities).convertToPublic()

    /**
     * Passes the attribute name and facility index straight to the native result and converts the
     * returned costs into a List of Double.
     */
    public fun getFacilityCosts(attributeName: String, facilityIndex: Int): List<Double> =
        (coreClosestFacilityResult.getFacilityCosts(attributeName, facilityIndex)).convertToPublic()

    public val incidents: List<Incident>
        get() = (coreClosestFacilityResult.incidents).convertToPublic()

    public val messages: List<String>
        get() = (coreClosestFacilityResult.messages).convertToPublic()

    public val pointBarriers: List<PointBarrier>
        get() = (coreClosestFacilityResult.pointBarriers).convertToPublic()

    public val polygonBarriers: List<PolygonBarrier>
        get() = (coreClosestFacilityResult.polygonBarriers).convertToPublic()

    public val polylineBarriers: List<PolylineBarrier>
        get() = (coreClosestFacilityResult.polylineBarriers).convertToPublic()

    /**
     * The incident index is forwarded as given, and the returned native list of integers is
     * converted on each call.
     */
    public fun getRankedFacilityIndexes(incidentIndex: Int): List<Int> =
        (coreClosestFacilityResult.getRankedFacilityIndexes(incidentIndex)).convertToPublic()

    /**
     * Returns null when the factory yields no wrapper for the given facility and incident pair, so
     * callers must handle a missing route.
     */
    public fun getRoute(facilityIndex: Int, incidentIndex: Int): ClosestFacilityRoute? =
        ClosestFacilityRoute.Factory.convertToPublic(coreClosestFacilityResult.getRoute(facilityIndex, incidentIndex))

    public object Factory : WrappingFactory<CoreClosestFacilityResult, ClosestFacilityResult>(
        ::ClosestFacilityResult
    )
}

/**
 * Exposes the native result as a generic CoreElement for code that handles elements of any type.
 */
public val ClosestFacilityResult.coreElementForClosestFacilityResult: CoreElement
    get() = CoreElement.fromClosestFacilityResult(coreClosestFacilityResult)
