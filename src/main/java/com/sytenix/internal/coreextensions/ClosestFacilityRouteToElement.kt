package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.networkanalysis.ClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityRoute

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ClosestFacilityRoute.toElement(): CoreElement = this.coreElementForClosestFacilityRoute
