package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityParameters

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ClosestFacilityParameters.toElement(): CoreElement = this.coreElementForClosestFacilityParameters
