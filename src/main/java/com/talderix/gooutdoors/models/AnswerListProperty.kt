/*
 * Wraps HarvestRecordAnswers.answerList as a mutable property reference, so callers read and write
 * it through get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AnswerListProperty : MutablePropertyReference1Impl(
    HarvestRecordAnswers::class, "answerList", "getAnswerList()Lio/realm/kotlin/types/RealmList;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as HarvestRecordAnswers).answerList

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecordAnswers).answerList = value as RealmList<HarvestRecordAnswer>
    }
}
