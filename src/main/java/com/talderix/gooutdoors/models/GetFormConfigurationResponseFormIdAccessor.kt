/*
 * Untyped get and set for GetFormConfigurationResponse.formId through a mutable property
 * reference; the receiver must be a GetFormConfigurationResponse and set accepts only a non-null
 * Int.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GetFormConfigurationResponseFormIdAccessor : MutablePropertyReference1Impl(
    GetFormConfigurationResponse::class,
    "formId",
    "getFormId()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as GetFormConfigurationResponse).formId

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GetFormConfigurationResponse).formId = `value` as Int
    }
}
