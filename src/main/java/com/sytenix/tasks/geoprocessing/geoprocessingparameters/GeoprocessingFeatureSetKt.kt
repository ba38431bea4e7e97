@file:JvmName("GeoprocessingFeatureSetKt")

package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the kotlin API GeoprocessingFeatureSet as an internal CoreElement using
 * fromGeoprocessingFeatureSet. Used internally for method binding.
 */
internal val GeoprocessingFeatureSet.coreElementForGeoprocessingFeatureSet: CoreElement
    get() = CoreElement.fromGeoprocessingFeatureSet(coreGeoprocessingFeatureSet)
