/*
 * Carries a login token reply whose four fields Gson reads from the named JSON keys, with
 * errorMessage taken from the capitalised ErrorMessage key.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetLoginTokenResponse(@SerializedName("customerId") val customerId: Int, @SerializedName("loginToken") val loginToken: String, @SerializedName("isSuccess") val isSuccess: Boolean, @SerializedName("ErrorMessage") val errorMessage: String) : Serializable
