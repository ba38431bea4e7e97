/*
 * Mutable property reference for SegmentedControlSettings.visible, reading and writing the flag on
 * a receiver cast to SegmentedControlSettings; set throws on null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SegmentedControlSettingsVisibleRef : MutablePropertyReference1Impl(
    SegmentedControlSettings::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SegmentedControlSettings).visible
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SegmentedControlSettings).visible = value as Boolean
    }
}
