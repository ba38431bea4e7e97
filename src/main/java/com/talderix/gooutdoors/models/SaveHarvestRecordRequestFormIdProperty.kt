/*
 * Gives get and set access to SaveHarvestRecordRequest.formId through a property reference object,
 * casting the untyped receiver before each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SaveHarvestRecordRequestFormIdProperty : MutablePropertyReference1Impl(SaveHarvestRecordRequest::class, "formId", "getFormId()I") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as SaveHarvestRecordRequest).formId
    }

    /**
     * The value arrives boxed and must be an Int; any other number type fails the cast.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as SaveHarvestRecordRequest).formId = `value` as kotlin.Int
    }
}
