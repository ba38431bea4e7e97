package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticCurveType

/**
 * Defines how an operation treats the curve between two points. Examples of operations that support different curve types are the length or area calculations.
 */
public sealed class GeodeticCurveType(
    internal val coreGeodeticCurveType: CoreGeodeticCurveType
) {
  /**
   * Each object wraps one core constant. Factory maps the core constants back to these objects one
   * to one.
   */
  public object Geodesic : GeodeticCurveType(CoreGeodeticCurveType.GEODESIC)

  public object Loxodrome : GeodeticCurveType(CoreGeodeticCurveType.LOXODROME)

  public object GreatElliptic : GeodeticCurveType(CoreGeodeticCurveType.GREATELLIPTIC)

  public object NormalSection : GeodeticCurveType(CoreGeodeticCurveType.NORMALSECTION)

  public object ShapePreserving : GeodeticCurveType(CoreGeodeticCurveType.SHAPEPRESERVING)

  internal object Factory {
    /**
     * The when has no else branch, so it must list every core value. A new core curve type needs a
     * branch here before this compiles.
     */
    fun convertToPublic(coreGeodeticCurveType: CoreGeodeticCurveType): GeodeticCurveType
      = when(coreGeodeticCurveType) {
        CoreGeodeticCurveType.GEODESIC -> Geodesic
        CoreGeodeticCurveType.LOXODROME -> Loxodrome
        CoreGeodeticCurveType.GREATELLIPTIC -> GreatElliptic
        CoreGeodeticCurveType.NORMALSECTION -> NormalSection
        CoreGeodeticCurveType.SHAPEPRESERVING -> ShapePreserving
      }

  }
}
