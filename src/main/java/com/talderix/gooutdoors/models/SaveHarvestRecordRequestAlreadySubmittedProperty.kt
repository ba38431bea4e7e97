/*
 * Mutable property reference for SaveHarvestRecordRequest.alreadySubmitted. get returns the flag
 * as a Boolean, and set requires a non-null Boolean, since any other value fails the cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveHarvestRecordRequestAlreadySubmittedProperty : MutablePropertyReference1Impl(
    SaveHarvestRecordRequest::class,
    "alreadySubmitted",
    "getAlreadySubmitted()Z"
) {
    override fun get(receiver: Any?): Boolean {
        return (receiver as SaveHarvestRecordRequest).alreadySubmitted
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).alreadySubmitted = value as Boolean
    }
}
