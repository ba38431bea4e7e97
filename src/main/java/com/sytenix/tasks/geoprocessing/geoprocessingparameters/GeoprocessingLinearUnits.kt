/*
 * Models the linear units a geoprocessing parameter can use as a closed set of singletons, each
 * holding one core constant. Code passes a unit to the core through its stored constant, and
 * Factory turns a core constant back into the matching singleton. A round trip from Meter to METER
 * and back therefore returns the same Meter object, so identity comparisons hold.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingLinearUnits

/**
 * The possible values of the GeoprocessingLinearUnits when associated with a GeoprocessingParameter.
 *
 * Values can be:
 * 1. CENTIMETER
 * 2. DECIMETER
 * 3. KILOMETER
 * 4. METER
 * 5. MILLIMETER
 * 6. POINT
 * 7. USNAUTICALMILE
 * 8. USSURVEYFOOT
 * 9. USSURVEYINCH
 * 10. USSURVEYMILE
 * 11. USSURVEYYARD
 *
 */
public sealed class GeoprocessingLinearUnits(internal val coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits) {

  public object Centimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.CENTIMETER)

  public object Decimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.DECIMETER)

  public object Kilometer : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.KILOMETER)

  public object Meter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.METER)

  public object Millimeter : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.MILLIMETER)

  public object Point : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.POINT)

  public object UsNauticalMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USNAUTICALMILE)

  public object UsSurveyFoot : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYFOOT)

  public object UsSurveyInch : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYINCH)

  public object UsSurveyMile : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYMILE)

  public object UsSurveyYard : GeoprocessingLinearUnits(CoreGeoprocessingLinearUnits.USSURVEYYARD)

  /**
   * Maps each core constant back to its singleton. The when has no else branch, so a new core
   * constant stops compilation until a branch for it is added here.
   */
  internal object Factory {
    fun convertToPublic(coreGeoprocessingLinearUnits: CoreGeoprocessingLinearUnits): GeoprocessingLinearUnits {
      return when (coreGeoprocessingLinearUnits) {
        CoreGeoprocessingLinearUnits.CENTIMETER -> Centimeter
        CoreGeoprocessingLinearUnits.DECIMETER -> Decimeter
        CoreGeoprocessingLinearUnits.KILOMETER -> Kilometer
        CoreGeoprocessingLinearUnits.METER -> Meter
        CoreGeoprocessingLinearUnits.MILLIMETER -> Millimeter
        CoreGeoprocessingLinearUnits.POINT -> Point
        CoreGeoprocessingLinearUnits.USNAUTICALMILE -> UsNauticalMile
        CoreGeoprocessingLinearUnits.USSURVEYFOOT -> UsSurveyFoot
        CoreGeoprocessingLinearUnits.USSURVEYINCH -> UsSurveyInch
        CoreGeoprocessingLinearUnits.USSURVEYMILE -> UsSurveyMile
        CoreGeoprocessingLinearUnits.USSURVEYYARD -> UsSurveyYard
        // UNKNOWN has no public counterpart, so this branch throws. GeoprocessingLinearUnit.unit
        // passes the exception on to whoever reads it.
        CoreGeoprocessingLinearUnits.UNKNOWN -> throw IllegalArgumentException("Could not convert internal GeoprocessingLinearUnits value to public type.")
      }
    }
  }
}
