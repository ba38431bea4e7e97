@file:JvmName("GeoprocessingParameterInfoKt")

package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreElement

/**
 * Converts an [GeoprocessingParameterInfo] into a [CoreElement].
 */
internal val GeoprocessingParameterInfo.coreElementForGeoprocessingParameterInfo: CoreElement
    get() = CoreElement.fromGeoprocessingParameterInfo(coreGeoprocessingParameterInfo)
