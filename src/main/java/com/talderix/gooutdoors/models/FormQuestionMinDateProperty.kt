/*
 * Property reference for FormQuestion.minDate, a Realm timestamp read and written through untyped
 * get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionMinDateProperty : MutablePropertyReference1Impl(
    FormQuestion::class,
    "minDate",
    "getMinDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).minDate
    }

    /**
     * Null or a non-RealmInstant value fails the cast, so this setter cannot clear the minimum
     * date.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).minDate = value as RealmInstant
    }
}
