package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISSublayerType

/**
 * Each case is a singleton object holding its native constant, so equal types compare by identity
 * and the native value can be passed back without a lookup.
 */
public sealed class ArcGISSublayerType(
  internal val coreArcGISSublayerType: CoreArcGISSublayerType
) {
  /**
   * The sublayer type is unknown. "A generic or unknown sublayer type."
   */
  public object Unknown : ArcGISSublayerType(CoreArcGISSublayerType.UNKNOWN)

  /**
   * The sublayer type is `ArcGISMapImageSublayer`.
   * "A sublayer in an ArcGIS dynamic map service layer."
   */
  public object ArcGISMapImageSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER)

  /**
   * The sublayer type is `ArcGISTiledSublayer`.
   * "A sublayer in an ArcGIS dynamic map service layer that was enabled for on-demand caching."
   */
  public object ArcGISTiledSublayer : ArcGISSublayerType(CoreArcGISSublayerType.ARCGISTILEDSUBLAYER)

  /**
   * The sublayer type is `SubtypeSublayer`.
   * "A subtype group sublayer (a sublayer belonging to a map image sublayer that has subtypes)."
   */
  public object SubtypeSublayer : ArcGISSublayerType(CoreArcGISSublayerType.SUBTYPESUBLAYER)

  /**
   * The when below lists every native constant with no else branch, so a constant added to
   * CoreArcGISSublayerType stops this from compiling until it is mapped here.
   */
  internal object Factory {
    /**
     * Converts [CoreArcGISSublayerType] to [ArcGISSublayerType].
     *
     * @param coreArcGISSublayerType the native object to convert from.
     * @return the matching [ArcGISSublayerType] instance.
     */
    fun convertToPublic(coreArcGISSublayerType: CoreArcGISSublayerType): ArcGISSublayerType = when (coreArcGISSublayerType) {
      CoreArcGISSublayerType.UNKNOWN -> Unknown
      CoreArcGISSublayerType.ARCGISMAPIMAGESUBLAYER -> ArcGISMapImageSublayer
      CoreArcGISSublayerType.ARCGISTILEDSUBLAYER -> ArcGISTiledSublayer
      CoreArcGISSublayerType.SUBTYPESUBLAYER -> SubtypeSublayer
    }
  }

}
