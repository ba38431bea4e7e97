package com.sytenix

import kotlinx.coroutines.flow.StateFlow

/**
 * An object that has an asynchronous [load] method.
 *
 **/
public interface Loadable {
    /**
     * Indicates the status of the [load] operation.
     */
    public val loadStatus: StateFlow<LoadStatus>

    /**
     * Loads the object.
     */
    public suspend fun load(): Result<Unit>

    /**
     * Cancels a load operation that's in progress.
     *
     * For immediate, forced cancellation of a load operation, cancel the coroutine/Job
     * on which the [load] function is running instead.
     */
    public fun cancelLoad()

    /**
     * Immediately retry a load operation.
     *
     * Users should only choose to respond to a failed load attempt with this method if the load failed due to the
     * user having insufficient credentials to load/access the service. The previous load attempt would have
     * raised an [ArcGISSecurityException] with the code
     * [ArcGISCredentialErrorCode.CREDENTIALS_REQUIRED] or
     * [ArcGISCredentialErrorCode.USER_AUTHORIZATION_FAILED].
     */
    public suspend fun retryLoad(): Result<Unit>
}
