package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormSubmissionState
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest

// Harvest report requests rebuilt from what older versions of the app kept in the shared
// preferences.

/**
 * A request from a stored request body: its keys are the request's field names, numbers
 * come back from JSON as Double.
 */
private fun requestFromMap(map: Map<String, Any?>): SaveHarvestRecordRequest = SaveHarvestRecordRequest().apply {
    (map["formResponse"] as? Map<*, *>)?.forEach { (key, value) ->
        if (key != null && value != null) formResponse[key.toString()] = value.toString()
    }
    (map["formId"] as? Number)?.let { formId = it.toInt() }
    (map["encryptedCID"] as? String)?.let { encryptedCID = it }
    latitude = (map["latitude"] as? Number)?.toDouble()
    longitude = (map["longitude"] as? Number)?.toDouble()
    harvestTagID = (map["harvestTagID"] as? Number)?.toInt()
    harvestTagTypeID = (map["harvestTagTypeID"] as? Number)?.toInt()
    configurationId = (map["configurationId"] as? Number)?.toInt()
    dupeThreshold = (map["dupeThreshold"] as? Number)?.toInt()
    (map["dupeCheck"] as? Boolean)?.let { dupeCheck = it }
    ipAddress = map["ipAddress"] as? String
    (map["appBuild"] as? String)?.let { appBuild = it }
}

/** An offline game-check submission kept in the shared preferences, as a request to send. */
fun SaveHarvestRecordRequest.Companion.createFromGameCheckOfflineSubmission(
    state: FormSubmissionState,
    dataManager: DataManager,
    encryptionService: EncryptionService,
): SaveHarvestRecordRequest = requestFromMap(state.response).apply {
    submitted = state.submitted
    alreadySubmitted = state.alreadySubmitted
    if (encryptedCID.isEmpty()) {
        (state.response["customerId"] as? Number)?.let { encryptedCID = encryptionService.encryptCid(it.toInt()) ?: "" }
    }
}

/** The feral swine transport form in progress, kept in the shared preferences. */
fun SaveHarvestRecordRequest.Companion.createFromFeralSwineMap(map: Map<String, Any?>): SaveHarvestRecordRequest = requestFromMap(map).apply {
    isFeralSwine = true
    (map["isFeralSwineComplete"] as? Boolean)?.let { isFeralSwineComplete = it }
}
