/*
 * Mutable property reference to SegmentedControlSettings.enabled, whose getter signature
 * "getEnabled()Z" marks a primitive boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object EnabledAccessor: MutablePropertyReference1Impl(SegmentedControlSettings::class, "enabled", "getEnabled()Z") {
    override fun get(receiver: Any?): Any? = (receiver as SegmentedControlSettings).enabled

    /**
     * Only a Boolean passes the cast; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SegmentedControlSettings).enabled = value as Boolean
    }
}
