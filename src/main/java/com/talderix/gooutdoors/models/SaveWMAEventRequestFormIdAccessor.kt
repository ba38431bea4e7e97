/*
 * Exposes SaveWMAEventRequest.formId as a mutable property reference whose get and set cast the
 * receiver to SaveWMAEventRequest.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object SaveWMAEventRequestFormIdAccessor : MutablePropertyReference1Impl(
    SaveWMAEventRequest::class.java,
    "formId",
    "getFormId()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SaveWMAEventRequest).`formId`
    }

    /**
     * Any Number is accepted and narrowed to Int, so 3L is stored as 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveWMAEventRequest).`formId` = (value as Number).toInt()
    }
}
