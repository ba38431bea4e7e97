/*
 * Exposes a core key resource as an ApiKeyResource without keeping a key of its own.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreAPIKeyResource

/**
 * Implementation of [ApiKeyResource] backed by a [CoreAPIKeyResource].
 */
internal class ApiKeyResourceImpl(internal val coreAPIKeyResource: CoreAPIKeyResource) : ApiKeyResource {
    /**
     * Reads pass through ApiKey.create, so an empty core string comes back as null.
     */
    override var apiKey: ApiKey?
        get() = ApiKey.create(coreAPIKeyResource.getAPIKey())
        set(value) = coreAPIKeyResource.setAPIKey(value?.coreApiKey)
}
