package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The same CoreLinearUnit backs MeasurementUnit, so name, abbreviation and wkid are read from the
 * unit that does the conversions. Equality is inherited and compares wkid only.
 */
class LinearUnit internal constructor(
  internal val coreLinearUnit: CoreLinearUnit
) : MeasurementUnit(coreLinearUnit) {

  /**
   * Wraps an existing CoreLinearUnit through the internal constructor. Unlike the public
   * constructors, this does not build a new core unit.
   */
  object Factory : WrappingFactory<CoreLinearUnit, LinearUnit>(::LinearUnit)

  /**
   * Constructs a linear unit from an [AreaUnit].
   */
  constructor(areaUnit: AreaUnit) : this(CoreLinearUnit(areaUnit.coreAreaUnit))

  /**
   * Constructs a linear unit from a enum of ArcGIS units. Supported linear units include centimeters,
   * feet, inches, kilometers, meters, miles, millimeters, nautical miles, and yards.
   */
  constructor(linearUnitId: LinearUnitId) : this(CoreLinearUnit(linearUnitId.coreLinearUnitId))

  /**
   * Converts the value expressed in a [fromUnit] linear unit to this linear unit. Specify fromUnit and
   * a value to get a converted value in this unit. An error is thrown if the conversion fails.
   */
  fun convertFrom(fromUnit: LinearUnit, value: Double): Double =
    coreLinearUnit.convertFrom(fromUnit.coreLinearUnit, value)

  /**
   * Converts a value from this linear unit to the specified [toUnit] linear unit. Specify toUnit and a
   * value to get a converted value in the other unit. An error is thrown if the conversion fails.
   */
  fun convertTo(toUnit: LinearUnit, value: Double): Double =
    coreLinearUnit.convertTo(toUnit.coreLinearUnit, value)

  /**
   * Returns a linear unit in meters based on the input value expressed in this unit. Specify a
   * value in a self-defined unit to return a value expressed in meters.
   */
  fun toMeters(value: Double): Double = coreLinearUnit.toMeters(value)

  /**
   * Converts a linear value expressed in meters to a value in this unit. Specify a value in meters to
   * return a value in a self-defined unit.
   */
  fun fromMeters(value: Double): Double = coreLinearUnit.fromMeters(value)

  /**
   * The linear unit ID based on the [LinearUnitId] unit.
   */
  val linearUnitId: LinearUnitId
    get() = LinearUnitId.Factory.convertToPublic(coreLinearUnit.linearUnitId)

  /**
   * These values are created once and shared. Compare units with == rather than ===, because a
   * separately constructed LinearUnit(LinearUnitId.Meters) is a different instance from meters.
   */
  companion object {
    /**
     * Returns an instance of a linear units in kilometers.
     */
    val kilometers: LinearUnit = LinearUnit(LinearUnitId.Kilometers)

    /**
     * Returns an instance of a linear units in meters.
     */
    val meters: LinearUnit = LinearUnit(LinearUnitId.Meters)

    /**
     * Returns an instance of a linear units in feet.
     */
    val feet: LinearUnit = LinearUnit(LinearUnitId.Feet)

    /**
     * Returns an instance of a linear units in miles.
     */
    val miles: LinearUnit = LinearUnit(LinearUnitId.Miles)
  }
}
