package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary
import java.io.Serializable

open class SaveHarvestRecordRequest : Serializable, RealmModelBase(), RealmObject {
    var formResponse: RealmDictionary<String> = realmDictionaryOf()
    var longitude: Double? = null
    var submitted: Boolean = false
    var isFeralSwineComplete: Boolean = false
    var latitude: Double? = null
    var formId: Int = 0
    var encryptedCID: String = ""
    var dupeThreshold: Int? = null
    var dateSubmitted: RealmInstant = RealmInstant.now()
    var ipAddress: String? = null
    var harvestTagID: Int? = null
    var dupeCheck: Boolean = false
    var images: RealmDictionary<SaveHarvestRecordImage> = realmDictionaryOf()
    var exemptHunterCredentials: ExemptHunterCredentials? = null
    var harvestTagTypeID: Int? = null
    var configurationId: Int? = null
    var appBuild: String = ""
    var isFeralSwine: Boolean = false
    /** The key of the stored copy: the transport in progress is saved again under it, with the stop added, when it is kept offline. */
    @PrimaryKey
    var id: RealmUUID = RealmUUID.random()
    var alreadySubmitted: Boolean = false
    var attempt: Int = 0

    /** Like offline WMA check-ins, a stored harvest record gets three tries; the count is raised before this check. */
    fun shouldSubmitOffline(): Boolean = attempt <= 3

    /** The answers given to the species questions (by question id) of this submission. */
    fun getSpeciesType(speciesQuestionIds: List<Long>): List<String> =
        speciesQuestionIds.mapNotNull { formResponse[it.toString()] }

    /** Merges the answers of a transport's second report into this stored progress, which it returns. */
    fun addFeralSwineResponses(request: SaveHarvestRecordRequest): SaveHarvestRecordRequest {
        formResponse.putAll(request.formResponse)
        return this
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(SaveHarvestRecordRequest::class, SaveHarvestRecordRequest::id)
}
