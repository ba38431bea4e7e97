/*
 * Reads and writes the delay of an OnboardingRecord through a property-reference object, shared
 * through INSTANCE.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OnboardingRecordDelayReference : MutablePropertyReference1Impl(
        OnboardingRecord::class.java, "delay", "getDelay()I", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OnboardingRecord).delay
    }

    /**
     * Any Number is accepted and narrowed by toInt, so 5L becomes 5 and 2.7 becomes 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingRecord).delay = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = OnboardingRecordDelayReference()
    }
}
