/*
 * Gson-deserialized update-information response; isSuccessful folds the flag, payload and error
 * message into one verdict.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetUpdateInformationResponse(
        @field:SerializedName("UpdateInformation")
        val updateInformation: UpdateInformation?,
        @field:SerializedName("Success")
        private val success: Boolean,
        @field:SerializedName("ErrorMessage")
        val errorMessage: String? = null
) : Serializable {
        fun isSuccessful(): Boolean {
                // Example: success true with an empty errorMessage still passes, while a null
                // updateInformation fails.
                return success && updateInformation !== null && (errorMessage == null || errorMessage.isEmpty())
        }
}
