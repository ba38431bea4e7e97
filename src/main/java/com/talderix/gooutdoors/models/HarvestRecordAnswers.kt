/*
 * Embedded Realm object holding a list of HarvestRecordAnswer entries, which Gson reads and writes
 * under the JSON key "FormQuestionsAndResponses"; it also implements Serializable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

/**
 * The default argument makes answerList an empty realmListOf(), so a no-argument instance has an
 * empty list rather than null.
 */
class HarvestRecordAnswers(@SerializedName("FormQuestionsAndResponses") var answerList: RealmList<HarvestRecordAnswer> = realmListOf()) : RealmModelBase(), EmbeddedRealmObject, Serializable {
    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestRecordAnswers::class)
}
