/*
 * Gson-mapped, serializable response holding the "access" object.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetRackspaceAuthResponse(
    @SerializedName("access")
    val access: RackspaceAccessObject,
) : Serializable {
    /**
     * Reads the nested access.token.id on each call without caching it.
     */
    val tokenID: String?
        get() = access.token.id
}
