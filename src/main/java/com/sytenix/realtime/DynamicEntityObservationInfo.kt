/*
 * Wraps a core observation info and exposes the received observation. The observation wrapper is
 * created on first access and reused afterwards.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityObservationInfo
import com.sytenix.internal.wrapping.WrappingFactory

class DynamicEntityObservationInfo internal constructor(
    internal val coreDynamicEntityObservationInfo: CoreDynamicEntityObservationInfo) {

    /**
     * The [DynamicEntityObservation] that was received.
     */
    val observation: DynamicEntityObservation
        get() {
            // The !! throws NullPointerException if the core observation converts to null. A
            // successful result is cached in _observation for later reads.
            return _observation ?: DynamicEntityObservation.Factory.convertToPublic(
                coreDynamicEntityObservationInfo.observation
            )!!.also { _observation = it }
        }
    private var _observation: DynamicEntityObservation? = null

    internal object Factory :
        WrappingFactory<CoreDynamicEntityObservationInfo, DynamicEntityObservationInfo>(
        ::DynamicEntityObservationInfo
    )
}
