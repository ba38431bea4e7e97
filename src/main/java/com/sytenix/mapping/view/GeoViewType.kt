package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGeoViewType

/**
 *
 * The type of class that a geo view object is associated with.
 */
internal sealed class GeoViewType(internal val coreGeoViewType: CoreGeoViewType) {

  /**
   * The geo view object is associated with the [MapView] class.
   */
  object MapView : GeoViewType(CoreGeoViewType.MAPVIEW)

  /**
   * The geo view object is associated with the [SceneView] class.
   */
  object SceneView : GeoViewType(CoreGeoViewType.SCENEVIEW)

  /**
   * The geo view type is currently unknown.
   */
  object Unknown : GeoViewType(CoreGeoViewType.UNKNOWN)

  /**
   * A factory for [GeoViewType], internal use only.
   */
  internal object Factory {
    /**
     * Maps each core view type to its singleton. UNKNOWN maps to Unknown rather than null, so the
     * result is never null.
     */
    public fun convertToPublic(coreGeoViewType: CoreGeoViewType): GeoViewType {
      return when (coreGeoViewType) {
        CoreGeoViewType.MAPVIEW -> MapView
        CoreGeoViewType.SCENEVIEW -> SceneView
        CoreGeoViewType.UNKNOWN -> Unknown
      }
    }
  }
}
