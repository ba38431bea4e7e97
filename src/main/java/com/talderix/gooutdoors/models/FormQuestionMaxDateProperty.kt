/*
 * Property reference for FormQuestion.maxDate, a Realm timestamp read and written through untyped
 * get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionMaxDateProperty : MutablePropertyReference1Impl(
    FormQuestion::class,
    "maxDate",
    "getMaxDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).maxDate
    }

    /**
     * Null or a non-RealmInstant value fails the cast, so this setter cannot clear the maximum
     * date.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).maxDate = value as RealmInstant
    }
}
