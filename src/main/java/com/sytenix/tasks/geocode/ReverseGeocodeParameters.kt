package com.sytenix.tasks.geocode

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreReverseGeocodeParameters
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the parameters for reverse geocode.
 *
 * @property featureTypes The feature types that can be returned in the reverse geocode results
 * @property forStorage Indicates whether or not the geocode result(s) will be used for storage.
 * @property maxDistance The maximum distance around the search location, or null when not set.
 * @property maxResults The maximum number of results to return from the reverse geocode
 * operation.
 * @property outputLanguageCode The language code of the reverse geocode result.
 * @property outputSpatialReference Specifies the desired spatial reference of the reverse geocode
 * result.
 * @property resultAttributeNames The property names to include in the attributes of the results.
 */
public class ReverseGeocodeParameters(
    internal val coreReverseGeocodeParameters: CoreReverseGeocodeParameters
) {

  private lateinit var _featureTypes: MutableListImpl<String>
  public val featureTypes: List<String>
    get() {
      // The wrapper around the core list is built on first read and then reused, so every read
      // returns the same list instance.
      if (!::_featureTypes.isInitialized) {
        _featureTypes = coreReverseGeocodeParameters.getFeatureTypes().convertToPublic<String>()
      }
      return _featureTypes
    }

  public var forStorage: Boolean
    get() = coreReverseGeocodeParameters.getForStorage()
    set(value) {
      coreReverseGeocodeParameters.setForStorage(value)
    }

  public var maxDistance: Double?
    get() {
      val coreMaxDistance = coreReverseGeocodeParameters.getMaxDistance()
      // A core value of zero or below, or NaN, means no distance is set, so it reads back as null.
      return if (coreMaxDistance.lte(0.0) || coreMaxDistance.isNaN()) {
        null
      } else coreMaxDistance
    }
    set(value) {
      // Null, NaN and negative values are all stored as 0.0, which the getter reports as null. For
      // example, setting -5.0 reads back null, while 250.0 reads back 250.0.
      coreReverseGeocodeParameters.setMaxDistance(
          if (value == null || value.isNaN() || value < 0) 0.0 else value
      )
    }

  public var maxResults: Int
    get() = coreReverseGeocodeParameters.getMaxResults()
    set(value) {
      coreReverseGeocodeParameters.setMaxResults(value)
    }

  public var outputLanguageCode: String
    get() = coreReverseGeocodeParameters.getOutputLanguageCode()
    set(value) {
      coreReverseGeocodeParameters.setOutputLanguageCode(value)
    }

  private var _outputSpatialReference: SpatialReference? = null
  public var outputSpatialReference: SpatialReference?
    get() {
      // When nothing is cached, the core value is converted and cached. A null result leaves the
      // cache empty, so the next read asks the core again.
      if (_outputSpatialReference == null) {
        val coreOutputSpatialReference =
            coreReverseGeocodeParameters.getOutputSpatialReference()
        return SpatialReference.Factory.convertToPublic(coreOutputSpatialReference).also {
          _outputSpatialReference = it
        }
      }
      return _outputSpatialReference!!
    }
    set(value) {
      // The cache is set before the core is updated, so the getter hands back the same instance
      // that was assigned rather than a new wrapper.
      value.also {
        _outputSpatialReference = it
      }
      coreReverseGeocodeParameters.setOutputSpatialReference(value?.coreSpatialReference)
    }

  private lateinit var _resultAttributeNames: MutableListImpl<String>
  public val resultAttributeNames: List<String>
    get() {
      // Built once on first access and reused, like featureTypes.
      if (!::_resultAttributeNames.isInitialized) {
        _resultAttributeNames =
            coreReverseGeocodeParameters.getResultAttributeNames().convertToPublic<String>()
      }
      return _resultAttributeNames
    }

  /**
   * Wraps a newly created core object holding its default values.
   */
  public constructor() : this(CoreReverseGeocodeParameters())

  public object Factory : WrappingFactory<CoreReverseGeocodeParameters,
      ReverseGeocodeParameters>(::ReverseGeocodeParameters)
}
