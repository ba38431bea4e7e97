package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Represents a geometry that is used as a virtual fence for defining a geotrigger's condition.
 */
public sealed class FenceParameters(
  internal val coreFenceParameters: CoreFenceParameters
) {

  /**
   * The buffer distance applied to the source data to create the fence geometry.
   */
  public val bufferDistance: Double
    get() = coreFenceParameters.getBufferDistance()

  /**
   * Gets the type of the object.
   */
  internal val objectType: FenceParametersType
    get() = FenceParametersType.Factory.convertToPublic(coreFenceParameters.getObjectType())

  /**
   * Shared converter that turns a core fence parameters object into its public wrapper.
   */
  internal object Factory : FenceParametersFactory()

  public companion object {

   /**
    * Initializes a [FenceParameters] object from a [GeoElement] and with a buffer distance.
    */
    public fun createFromGeoElement(geoElement: GeoElement, bufferDistance: Double): FenceParameters {
      // The !! throws NullPointerException if conversion yields null, so this function never
      // returns null.
      return Factory.convertToPublic(CoreFenceParameters.createFromGeoElement(geoElement.coreElement, bufferDistance))!!
    }
  }
}
