/*
 * Holds one form's configuration, keyed by formId for Realm storage, and answers lookups over its
 * nested questions and code tables. Every lookup reads formInformation and yields null when it or
 * the needed list is missing; clearFormAnswers changes the held questions in place.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class GetFormConfigurationResponse(
    @SerializedName("FormInformation")
    var formInformation: FormInformation? = null,
    @PrimaryKey
    var formId: Int
) : Serializable, Parcelable, RealmModelBase(), RealmObject {

    /**
     * Empty instance with no form information and formId 0, since Realm needs a no-argument
     * constructor to create objects.
     */
    constructor() : this(null, 0)

    fun findQuestionById(questionId: Long): FormQuestion? {
        // Returns only the first question with that id, or null when none matches.
        return formInformation?.formQuestions?.find { it.id == questionId }
    }

    fun findCodeTableByID(codeTableID: Long?): CodeTableInformation? {
        // A null codeTableID matches only code tables whose own codeTableID is null.
        return formInformation?.codeTableInformation?.find { it.codeTableID == codeTableID }
    }

    fun getAllQuestionsWithType(questionType: FieldType): List<FormQuestion>? {
        return formInformation?.getAllQuestionsWithType(questionType)
    }

    // If the passed-in HarvestRecordAnswer does not have a questionID, we instead compare the
    // "alias" attribute of the passed-in harvestRecordAnswer, and return all question instances
    // that have a matching alias.
    fun findQuestionFromHarvestRecordAnswer(harvestRecordAnswer: HarvestRecordAnswer) : List<FormQuestion>? {
        var foundQuestions : List<FormQuestion>? = null
        harvestRecordAnswer.questionId?.let {
            // Several questions may share an id, so all of them are kept; no match gives an empty
            // list, not null.
            foundQuestions = formInformation?.formQuestions?.filter { it.id == harvestRecordAnswer.questionId }
        } ?: run {
            // When the answer's alias is null, only questions with a null alias match.
            foundQuestions = formInformation?.formQuestions?.filter { it.alias.equals(harvestRecordAnswer.alias, ignoreCase = true) }
        }
        return foundQuestions
    }

    fun clearFormAnswers() : GetFormConfigurationResponse {
        // Answers are cleared on the held question objects themselves, so anyone else holding this
        // response sees them emptied.
        formInformation?.formQuestions?.let {formQuestions ->
            for (question in formQuestions) {
                question.answer = null
            }
        }
        // Returns the same instance so the call can be chained.
        return this
    }

    /**
     * Realm metadata for this class comes from RealmModelCompanion, with formId as the primary
     * key.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GetFormConfigurationResponse::class, GetFormConfigurationResponse::formId)
}
