/*
 * Gson-mapped save reply: the JSON key WMASignInID fills wmaSignInId, and the other fields match
 * by name.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class SaveWMAEventResponse(

    val success: Boolean,

    @SerializedName("WMASignInID")
    val wmaSignInId: Int,

    val errorCode: WmaCheckInError = WmaCheckInError.NONE,

    val message: String? = null
)
