@file:JvmName("DynamicEntityObservationKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Returns instance of [CoreElement] that contains Dynamic Entity Observation.
 */
@get:JvmName("getCoreElementForDynamicEntityObservation")
internal val DynamicEntityObservation.coreElementForDynamicEntityObservation: CoreElement
    get() = CoreElement.fromDynamicEntityObservation(
        coreDynamicEntityObservation
    )
