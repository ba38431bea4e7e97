/*
 * Exposes ReportParameter.name as a mutable property reference through one shared INSTANCE,
 * casting the receiver to ReportParameter and the value to String on each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ReportParameterNameProperty : MutablePropertyReference1Impl(
    ReportParameter::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = ReportParameterNameProperty()
    }

    override fun get(receiver: Any?): Any? = (receiver as ReportParameter).name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReportParameter).name = value as String
    }
}
