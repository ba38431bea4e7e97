/*
 * Wraps a credential in a serializable request whose single field Gson writes under the JSON key
 * "auth". The companion builds it from an API key credential.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetRackspaceAuthRequest(
    @SerializedName("auth")
    val apiKeyCredential: RackspaceAuth
) : Serializable {

    companion object {
        /** The sign-in request for an API key credential. */
        fun getRequest(credential: RackspaceApiKeyCredential): GetRackspaceAuthRequest =
            GetRackspaceAuthRequest(RackspaceAuth(credential))
    }
}
