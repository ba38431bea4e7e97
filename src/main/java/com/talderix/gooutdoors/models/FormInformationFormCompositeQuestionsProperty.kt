package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.q_2

class FormInformationFormCompositeQuestionsProperty : q_2(FormInformation::class.java, "formCompositeQuestions", "getFormCompositeQuestions()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).formCompositeQuestions
    }

    /**
     * This cast is unchecked. A RealmList of any element type passes here, and a mismatch shows
     * only when formCompositeQuestions elements are read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).formCompositeQuestions = value as RealmList<Any>
    }

    companion object {
        @JvmField
        val INSTANCE = FormInformationFormCompositeQuestionsProperty()
    }
}
