/*
 * Gson model of the server's reply to a harvest record save, with a status mapper on top.
 * isSuccessfulResponse checks that every success field agrees. getStatus turns the response into
 * one HarvestRecordStatus by testing conditions in a fixed priority order.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveHarvestRecordResponse (

    @SerializedName("CustomerID")
    val customerId: Int,
    @SerializedName("ConfirmationNumber")
    val confirmationNumber: String? = null,
    @SerializedName("TagUnavailable")
    val tagUnavailable: Boolean? = null,
    @SerializedName("Duplicate")
    val duplicate: Boolean? = null,
    @SerializedName("FailedImageUploadQuestionIds")
    val failedImageUploadQuestionIds: List<Int> = emptyList(),
    @SerializedName("ErrorMessage")
    val errorMessage: String? = null,
    @SerializedName("Submitted")
    val submitted: Boolean? = null,
    @SerializedName("ErrorCode")
    val errorCode: Int? = null

) : Serializable {

    /**
     * Every clause must hold: duplicate must be false, not null, and errorCode must be present
     * and not one of the error codes 1 or 2, so 0 qualifies.
     */
    fun isSuccessfulResponse(): Boolean {
        // For example, ConfirmationNumber "A1", Submitted true, Duplicate false, ErrorCode 0 and
        // no message pass, but a missing ErrorCode fails.
        return confirmationNumber.isNullOrEmpty().not()
                && tagUnavailable != true
                && duplicate == false
                && submitted == true
                && errorCode != null && errorCode != 1 && errorCode != 2
                && errorMessage.isNullOrEmpty()
    }

    fun getStatus(): HarvestRecordStatus {
        // The first matching branch wins, so a response with Duplicate true and ErrorCode 1 maps
        // to Duplicate.
        return when {
            isSuccessfulResponse() -> HarvestRecordStatus.Success
            duplicate == true -> HarvestRecordStatus.Duplicate
            errorCode == 1 -> HarvestRecordStatus.ErrorCode1
            errorCode == 2 -> HarvestRecordStatus.ErrorCode2
            tagUnavailable == true -> HarvestRecordStatus.TagUnavailable
            // A non-empty list of failed image question IDs outranks any error message.
            !failedImageUploadQuestionIds.isNullOrEmpty() -> HarvestRecordStatus.ImageError
            !errorMessage.isNullOrEmpty() && submitted == true -> HarvestRecordStatus.Failed
            !errorMessage.isNullOrEmpty() && submitted == false -> HarvestRecordStatus.ErrorMessage
            else -> HarvestRecordStatus.Success
        }
    }
}
