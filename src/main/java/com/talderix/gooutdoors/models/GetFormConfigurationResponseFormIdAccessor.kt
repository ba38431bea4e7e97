package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object GetFormConfigurationResponseFormIdAccessor : q_2(
    GetFormConfigurationResponse::class.java,
    "formId",
    "getFormId()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as GetFormConfigurationResponse).formId

    /**
     * formId is a non-null Int, so passing null or another type makes the cast throw.
     */
    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GetFormConfigurationResponse).formId = `value` as Int
    }
}
