/*
 * Stores pairs of tag number and business pin, and grades a form answer by looking for a stored
 * entry whose two fields both match it.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class GetBusinessTagsResponse : RealmModelBase(), RealmObject {
    var businessTags : RealmList<HarvestTagBusinessPin> = realmListOf()

    fun isValid(question : FormQuestion): QuizAnswerState {
        val answer = HarvestTagBusinessPin.fromJson(question.answer)

        // Blank optional answers count as right, while blank required answers fall through to
        // LeftBlank below.
        if (answer.leftBlank() && !question.isRequired)
            return QuizAnswerState.AnsweredRight

        if (answer.leftBlank())
            return QuizAnswerState.LeftBlank

        // If the list is empty, every non-blank answer is graded wrong.
        val match = businessTags.firstOrNull { it.tagNum == answer.tagNum && it.businessPin == answer.businessPin }

        if (match != null)
            return QuizAnswerState.AnsweredRight
        else
            return QuizAnswerState.AnsweredWrong
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(GetBusinessTagsResponse::class)
}
