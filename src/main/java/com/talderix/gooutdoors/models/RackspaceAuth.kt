package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Entity class used to build the authentication request needed for Rackspace API
 *
 * @property apiKeyCredential the [RackspaceApiKeyCredential] required for authentication
 */
data class RackspaceAuth(
        @SerializedName("RAX-KSKEY:apiKeyCredentials")
        val apiKeyCredential: RackspaceApiKeyCredential
) : Serializable
