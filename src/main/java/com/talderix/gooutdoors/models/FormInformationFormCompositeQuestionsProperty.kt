/*
 * A singleton mutable property reference that reads and replaces the formCompositeQuestions list
 * of a FormInformation, so code working with property references can reach that field without
 * knowing the type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class FormInformationFormCompositeQuestionsProperty : MutablePropertyReference1Impl(FormInformation::class, "formCompositeQuestions", "getFormCompositeQuestions()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).formCompositeQuestions
    }

    /**
     * Erasure means the cast checks only RealmList, not that its elements are Strings; a null or a
     * non-list value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).formCompositeQuestions = value as RealmList<String>
    }

    companion object {
        @JvmField
        val INSTANCE = FormInformationFormCompositeQuestionsProperty()
    }
}
