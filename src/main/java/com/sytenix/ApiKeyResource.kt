package com.sytenix

/**
 * An object that sends an [ApiKey] with the requests it makes. A null key means the one set with
 * [ArcGISEnvironment.setApiKey] is used.
 */
public interface ApiKeyResource {
    public var apiKey: ApiKey?
}
