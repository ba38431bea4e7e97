package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityChangedInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps a core change record. The two observation properties are cached after their first non-null
 * read. Other reads go to the core object each time.
 */
class DynamicEntityChangedInfo internal constructor(
    internal val coreDynamicEntityChangedInfo: CoreDynamicEntityChangedInfo) {

    /**
     * Indicates if the dynamic entity was purged.
     *
     * @see [purgedObservation]
     */
    val dynamicEntityPurged: Boolean
        get() = coreDynamicEntityChangedInfo.dynamicEntityPurged

    /**
     * The [DynamicEntityObservation] that was purged, if any.
     *
     * @see [dynamicEntityPurged]
     * @see [DynamicEntity]
     */
    val purgedObservation: DynamicEntityObservation?
        get() {
            // A null result is not cached, so each read queries the core object again until it
            // returns an observation.
            return _purgedObservation ?: DynamicEntityObservation.Factory.convertToPublic(
                coreDynamicEntityChangedInfo.purgedObservation
            ).also { _purgedObservation = it }
        }
    private var _purgedObservation: DynamicEntityObservation? = null

    /**
     * The [DynamicEntityObservation] that was received, if any.
     *
     * @see [DynamicEntity]
     */
    val receivedObservation: DynamicEntityObservation?
        get() {
            // Same caching as purgedObservation: only a non-null conversion is kept.
            return _receivedObservation ?: DynamicEntityObservation.Factory.convertToPublic(
                coreDynamicEntityChangedInfo.receivedObservation
            ).also { _receivedObservation = it }
        }
    private var _receivedObservation: DynamicEntityObservation? = null

    internal object Factory: WrappingFactory<CoreDynamicEntityChangedInfo, DynamicEntityChangedInfo>(
        ::DynamicEntityChangedInfo
    )
}
