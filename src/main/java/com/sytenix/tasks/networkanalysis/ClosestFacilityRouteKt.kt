package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 *  The core element wrapping this [ClosestFacilityRoute] object.
 */
internal val ClosestFacilityRoute.coreElementForClosestFacilityRoute: CoreElement
    get() = CoreElement.fromClosestFacilityRoute(coreClosestFacilityRoute)
