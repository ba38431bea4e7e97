package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object FormTypeAllowExemptProperty : q_2(
    FormType::class.java,
    "allowExempt",
    "getAllowExempt()Z"
) {
    override fun get(receiver: Any?): Boolean {
        return (receiver as FormType).allowExempt
    }

    /**
     * allowExempt is non-null: null or a non-Boolean value throws here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).allowExempt = value as Boolean
    }
}
