/*
 * Mutable property reference for PreReportFilterView.enabled, reading and writing the flag on a
 * receiver cast to PreReportFilterView; null values are rejected by set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PreReportFilterViewEnabledRef : MutablePropertyReference1Impl(
    PreReportFilterView::class.java, "enabled", "getEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PreReportFilterView).enabled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreReportFilterView).enabled = value as Boolean
    }
}
