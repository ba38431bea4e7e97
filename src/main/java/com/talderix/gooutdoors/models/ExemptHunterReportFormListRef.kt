/*
 * Lets callers read and replace the exemptHunterFormList of an ExemptHunterReport through an
 * untyped mutable property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExemptHunterReportFormListRef: MutablePropertyReference1Impl(ExemptHunterReport::class, "exemptHunterFormList", "getExemptHunterFormList()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as ExemptHunterReport).exemptHunterFormList
    }

    /**
     * Generic type arguments are erased, so the cast checks only that value is a RealmList; null
     * throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ExemptHunterReport).exemptHunterFormList = (value as RealmList<String>)
    }
}
