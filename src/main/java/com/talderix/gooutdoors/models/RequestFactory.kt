/*
 * Builds a Rackspace auth request by wrapping the API key credential in a RackspaceAuth.
 */
package com.talderix.gooutdoors.models

class RequestFactory {
    fun getRequest(credential: RackspaceApiKeyCredential): GetRackspaceAuthRequest {
        val auth = RackspaceAuth(credential)
        return GetRackspaceAuthRequest(auth)
    }

}
