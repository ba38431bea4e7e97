/*
 * Builds a HarvestRecord in memory from the request's own fields, the form configuration and the
 * decrypted customer id; nothing is saved or sent here.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels

import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestRecordAnswer
import com.talderix.gooutdoors.models.HarvestRecordAnswers
import com.talderix.gooutdoors.models.RECORD_NOT_SENT
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.services.EncryptionService
import io.realm.kotlin.ext.toRealmList

/**
 * This submission as a harvest history row: the form gives the species, each answer is matched
 * to its form question, and the record is marked as not sent.
 */
fun SaveHarvestRecordRequest.convertToJalroRen(form: GetFormConfigurationResponse, encryptionService: EncryptionService): HarvestRecord {
    val record = HarvestRecord()
    record.formId = formId
    record.dateSubmitted = dateSubmitted
    record.harvestTagId = harvestTagID
    // A form without formInformation or formType gives species 0 and an empty type name.
    record.speciesID = form.formInformation?.formType?.speciesID ?: 0
    record.speciesType = form.formInformation?.formType?.name ?: ""
    // A cid that fails to decrypt or is not numeric leaves customerId null.
    record.customerId = encryptionService.decryptCid(encryptedCID)?.toIntOrNull()
    record.confirmationNumber = RECORD_NOT_SENT
    // Keys are question ids as text, compared with each question's id as a string; entries
    // matching no question are dropped, as is every entry when the form has no questions.
    val answers = formResponse.mapNotNull { (questionId, response) ->
        form.formInformation?.formQuestions?.find { it.id.toString() == questionId }?.let { question ->
            HarvestRecordAnswer().apply {
                this.questionId = question.id
                alias = question.alias
                // A question without a label gets an empty string.
                questionLabel = question.getLabel() ?: ""
                this.response = response
            }
        }
    }
    record.harvestRecordAnswer = HarvestRecordAnswers(answers.toRealmList())
    return record
}
