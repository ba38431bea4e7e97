/*
 * Reads and writes HarvestLimit.endMonth through an untyped property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitEndMonthRef: MutablePropertyReference1Impl(HarvestLimit::class, "endMonth", "getEndMonth()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestLimit).endMonth
    }

    /**
     * Any Number is narrowed with toInt, so 3.9 stores 3; no month range is checked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimit).endMonth = (value as Number).toInt()
    }
}
