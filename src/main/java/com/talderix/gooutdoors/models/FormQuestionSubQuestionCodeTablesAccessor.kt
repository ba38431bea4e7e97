/*
 * Exposes FormQuestion.subQuestionCodeTables as a mutable property reference; get and set cast the
 * untyped receiver to FormQuestion, so any other receiver fails with ClassCastException, and set
 * replaces the whole dictionary.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionSubQuestionCodeTablesAccessor : MutablePropertyReference1Impl(
    FormQuestion::class,
    "subQuestionCodeTables",
    "getSubQuestionCodeTables()Lio/realm/kotlin/types/RealmDictionary;",
) {
    override operator fun get(receiver: Any?): Any = (receiver as FormQuestion).subQuestionCodeTables

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as FormQuestion).subQuestionCodeTables = `value` as RealmDictionary<Int>
    }
}
