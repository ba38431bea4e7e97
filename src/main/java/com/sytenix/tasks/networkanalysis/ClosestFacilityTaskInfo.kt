/*
 * Wraps a core closest-facility task info handle and exposes its settings as public Kotlin types.
 * Most getters query the core object on every read and turn core enums and lists into public ones
 * through their Factory converters. The two attribute maps, the output spatial reference and the
 * start time are converted once and kept in private backing fields, so later reads return that
 * same object. The nested Factory is how public instances are built around core handles.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreClosestFacilityTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Contains general information about a given ClosestFacilityTask as well as the available
 * configuration options for the task.
 */
public class ClosestFacilityTaskInfo(
    internal val coreClosestFacilityTaskInfo: CoreClosestFacilityTaskInfo
) {

    /**
     * Stays null until costAttributes is first read, and is set once the conversion succeeds.
     */
    private var _costAttributes: MutableDictionaryImpl<String, CostAttribute>? = null
    /**
     * On the first read, the core map is converted and stored through also; every later read
     * returns the stored map without calling the core.
     */
    public val costAttributes: Map<String, CostAttribute>
        get() = _costAttributes ?: coreClosestFacilityTaskInfo.getCostAttributes().convertToPublic<String, CostAttribute>().also {
            _costAttributes = it
        }

    /**
     * Plain getters like this one hold no cache, so each read reflects whatever the core returns
     * at that moment.
     */
    public val defaultImpedanceCutoff: Double
        get() = coreClosestFacilityTaskInfo.getDefaultImpedanceCutoff()

    public val defaultTargetFacilityCount: Int
        get() = coreClosestFacilityTaskInfo.getDefaultTargetFacilityCount()

    public val defaultTravelModeName: String
        get() = coreClosestFacilityTaskInfo.getDefaultTravelModeName()

    /**
     * Core enum values are mapped to their public counterparts on each read.
     */
    public val directionsDistanceUnits: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreClosestFacilityTaskInfo.getDirectionsDistanceUnits())

    public val directionsLanguage: String
        get() = coreClosestFacilityTaskInfo.getDirectionsLanguage()

    public val directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreClosestFacilityTaskInfo.getDirectionsStyle())

    public val directionsSupport: NetworkDirectionsSupport
        get() = NetworkDirectionsSupport.Factory.convertToPublic(coreClosestFacilityTaskInfo.getDirectionsSupport())

    public val maxLocatingDistance: Double
        get() = coreClosestFacilityTaskInfo.getMaxLocatingDistance()

    public val networkName: String
        get() = coreClosestFacilityTaskInfo.getNetworkName()

    private var _outputSpatialReference: SpatialReference? = null
    /**
     * A null result from the conversion is stored as null, so the elvis check fails again next
     * time and the core is queried on every read until a spatial reference is returned.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreClosestFacilityTaskInfo.getOutputSpatialReference()).also {
                _outputSpatialReference = it
            }

    private var _restrictionAttributes: MutableDictionaryImpl<String, RestrictionAttribute>? = null
    /**
     * Cached the same way as costAttributes.
     */
    public val restrictionAttributes: Map<String, RestrictionAttribute>
        get() = _restrictionAttributes
            ?: coreClosestFacilityTaskInfo.getRestrictionAttributes().convertToPublic<String, RestrictionAttribute>().also {
                _restrictionAttributes = it
            }

    public val routeShapeType: RouteShapeType
        get() = RouteShapeType.Factory.convertToPublic(coreClosestFacilityTaskInfo.getRouteShapeType())

    private var _startTime: Instant? = null
    /**
     * When the core has no start time, the safe call yields null, also stores null, and the next
     * read asks the core again.
     */
    public val startTime: Instant?
        get() = _startTime ?: coreClosestFacilityTaskInfo.getStartTime()?.instant.also {
            _startTime = it
        }

    public val startTimeUsage: StartTimeUsage
        get() = StartTimeUsage.Factory.convertToPublic(coreClosestFacilityTaskInfo.getStartTimeUsage())

    /**
     * Lists are converted again on every read, unlike the cached maps above.
     */
    public val supportedLanguages: List<String>
        get() = coreClosestFacilityTaskInfo.getSupportedLanguages().convertToPublic()

    public val supportedRestrictionUsageParameterValues: List<String>
        get() = coreClosestFacilityTaskInfo.getSupportedRestrictionUsageParameterValues().convertToPublic()

    public val travelDirection: TravelDirection
        get() = TravelDirection.Factory.convertToPublic(coreClosestFacilityTaskInfo.getTravelDirection())

    public val travelModes: List<TravelMode>
        get() = coreClosestFacilityTaskInfo.getTravelModes().convertToPublic()

    public val accumulateAttributeNames: List<String>
        get() = coreClosestFacilityTaskInfo.getAccumulateAttributeNames().convertToPublic()


    /**
     * Passes the constructor reference so that wrapping a core handle yields a
     * ClosestFacilityTaskInfo.
     */
    public object Factory : WrappingFactory<CoreClosestFacilityTaskInfo, ClosestFacilityTaskInfo>(
        ::ClosestFacilityTaskInfo
    )

}
