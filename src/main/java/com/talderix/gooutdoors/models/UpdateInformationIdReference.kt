/*
 * Binds UpdateInformation.id as a mutable Int property reference; set accepts any Number and
 * truncates it with toInt, so -2.5 becomes -2.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UpdateInformationIdReference : MutablePropertyReference1Impl(UpdateInformation::class, "id", "getId()I") {
    override operator fun get(receiver: Any?): Any? = (receiver as UpdateInformation).id
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateInformation).id = (value as Number).toInt()
    }
}
