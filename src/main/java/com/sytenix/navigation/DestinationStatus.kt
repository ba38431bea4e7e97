package com.sytenix.navigation

import com.sytenix.internal.jni.CoreDestinationStatus

/**
 * The destination status while navigating.
 *
 * Value | Description
 * ----- | -----------
 * [NotReached] | The destination has not been reached.
 * [Approaching] | The destination is being approached.
 * [Reached] | The destination has been reached.
 */
public sealed class DestinationStatus private constructor(internal val coreDestinationStatus: CoreDestinationStatus) {

    /**
     * NOTREACHED
     */
    public object NotReached : DestinationStatus(CoreDestinationStatus.NOTREACHED)

    /**
     * APPROACHING
     */
    public object Approaching : DestinationStatus(CoreDestinationStatus.APPROACHING)

    /**
     * REACHED
     */
    public object Reached : DestinationStatus(CoreDestinationStatus.REACHED)

    /**
     * Maps each core value to its singleton object, so a status can be compared by identity. The
     * when has no else branch, so every core value needs a case here.
     */
    internal object Factory {
        fun convertToPublic(coreDestinationStatus: CoreDestinationStatus): DestinationStatus =
            when (coreDestinationStatus) {
                CoreDestinationStatus.NOTREACHED -> NotReached
                CoreDestinationStatus.APPROACHING -> Approaching
                CoreDestinationStatus.REACHED -> Reached
            }
    }
}
