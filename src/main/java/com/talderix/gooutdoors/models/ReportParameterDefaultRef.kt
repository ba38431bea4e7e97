/*
 * Reads and writes ReportParameter.default through the property-reference interface, casting every
 * receiver to ReportParameter first.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [ReportParameter.default]. */
object ReportParameterDefaultRef : MutablePropertyReference1Impl(
    ReportParameter::class.java, "default", "getDefault()Ljava/lang/String;", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as ReportParameter).default
    }

    /**
     * The cast is to non-null String, so a null value or a value of any other type throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as ReportParameter).default = value as String
    }
}
