package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceType

/**
 * The possible types of services.
 */
public sealed class ServiceType(
  internal val coreServiceType: CoreServiceType
) {
  /**
   * Represents an unknown service type.
   */
  public object Unknown : ServiceType(CoreServiceType.UNKNOWN)

  /**
   * A feature service.
   */
  public object FeatureService : ServiceType(CoreServiceType.FEATURESERVICE)

  /**
   * An image service.
   */
  public object ImageService : ServiceType(CoreServiceType.IMAGESERVICE)

  /**
   * A map service.
   */
  public object MapService : ServiceType(CoreServiceType.MAPSERVICE)

  /**
   * The when has no else branch, so it compiles only while every CoreServiceType value is listed.
   * A new core value needs its own case here.
   */
  internal object Factory {
    fun convertToPublic(coreServiceType: CoreServiceType): ServiceType {
      return when (coreServiceType) {
        CoreServiceType.UNKNOWN -> Unknown
        CoreServiceType.FEATURESERVICE -> FeatureService
        CoreServiceType.IMAGESERVICE -> ImageService
        CoreServiceType.MAPSERVICE -> MapService
      }
    }
  }
}
