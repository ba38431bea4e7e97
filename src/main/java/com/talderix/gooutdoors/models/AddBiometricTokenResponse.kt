/*
 * Carries the outcome of a biometric-token request, filled by Gson from the JSON keys isSuccess
 * and ErrorMessage.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBiometricTokenResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("ErrorMessage")
    val errorMessage:String
) : Serializable
