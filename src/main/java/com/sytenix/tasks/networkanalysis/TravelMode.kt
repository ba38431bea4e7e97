package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTravelMode
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The travel mode defines the method of transportation used or to be used for travel. It
 * describes the mode of transportation, such as Walking or Driving. The settings of the travel mode
 * and the transportation network together determine the effects each of the edges have on travel.
 */
public class TravelMode internal constructor(coreTravelMode: CoreTravelMode) {

    /** Constructor for instantiating [TravelMode] */
    public constructor() : this(CoreTravelMode())

    /**
     * Every property reads or writes this core object directly, so the wrapper holds no copies of
     * the scalar values.
     */
    internal val coreTravelMode: CoreTravelMode = coreTravelMode

    /**
     * Built on the first read of attributeParameterValues and then reused, so later reads return
     * the same list instance rather than a new conversion.
     */
    private var _attributeParameterValues: List<AttributeParameterValue>? = null

    /** A list AttributeParameterValues that are used to model restrictions. */
    public val attributeParameterValues: List<AttributeParameterValue>
        get() = _attributeParameterValues
            ?: coreTravelMode.attributeParameterValues.convertToPublic<AttributeParameterValue>().also {
                // Cached only after the first successful conversion. Until then the backing field
                // stays null and the next read converts again.
                _attributeParameterValues = it
            }

    /**
     * Cached the same way as the attribute parameter values, so repeated reads return one shared
     * list.
     */
    private var _restrictionAttributeNames: MutableListImpl<String>? = null

    /** A list of restriction attributes that are to be applied to restrict a route. */
    public val restrictionAttributeNames: List<String>
        get() = _restrictionAttributeNames
            ?: coreTravelMode.restrictionAttributeNames.convertToPublic<String>().also {
                _restrictionAttributeNames = it
            }

    /** The description of the travel mode. */
    public var description: String
        get() = coreTravelMode.description
        set(value) {
            // Scalar setters write straight through and the getters read back from the core
            // object, so no field here can fall out of step with it.
            coreTravelMode.description = value
        }

    /** The attribute used as a measurement of distance. */
    public var distanceAttributeName: String
        get() = coreTravelMode.distanceAttributeName
        set(value) {
            coreTravelMode.distanceAttributeName = value
        }

    /** A travel mode's impedance. */
    public var impedanceAttributeName: String
        get() = coreTravelMode.impedanceAttributeName
        set(value) {
            coreTravelMode.impedanceAttributeName = value
        }

    /** The name of the travel mode. */
    public var name: String
        get() = coreTravelMode.name
        set(value) {
            coreTravelMode.name = value
        }

    /** The precision of the output geometry for the solved route. */
    public var outputGeometryPrecision: Double
        get() = coreTravelMode.outputGeometryPrecision
        set(value) {
            coreTravelMode.outputGeometryPrecision = value
        }

    /** The name of the attribute used as a measurement of time. */
    public var timeAttributeName: String
        get() = coreTravelMode.timeAttributeName
        set(value) {
            coreTravelMode.timeAttributeName = value
        }

    /** The type of the travel mode. */
    public var type: String
        get() = coreTravelMode.type
        set(value) {
            coreTravelMode.type = value
        }

    /**
     * The U-turn policy of the travel mode. Defines the allowable U-turning
     * behavior of the travel mode.
     */
    public var uTurnPolicy: UTurnPolicy
        get() = UTurnPolicy.Factory.convertToPublic(coreTravelMode.uTurnPolicy)
        set(value) {
            // Only the core value is stored. The getter converts it back to the matching singleton
            // on each read.
            coreTravelMode.uTurnPolicy = value.coreUTurnPolicy
        }

    /**
     * Indicates if the hierarchy is used when searching for the optimal route. Set
     * to true and routes will be preferably found on higher hierarchy roads, such
     * as highways, and will minimize the use of lower hierarchy roads, such as
     * side streets. When set to false, the lowest elements of the hierarchy will be
     * treated equally and the resulting route will be optimal.
     */
    public var useHierarchy: Boolean
        get() = coreTravelMode.useHierarchy
        set(value) {
            coreTravelMode.useHierarchy = value
        }

    /**
     * Wraps an existing core travel mode through the internal constructor, without creating a new
     * core object.
     */
    public object Factory : WrappingFactory<CoreTravelMode, TravelMode>(::TravelMode)
}
