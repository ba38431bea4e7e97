/*
 * Wraps a single RackspaceToken, which is serialized under the JSON key "token".
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RackspaceAccessObject(
        @field:SerializedName("token")
        val token: RackspaceToken) : Serializable
