package com.talderix.gooutdoors.models

import java.io.Serializable

data class GetUpdateInformationResponse(
        @field:B6.c_2("UpdateInformation")
        val updateInformation: UpdateInformation?,
        @field:B6.c_2("Success")
        private val success: Boolean,
        @field:B6.c_2("ErrorMessage")
        val errorMessage: String? = null
) : Serializable {
        fun isSuccessful(): Boolean {
                // Needs the Success flag, non-null UpdateInformation, and a null or empty
                // ErrorMessage.
                return success && updateInformation !== null && (errorMessage == null || errorMessage.isEmpty())
        }
}
