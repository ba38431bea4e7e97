package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnitId

/**
 * Represents a unit of length.
 */
public sealed class LinearUnitId(
  internal val coreLinearUnitId: CoreLinearUnitId
) {

  /** Other linear unit. */
  public object Other : LinearUnitId(CoreLinearUnitId.OTHER)

  /** Centimeters linear unit. */
  public object Centimeters : LinearUnitId(CoreLinearUnitId.CENTIMETERS)

  /** Feet linear unit. */
  public object Feet : LinearUnitId(CoreLinearUnitId.FEET)

  /** Inches linear unit. */
  public object Inches : LinearUnitId(CoreLinearUnitId.INCHES)

  /** Kilometers linear unit. */
  public object Kilometers : LinearUnitId(CoreLinearUnitId.KILOMETERS)

  /** Meters linear unit. */
  public object Meters : LinearUnitId(CoreLinearUnitId.METERS)

  /** Miles linear unit. */
  public object Miles : LinearUnitId(CoreLinearUnitId.MILES)

  /** Millimeters linear unit. */
  public object Millimeters : LinearUnitId(CoreLinearUnitId.MILLIMETERS)

  /** Nautical miles linear unit. */
  public object NauticalMiles : LinearUnitId(CoreLinearUnitId.NAUTICALMILES)

  /** Yards linear unit. */
  public object Yards : LinearUnitId(CoreLinearUnitId.YARDS)

  /** Factory to facilitate conversion between internal and public types. */
  internal object Factory {
    /**
     * The when has no else branch, so a constant added to CoreLinearUnitId will not compile until
     * it is mapped here. Each branch returns a singleton object, so a converted id can be compared
     * with ===.
     */
    fun convertToPublic(
      coreLinearUnitId: CoreLinearUnitId
    ): LinearUnitId =
      when (coreLinearUnitId) {
        // Other is not among the supported units listed on LinearUnit's id constructor. It is
        // still mapped here, so reading linearUnitId never fails for a core unit reported as
        // OTHER.
        CoreLinearUnitId.OTHER -> Other
        CoreLinearUnitId.CENTIMETERS -> Centimeters
        CoreLinearUnitId.FEET -> Feet
        CoreLinearUnitId.INCHES -> Inches
        CoreLinearUnitId.KILOMETERS -> Kilometers
        CoreLinearUnitId.METERS -> Meters
        CoreLinearUnitId.MILES -> Miles
        CoreLinearUnitId.MILLIMETERS -> Millimeters
        CoreLinearUnitId.NAUTICALMILES -> NauticalMiles
        CoreLinearUnitId.YARDS -> Yards
      }
  }
}
