package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityResult
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityResult

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ClosestFacilityResult.toElement(): CoreElement = this.coreElementForClosestFacilityResult
