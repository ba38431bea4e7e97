package com.sytenix

import com.sytenix.http.internal.portal.PortalGroupRequest
import com.sytenix.http.internal.portal.PortalUserRequest
import com.sytenix.httpcore.BaseRequest
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalGroupLoadableData
import com.sytenix.portal.PortalUserLoadableData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json

import kotlin.coroutines.resume

/**
 * Implementation of [Loadable] that encapsulates data.
 *
 */
internal open class LoadableImplWithData<T : Any>(
    initialLoadableState: LoadStatus = LoadStatus.NotLoaded,
    private val fetcher: Fetcher? = null,
    private val creator: ((String) -> T?)? = null
) : Loadable {

    // Mutable state flow for load state, starting at the given initial load state.
    private val _loadStatus = MutableStateFlow(initialLoadableState)
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    // Mutex to ensure we only load a single time.
    private val mutex = Mutex()

    /**
     * Left uninitialized until data is supplied or loaded. Read it through getOrNull(), which
     * checks isInitialized.
     */
    private lateinit var loadableData: T

    /**
     * Secondary constructor that takes a [BaseRequest] to fetch a json text and a [creator] function
     * that takes the json text and creates [T].
     */
    constructor(
        initialLoadStatus: LoadStatus = LoadStatus.NotLoaded,
        request: BaseRequest,
        initialLoadableData: T? = null,
        creator: (String) -> T?
    ) : this(
        initialLoadableState = initialLoadStatus,
        fetcher = ResponseFetcher(request),
        creator = creator
    ) {
        // Data passed in here is only a starting value. With a NotLoaded status, load() still
        // fetches and replaces it.
        if (initialLoadableData != null) {
            // if initial data is passed in, set the loadable data
            loadableData = initialLoadableData
        }
    }

    /**
     * Secondary constructor for objects that don't need to be loaded.
     */
    constructor(
        loadData: T
    ) : this(
        initialLoadableState = LoadStatus.Loaded
    ) {
        // No fetcher is set here. Because the status starts as Loaded, load() and retryLoad()
        // return success without ever needing one.
        loadableData = loadData
    }

    /**
     * Retrieves the json string.
     */
    fun interface Fetcher {
        /**
         * A successful result may carry null. load() treats that as a failure.
         */
        suspend fun fetch(): Result<String?>
        /**
         * Defaults to doing nothing, for fetchers that cannot be interrupted.
         */
        fun cancel() { }
    }

    /**
     * Class to handle fetching the json string from a network request.
     */
    class ResponseFetcher(request: BaseRequest) : Fetcher {
        /**
         * Handles cancelling the request and "knowing" if a request has been cancelled.
         */
        class CancellableRequest(val request: BaseRequest) {
            /**
             * Defaults to a no-op. It only resumes anything while awaitCancellation is suspended.
             */
            var onCancelRequest: () -> Unit = {}

            fun cancel() {
                onCancelRequest()
            }
        }

        /**
         * Suspends as is until the request is cancelled. When cancelling the request, this function will be completed.
         */
        private suspend fun awaitCancellation(cancellableRequest: CancellableRequest) =
            suspendCancellableCoroutine<Unit> {
                cancellableRequest.onCancelRequest = {
                    if (it.isActive) it.resume(Unit)
                }
                it.invokeOnCancellation {
                    // Resets the handler so a later cancel() does not try to resume a continuation
                    // that was already cancelled.
                    cancellableRequest.onCancelRequest = {}
                }
            }

        // The request that is currently being loaded.
        private val pendingRequest = CancellableRequest(request)

        override fun cancel(){
            pendingRequest.cancel()
        }

        /**
         * Narrows the interface's Result<String?>: a successful fetch here always carries a
         * non-null string.
         */
        override suspend fun fetch(): Result<String> {
            var rethrowCancellationException = true
            return try {
                coroutineScope {
                    // This child waits for cancel() on the request. When cancel() fires, it clears
                    // the rethrow flag and cancels this scope, so the in-flight network call
                    // stops. A cancel() made before fetch starts has no effect, because no handler
                    // is installed yet.
                    val cancellationJob = launch(Dispatchers.IO) {
                        awaitCancellation(pendingRequest)
                        rethrowCancellationException = false
                        // Cancel the whole scope, including the running network request.
                        this@coroutineScope.cancel("Network request has been cancelled: ${pendingRequest.request.url}")
                    }
                    val responseResult = ArcGISEnvironment.arcGISHttpClient
                        .execute(pendingRequest.request, ArcGISAuthenticationMode.Allowed)
                    val response = responseResult.getOrNull()
                    val bodyResult: Result<String> = try {
                        if (responseResult.isFailure) {
                            // Cannot be null here, because the result is a failure.
                            val exception = responseResult.exceptionOrNull()!!
                            // Rethrow the CancellationException as to not catch it.
                            if (exception is CancellationException) {
                                // Thrown out of the scope so the outer catch can decide, using the
                                // flag, whether to rethrow or return it as a failure.
                                throw exception
                            }
                            Result.failure(exception)
                        } else {
                            val result = runCatching {
                                // A missing body becomes an empty string, which is then handed to
                                // the creator.
                                response!!.body?.string() ?: ""
                            }
                            val exception = result.exceptionOrNull()
                            // Rethrow the CancellationException as to not catch it.
                            if (exception is CancellationException) {
                                throw exception
                            }
                            result
                        }
                    } finally {
                        // Closes the response whether reading the body succeeded, failed, or
                        // threw.
                        response?.close()
                    }
                    // Without this, coroutineScope would wait forever on the child, which stays
                    // suspended until cancel() is called.
                    cancellationJob.cancel()
                    bodyResult
                }
            } catch (throwable: Throwable) {
                // Only a cancellation from the caller's own coroutine propagates. A cancellation
                // started by cancel() is returned as a failed Result instead.
                if (throwable is CancellationException && rethrowCancellationException) {
                    throw throwable
                }
                Result.failure(throwable)
            }
        }
    }

    private fun updateStatus(
        newLoadStatus: LoadStatus
    ) {
        // Every status change goes through this single assignment, which StateFlow collectors then
        // observe.
        _loadStatus.value = newLoadStatus
    }

    override suspend fun load(): Result<Unit> {
        return try {
            // Fast path without the lock. Terminal states return at once, and Loading waits for
            // the load already in progress.
            when (val loadStatus = this.loadStatus.value) {
                is LoadStatus.FailedToLoad -> {
                    // A failed load is not repeated by load(); retryLoad() must be used instead.
                    return Result.failure(loadStatus.error)
                }

                is LoadStatus.Loaded -> {
                    return Result.success(Unit)
                }

                is LoadStatus.Loading -> {
                    // Wait until the load status reaches a terminal state.
                    this.loadStatus.filterNot { !it.isTerminal }.first()

                    // Read again from the flow rather than from first(), in case the value changed
                    // afterwards.
                    val newLoadStatus = this.loadStatus.value

                    return when (newLoadStatus) {
                        is LoadStatus.Loaded -> Result.success(Unit)
                        is LoadStatus.FailedToLoad -> Result.failure(newLoadStatus.error)
                        else -> {
                            // This shouldn't happen.
                            throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }
                // Continue with the loading sequence to try to load the object.
                is LoadStatus.NotLoaded -> {}
            }

            mutex.withLock {
                // Checked again under the lock, because another caller may have finished a load
                // while this one waited for the mutex.
                if (this.loadStatus.value != LoadStatus.NotLoaded) {
                    // Another load has already completed.
                    return when (val loadStatus = this.loadStatus.value) {
                        is LoadStatus.FailedToLoad -> {
                            Result.failure(loadStatus.error)
                        }

                        is LoadStatus.Loaded -> {
                            Result.success(Unit)
                        }

                        else -> {
                            // This shouldn't happen.
                            throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }

                // Set while holding the lock so concurrent callers see Loading and take the
                // waiting path instead of fetching again.
                updateStatus(LoadStatus.Loading)

                val jsonStringResult = try {
                    checkNotNull(fetcher) { "load status fetcher should not be null" }.fetch()
                } catch (e: CancellationException) {
                    Result.failure(e)
                }

                if (jsonStringResult.isFailure) {
                    val exception = jsonStringResult.exceptionOrNull()!!
                    if (exception is CancellationException) {
                        updateStatus(LoadStatus.FailedToLoad(exception))
                        // Rethrow the CancellationException as to not catch it.
                        throw exception
                    }
                    updateStatus(LoadStatus.FailedToLoad(exception))
                    return Result.failure(exception)
                }

                // A Fetcher may succeed with null. That throws here and ends as FailedToLoad
                // through the catch below.
                val jsonString = jsonStringResult.getOrNull()!!
                // A null creator, a null result, or a decoding exception all end as FailedToLoad
                // through the catch below.
                val newLoadableData =
                    checkNotNull(creator?.invoke(jsonString)) { "loadable creator must not be null" }
                // Data is stored before the status becomes Loaded, so anyone observing Loaded can
                // read it with getOrNull().
                loadableData = newLoadableData
                updateStatus(LoadStatus.Loaded)
                Result.success(Unit)
            }
        } catch (e: Throwable) {
            // Rethrow the CancellationException as to not catch it.
            if (e is CancellationException) {
                throw e
            }
            updateStatus(
                LoadStatus.FailedToLoad(e)
            )
            Result.failure(e)
        }
    }

    /**
     * Returns the [loadableData] if it has been set, otherwise null.
     */
    fun getOrNull(): T? = if (::loadableData.isInitialized) loadableData else null

    override suspend fun retryLoad(): Result<Unit> {
        return try {
            // Unlike load(), a previous FailedToLoad does not short-circuit here; it is attempted
            // again.
            when (this.loadStatus.value) {
                is LoadStatus.NotLoaded, is LoadStatus.FailedToLoad -> {
                    // Continue with the retry loading sequence to try to retry load the object.
                }

                is LoadStatus.Loaded -> {
                    return Result.success(Unit)
                }

                is LoadStatus.Loading -> {
                    // Wait until the load status reaches a terminal state.
                    this.loadStatus.filterNot { !it.isTerminal }.first()

                    // The retry load has been async. The load status can now have a terminal state.
                    val newLoadStatus = this.loadStatus.value

                    return when (newLoadStatus) {
                        is LoadStatus.Loaded -> Result.success(Unit)
                        is LoadStatus.FailedToLoad -> Result.failure(newLoadStatus.error)
                        else -> {
                            // This shouldn't happen.
                            throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }
            }

            mutex.withLock {
                // FailedToLoad is let through so a failed load can be retried. Only Loaded or
                // Loading stop it.
                if (this.loadStatus.value != LoadStatus.NotLoaded &&
                    this.loadStatus.value !is LoadStatus.FailedToLoad) {
                    // Another load has already completed.
                    return when (val loadStatus = this.loadStatus.value) {
                        is LoadStatus.FailedToLoad -> {
                            Result.failure(loadStatus.error)
                        }

                        is LoadStatus.Loaded -> {
                            Result.success(Unit)
                        }

                        else -> {
                            // This shouldn't happen.
                            throw IllegalStateException("load status expected to be Loaded or FailedToLoad")
                        }
                    }
                }
                // Mirrors load(): set under the lock so concurrent callers wait instead of
                // fetching.
                updateStatus(LoadStatus.Loading)
                val jsonStringResult = try {
                    checkNotNull(fetcher){ "load status fetcher should not be null" }.fetch()
                } catch (e: CancellationException) {
                    Result.failure(e)
                }

                if (jsonStringResult.isFailure) {
                    val exception = jsonStringResult.exceptionOrNull()!!
                    if (exception is CancellationException) {
                        updateStatus(LoadStatus.FailedToLoad(exception))
                        // Rethrow the CancellationException as to not catch it.
                        throw exception
                    }
                    updateStatus(LoadStatus.FailedToLoad(exception))
                    return Result.failure(exception)
                }
                val jsonString = jsonStringResult.getOrNull()!!
                val newLoadableData =
                    checkNotNull(creator?.invoke(jsonString)) { "loadable creator must not be null" }
                loadableData = newLoadableData
                updateStatus(LoadStatus.Loaded)
                Result.success(Unit)
            }
        } catch (e: Throwable) {
            // Rethrow the CancellationException as to not catch it.
            if (e is CancellationException) {
                throw e
            }
            updateStatus(
                LoadStatus.FailedToLoad(e)
            )
            Result.failure(e)
        }
    }

    /**
     * Only interrupts a fetch already in flight and changes no status itself. With no fetcher,
     * this does nothing.
     */
    override fun cancelLoad() {
        fetcher?.cancel()
    }

    companion object {

        /**
         * Unknown fields in the response are skipped instead of failing the decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Creates a [LoadableImplWithData] from a [PortalGroupLoadableData].
         *
         * @param loadableData the [PortalGroupLoadableData] to create the [LoadableImplWithData] from.
         * @param portal The portal that the [PortalGroupLoadableData] belongs to.
         */
        fun createWithPortalGroupLoadableData(
            loadableData: PortalGroupLoadableData,
            portal: Portal
        ): LoadableImplWithData<PortalGroupLoadableData> {
            // Starts as NotLoaded even though group data is given, so load() still fetches the
            // group from the portal.
            return createForPortalGroup(
                baseUrl = portal.url,
                groupId = loadableData.id,
                initialLoadableData = loadableData,
                loadStatus = LoadStatus.NotLoaded
            )
        }

        /**
         * Creates a Loadable for a PortalGroupLoadableData.
         *
         * @param baseUrl the base portal URL that the PortalGroupLoadableData belongs to.
         * @param groupId the group identifier for the request.
         * @param initialLoadableData the initial loadable data to be used for the loadable.
         * @param loadStatus the initial load status of the loadable.
         * @return the loadable.
         */
        fun createForPortalGroup(
            baseUrl: String,
            groupId: String,
            initialLoadableData: PortalGroupLoadableData? = null,
            loadStatus: LoadStatus = LoadStatus.NotLoaded
        ): LoadableImplWithData<PortalGroupLoadableData> {
            return LoadableImplWithData(
                initialLoadStatus = loadStatus,
                request = PortalGroupRequest(baseUrl, groupId),
                initialLoadableData = initialLoadableData,
                creator = { string ->
                    json.decodeFromString<PortalGroupLoadableData>(string)
                }
            )
        }

        /**
         * Creates a Loadable for a PortalUserLoadableData.
         *
         * @param baseUrl the base portal URL that the PortalUserLoadableData belongs to.
         * @param user the user identifier for the request.
         * @param initialLoadableData the initial loadable data to be used for the loadable.
         * @return the loadable.
         */
        fun createForPortalUser(
            baseUrl: String,
            user: String,
            initialLoadableData: PortalUserLoadableData? = null
        ): LoadableImplWithData<PortalUserLoadableData> {
            // Always starts NotLoaded. Any initial user data is shown until load() replaces it.
            return LoadableImplWithData(
                initialLoadStatus = LoadStatus.NotLoaded,
                request = PortalUserRequest(baseUrl, user),
                initialLoadableData = initialLoadableData,
                creator = { string ->
                    json.decodeFromString<PortalUserLoadableData>(string)
                }
            )
        }
    }
}
