package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreLoadable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex

/**
 * Loads a [Portal].
 *
 * Extends [LoadableImplWithCore] and fetches the [PortalInfo] of the [Portal] before loading
 * the underlying core object.
 */
internal class PortalLoader(corePortal: CoreLoadable) : LoadableImplWithCore(corePortal) {
    /**
     * Must be set before load or retryLoad runs; otherwise the access throws and the load fails.
     */
    lateinit var portal: Portal

    /**
     * Holds the result of fetching the [PortalInfo] for the [Portal]. This is null until the
     * portal info has been fetched, and again after loading has failed.
     */
    private var loadableData: Result<PortalInfo>? = null

    /**
     * This Mutex is not reentrant, so code holding it must not call load or retryLoad.
     */
    private val mutex = Mutex()

    /**
     * Loads the Portal by fetching its portal info and then loading the underlying core object.
     * The loaded state of the portal can be observed using the [loadStatus] property.
     */
    override suspend fun load(): Result<Unit> {
        var startedLoading = false
        try {
            // if loadStatus is a terminal state (Loaded or FailedToLoad), return early
            val currentStatus = loadStatus.value
            when (currentStatus) {
                is LoadStatus.FailedToLoad -> return Result.failure(currentStatus.error)
                is LoadStatus.Loaded -> return Result.success(Unit)
                is LoadStatus.Loading -> {
                    // Wait for the in-flight operation to complete, then return its result
                    loadStatus.takeWhile { !it.isTerminal }.collect()
                    // Taking the mutex after the wait makes sure the caller doing the load has
                    // released it, so the portal's info or error is already set before this result
                    // is returned.
                    mutex.lock()
                    try {
                        return when (val finishedStatus = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(finishedStatus.error)

                            is LoadStatus.Loaded -> Result.success(Unit)

                            else -> {
                                throw IllegalStateException(
                                    "load status expected to be Loaded or FailedToLoad"
                                )
                            }
                        }
                    } finally {
                        mutex.unlock()
                    }
                }

                is LoadStatus.NotLoaded -> Unit
            }
            // Another caller may finish loading between the check above and getting the lock, so
            // the status is read again under the mutex.
            mutex.lock()
            try {
                // Re-check under the mutex to guard against concurrent callers
                when (val reCheckedStatus = loadStatus.value) {
                    is LoadStatus.NotLoaded -> Unit

                    is LoadStatus.FailedToLoad -> return Result.failure(reCheckedStatus.error)

                    is LoadStatus.Loaded -> return Result.success(Unit)

                    else -> {
                        throw IllegalStateException(
                            "load status expected to be Loaded or FailedToLoad"
                        )
                    }
                }
                // set loadStatus to Loading while the portal is being fetched
                updateStatus(LoadStatus.Loading)
                startedLoading = true
                // fetch the portal info before loading the core portal
                val portalInfo = portal.fetchPortalInfo()
                // On a failed fetch the core object is never loaded and loadableData stays null.
                if (portalInfo.isFailure) {
                    // set loadStatus to FailedToLoad
                    val error = portalInfo.exceptionOrNull()!!
                    updateStatus(LoadStatus.FailedToLoad(error))
                    return Result.failure(error)
                }
                // Stored before the core load so the success branch can hand it to the portal.
                loadableData = portalInfo
                val loadResult = super.load()
                loadResult.exceptionOrNull()?.let {
                    loadableData = null
                    // loading failed; clear the portal info and record the error
                    portal.setPortalInfoOrError(null, userDefinedError = it)
                } ?: run {
                    portal.setPortalInfoOrError(loadableData?.getOrNull(), userDefinedError = null)
                }
                return loadResult
            } finally {
                mutex.unlock()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops; it is never recorded as
            // FailedToLoad.
            if (e is CancellationException) {
                if (startedLoading && loadStatus.value is LoadStatus.Loading) {
                    updateStatus(LoadStatus.NotLoaded)
                }
                throw e
            }
            // Any other throwable, including the IllegalStateException from the status checks or
            // an unset portal, becomes FailedToLoad and is returned, not thrown.
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }

    /**
     * Retries loading the Portal if it is not loaded or has failed to load, by fetching its portal
     * info again and then retrying the load of the underlying core object.
     */
    override suspend fun retryLoad(): Result<Unit> {
        var startedLoading = false
        try {
            // Unlike load, FailedToLoad is not an early return here; it falls through and loads
            // again.
            when (loadStatus.value) {
                // if loadStatus is `Loaded`, return Success
                is LoadStatus.Loaded -> return Result.success(Unit)

                // if load is currently in progress, wait for it to complete, then return its result
                is LoadStatus.Loading -> {
                    loadStatus.takeWhile { !it.isTerminal }.collect()
                    // Taking the mutex after the wait makes sure the caller doing the load has
                    // released it, so the portal's info or error is already set before this result
                    // is returned.
                    mutex.lock()
                    try {
                        return when (val finishedStatus = loadStatus.value) {
                            is LoadStatus.FailedToLoad -> Result.failure(finishedStatus.error)

                            is LoadStatus.Loaded -> Result.success(Unit)

                            else -> {
                                throw IllegalStateException(
                                    "load status expected to be Loaded or FailedToLoad"
                                )
                            }
                        }
                    } finally {
                        mutex.unlock()
                    }
                }

                is LoadStatus.NotLoaded,
                is LoadStatus.FailedToLoad -> Unit
            }
            mutex.lock()
            try {
                // Re-check under the mutex for thread-safety
                when (val reCheckedStatus = loadStatus.value) {
                    is LoadStatus.NotLoaded,
                    is LoadStatus.FailedToLoad -> Unit

                    is LoadStatus.Loaded -> return Result.success(Unit)

                    else -> {
                        throw IllegalStateException(
                            "load status expected to be Loaded or FailedToLoad"
                        )
                    }
                }
                updateStatus(LoadStatus.Loading)
                startedLoading = true
                // fetch the portal info again before reloading the core portal
                val portalInfo = portal.fetchPortalInfo()
                if (portalInfo.isFailure) {
                    // set loadStatus to FailedToLoad
                    val error = portalInfo.exceptionOrNull()!!
                    updateStatus(LoadStatus.FailedToLoad(error))
                    return Result.failure(error)
                }
                loadableData = portalInfo
                // The core object is retried, not loaded, so a previous core failure does not stop
                // it.
                val loadResult = super.retryLoad()
                loadResult.exceptionOrNull()?.let {
                    loadableData = null
                    // loading failed; clear the portal info and record the error
                    portal.setPortalInfoOrError(null, userDefinedError = it)
                } ?: run {
                    portal.setPortalInfoOrError(loadableData?.getOrNull(), userDefinedError = null)
                }
                return loadResult
            } finally {
                mutex.unlock()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops; it is never recorded as
            // FailedToLoad.
            if (e is CancellationException) {
                if (startedLoading && loadStatus.value is LoadStatus.Loading) {
                    updateStatus(LoadStatus.NotLoaded)
                }
                throw e
            }
            // Any other throwable, including the IllegalStateException from the status checks or
            // an unset portal, becomes FailedToLoad and is returned, not thrown.
            updateStatus(LoadStatus.FailedToLoad(e))
            return Result.failure(e)
        }
    }
}

/**
 * Suspends until load() returns; inlined, so no extra function call is made.
 */
internal suspend inline fun Portal.loadPortal() {
    load()
}
