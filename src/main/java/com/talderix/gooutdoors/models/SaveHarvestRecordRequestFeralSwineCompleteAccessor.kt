/*
 * A mutable property reference for SaveHarvestRecordRequest.isFeralSwineComplete, a primitive
 * boolean whose JVM getter keeps the "is" name.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SaveHarvestRecordRequestFeralSwineCompleteAccessor : MutablePropertyReference1Impl(
    SaveHarvestRecordRequest::class.java,
    "isFeralSwineComplete",
    "isFeralSwineComplete()Z",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as SaveHarvestRecordRequest).isFeralSwineComplete
    }


    /**
     * Only a Boolean is accepted, so a String "true" throws ClassCastException and null fails !!.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).isFeralSwineComplete = (value as Boolean?)!!
    }
}
