package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticDistanceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object containing distance and azimuth calculation results.
 *
 * @property azimuth1 The azimuth measured at the first location.
 * @property azimuth2 The azimuth measured at the second location.
 * @property azimuthUnit The units of angle of [azimuth1] and [azimuth2].
 * @property distance The distance between the two locations.
 * @property distanceUnit The units of linear measurement of [distance].
 */
public class GeodeticDistanceResult internal constructor(
  internal val coreGeodeticDistanceResult: CoreGeodeticDistanceResult
) {
  /**
   * The azimuths are read from the core result on every access and are expressed in azimuthUnit.
   */
  public val azimuth1: Double get() = coreGeodeticDistanceResult.azimuth1
  public val azimuth2: Double get() = coreGeodeticDistanceResult.azimuth2
  public val azimuthUnit: AngularUnit
    get() {
      // Cache the converted unit so repeated reads return the same AngularUnit instance.
      _azimuthUnit?.let { return it }
      // The !! throws if the core result carries no angular unit.
      return AngularUnit.Factory.convertToPublic(coreGeodeticDistanceResult.azimuthUnit)!!
        .also { _azimuthUnit = it }
    }
  // this variable is used when converting from core to public
  private var _azimuthUnit: AngularUnit? = null

  /**
   * The distance is expressed in distanceUnit, not necessarily meters.
   */
  public val distance: Double get() = coreGeodeticDistanceResult.distance
  public val distanceUnit: LinearUnit
    get() {
      // Cache the converted unit so later reads skip the conversion.
      _distanceUnit?.let { return it }
      return LinearUnit.Factory.convertToPublic(coreGeodeticDistanceResult.distanceUnit)!!
        .also { _distanceUnit = it }
    }
  // this variable is used when converting from core to public
  private var _distanceUnit: LinearUnit? = null

  /**
   * Wraps core results, such as those from native distance calculations. The unit caches start
   * empty in each new wrapper.
   */
  internal object Factory :
    WrappingFactory<CoreGeodeticDistanceResult, GeodeticDistanceResult>(::GeodeticDistanceResult)
}
