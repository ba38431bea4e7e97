package com.sytenix.data

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet

/**
 * Returns the [CoreElementType] for a [FeatureSet].
 */
internal fun FeatureSet.coreElementType(): CoreElementType = when (this) {
  is FeatureQueryResult -> CoreElementType.FEATUREQUERYRESULT
  is FeatureCollectionTable -> CoreElementType.FEATURECOLLECTIONTABLE
  is GeoprocessingFeatureSet -> CoreElementType.GEOPROCESSINGFEATURESET
  is RelatedFeatureQueryResult -> CoreElementType.RELATEDFEATUREQUERYRESULT
  else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElementType.")

}

/**
 * Returns the [CoreElementType] of the first element in an [Iterable] of [FeatureSet].
 */
internal fun Iterable<FeatureSet>.coreElementType(): CoreElementType = firstOrNull()?.coreElementType()
  ?: CoreElementType.VARIANT

/**
 * Creates a [CoreArray] from an [Iterable] of [FeatureSet].
 */
internal fun Iterable<FeatureSet>.createCoreArray(): CoreArray {
  // Only the first element decides the target type, so every element must be the same subtype as
  // the first. A mixed list fails the reified cast in toPublicClass with ClassCastException. An
  // empty iterable gives VARIANT.
  val itemClass = coreElementType()
  return map {
    when (itemClass) {
      CoreElementType.FEATUREQUERYRESULT -> it.toPublicClass<FeatureQueryResult>()
      CoreElementType.FEATURECOLLECTIONTABLE -> it.toPublicClass<FeatureCollectionTable>()
      CoreElementType.GEOPROCESSINGFEATURESET -> it.toPublicClass<GeoprocessingFeatureSet>()
      CoreElementType.RELATEDFEATUREQUERYRESULT -> it.toPublicClass<RelatedFeatureQueryResult>()
      // Reached only for an empty iterable, since coreElementType() of a single FeatureSet never
      // returns VARIANT, so there is no element to pass through.
      CoreElementType.VARIANT -> it
      else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreArray.")
    }
  }.createCoreArray(coreElementType())
}

/**
 * Creates a [CoreVector] from an [Iterable] of [FeatureSet].
 */
internal fun Iterable<FeatureSet>.createCoreVector(): CoreVector {
  // Same first-element rule as createCoreArray: all elements must match the first element's
  // subtype, and empty input yields VARIANT.
  val itemClass = coreElementType()
  return map {
    when (itemClass) {
      CoreElementType.FEATUREQUERYRESULT -> it.toPublicClass<FeatureQueryResult>()
      CoreElementType.FEATURECOLLECTIONTABLE -> it.toPublicClass<FeatureCollectionTable>()
      CoreElementType.GEOPROCESSINGFEATURESET -> it.toPublicClass<GeoprocessingFeatureSet>()
      CoreElementType.RELATEDFEATUREQUERYRESULT -> it.toPublicClass<RelatedFeatureQueryResult>()
      CoreElementType.VARIANT -> it
      else -> throw UnsupportedOperationException("Cannot convert Iterable<FeatureSet> to a CoreVector.")
    }
  }.createCoreVector(coreElementType())
}

/**
 * Converts a [FeatureSet] to a specific type T if it is one of the supported sub classes.
 *
 * @param T The type to which the [FeatureSet] is converted.
 * @return An instance of type T if the conversion is successful.
 * @throws UnsupportedOperationException If the [FeatureSet] is not of a supported sub class.
 */
internal inline fun <reified T> FeatureSet.toPublicClass(): T {
  // Because T is reified, each cast to T is checked at run time, so T must be the runtime subclass
  // or a supertype of it, otherwise ClassCastException. Unrecognised subclasses throw
  // UnsupportedOperationException before any cast.
  return when (this) {
    is FeatureQueryResult -> this as T
    is FeatureCollectionTable -> this as T
    is GeoprocessingFeatureSet -> this as T
    is RelatedFeatureQueryResult -> this as T
    else -> throw UnsupportedOperationException("Cannot convert FeatureSet to a public class")
  }
}

/**
 * Get the [CoreElement] that may encode for differing sub-classes of [FeatureSet].
 */
internal val FeatureSet.coreElement: CoreElement
  get() = when (this){
    is FeatureQueryResult -> coreElementForFeatureQueryResult
    is FeatureCollectionTable -> coreElementForFeatureCollectionTable
    is GeoprocessingFeatureSet -> coreElementForGeoprocessingFeatureSet
    is RelatedFeatureQueryResult -> coreElementForRelatedFeatureQueryResult
    else -> throw UnsupportedOperationException("Cannot convert FeatureSet to CoreElement")
  }
