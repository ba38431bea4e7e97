/*
 * Gives each native CoreAttributeUnit constant its own singleton subclass. The constructor
 * argument keeps the core constant, so going from public to core is a field read, and
 * Factory.convertToPublic maps the other way. Because every value is an object, units can be
 * compared by identity.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreAttributeUnit

/**
 * Core constant that is passed back to native code; each subclass fixes it to exactly one value.
 */
public sealed class AttributeUnit(
    internal val coreAttributeUnit: CoreAttributeUnit
) {
    /**
     * The core's UNKNOWN maps to a real instance, not to null, so callers get a unit in every
     * case.
     */
    public object Unknown : AttributeUnit(CoreAttributeUnit.UNKNOWN)
    public object Inches : AttributeUnit(CoreAttributeUnit.INCHES)
    public object Feet : AttributeUnit(CoreAttributeUnit.FEET)
    public object Yards : AttributeUnit(CoreAttributeUnit.YARDS)
    public object Miles : AttributeUnit(CoreAttributeUnit.MILES)
    public object Millimeters : AttributeUnit(CoreAttributeUnit.MILLIMETERS)
    public object Centimeters : AttributeUnit(CoreAttributeUnit.CENTIMETERS)
    public object Decimeters : AttributeUnit(CoreAttributeUnit.DECIMETERS)
    public object Meters : AttributeUnit(CoreAttributeUnit.METERS)
    public object Kilometers : AttributeUnit(CoreAttributeUnit.KILOMETERS)
    public object NauticalMiles : AttributeUnit(CoreAttributeUnit.NAUTICALMILES)
    public object DecimalDegrees : AttributeUnit(CoreAttributeUnit.DECIMALDEGREES)
    public object Seconds : AttributeUnit(CoreAttributeUnit.SECONDS)
    public object Minutes : AttributeUnit(CoreAttributeUnit.MINUTES)
    public object Hours : AttributeUnit(CoreAttributeUnit.HOURS)
    public object Days : AttributeUnit(CoreAttributeUnit.DAYS)

    internal object Factory {
        /**
         * The when has no else branch, so it compiles only while it covers every CoreAttributeUnit
         * value. A new core unit therefore needs both an object above and a branch here. For
         * example, METERS gives Meters, whose coreAttributeUnit is METERS again.
         */
        fun convertToPublic(coreAttributeUnit: CoreAttributeUnit): AttributeUnit =
            when (coreAttributeUnit) {
                CoreAttributeUnit.UNKNOWN -> Unknown
                CoreAttributeUnit.INCHES -> Inches
                CoreAttributeUnit.FEET -> Feet
                CoreAttributeUnit.YARDS -> Yards
                CoreAttributeUnit.MILES -> Miles
                CoreAttributeUnit.MILLIMETERS -> Millimeters
                CoreAttributeUnit.CENTIMETERS -> Centimeters
                CoreAttributeUnit.DECIMETERS -> Decimeters
                CoreAttributeUnit.METERS -> Meters
                CoreAttributeUnit.KILOMETERS -> Kilometers
                CoreAttributeUnit.NAUTICALMILES -> NauticalMiles
                CoreAttributeUnit.DECIMALDEGREES -> DecimalDegrees
                CoreAttributeUnit.SECONDS -> Seconds
                CoreAttributeUnit.MINUTES -> Minutes
                CoreAttributeUnit.HOURS -> Hours
                CoreAttributeUnit.DAYS -> Days
            }
    }
}
