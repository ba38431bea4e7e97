package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDoneLoadingCallbackListener
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus
import com.sytenix.internal.jni.CoreLoadStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreLoadable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * An implementation class of the [Loadable] interface that uses a [CoreLoadable] interface to
 * handle the core implementations of the Loadable interface.
 *
 * @property coreLoadable the [CoreLoadable] instance
 */
public open class LoadableImplWithCore(public val coreLoadable: CoreLoadable) : Loadable {

    // Holds the current [LoadStatus] of the [Loadable]. This is used to expose a read-only
    // [StateFlow] through [loadStatus].
    private val _loadStatus = MutableStateFlow(
        LoadStatus.convertToPublic(coreLoadable.loadStatus, coreLoadable.loadError)
    )

    /**
     * Describes the current status of the [Loadable] object. If the load succeeds,
     * the status is [LoadStatus.Loaded]. If the load fails, the status is [LoadStatus.FailedToLoad].
     * If the load hasn't yet started, the status is [LoadStatus.NotLoaded]. If the load is in progress,
     * the status is [LoadStatus.Loading].
     */
    override val loadStatus: StateFlow<LoadStatus> = _loadStatus.asStateFlow()

    // Callback set on the core loadable for load status changes;
    // When called, updates the _loadStatus.
    private val coreLoadStatusChangedCallback =
        CoreLoadStatusChangedCallbackListener { newLoadStatus: CoreLoadStatus ->
            updateStatus(
                LoadStatus.convertToPublic(newLoadStatus, coreLoadable.loadError)
            )
        }

    // Callback set on the core loadable for when it is done loading;
    // This emits a load error (or null on success) onto a shared flow when called.
    private val doneLoadingSharedFlow = MutableSharedFlow<CoreError?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With no replay, an emission that finds no subscriber is dropped, so load() and retryLoad()
     * must subscribe before starting the core call. The one-slot buffer with DROP_OLDEST means
     * tryEmit never fails or blocks the native callback thread.
     */
    private val coreDoneLoadingCallback =
        CoreDoneLoadingCallbackListener { coreError: CoreError? ->
            doneLoadingSharedFlow.tryEmit(coreError)
        }

    /**
     * This block must stay below the callback properties, because properties initialize in
     * declaration order and registering earlier would pass null listeners.
     */
    init {
        coreLoadable.setLoadStatusChangedCallback(coreLoadStatusChangedCallback)
        coreLoadable.setDoneLoadingCallback(coreDoneLoadingCallback)
    }

    /**
     * Asynchronously loads the [Loadable] object. Use [loadStatus] to get the load status. Stay
     * notified by collecting on this [loadStatus] to know when the load status becomes [LoadStatus.Loaded]
     * or [LoadStatus.FailedToLoad].
     */
    override suspend fun load(): Result<Unit> {
        // create a Result to hold success if the Loadable loads successfully or contain an
        // Error (an internal error) if the Loadable could not load
        var result: Result<Unit> = Result.success(Unit)

        // runCatching also catches CancellationException, which is why onFailure rethrows it.
        return runCatching {
            // Start a scoped coroutine immediately so it is listening before loading starts.
            val job = ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // the first value is emitted as soon as the coreLoadable is done loading
                doneLoadingSharedFlow.take(1).collect { coreError ->
                    // update the result if there was an error while loading
                    result = if (coreError != null) {
                        // The Result is failed with the converted core error even though waiting
                        // for the terminal status below completes normally.
                        Result.failure(coreError.convertToPublic())
                    } else {
                        // The result var is written from the collector coroutine; job.join()
                        // orders that write before the fold reads it.
                        Result.success(Unit)
                    }
                }
            }

            // trigger the actual loading
            coreLoadable.load()

            // suspend until the done loading callback has been received
            job.join()

            // suspend until the load status is terminal
            loadStatus.first { it.isTerminal }
        }.fold(onSuccess = {
            // Return the result set by the collector above.
            // The Result object will throw an exception when its getOrThrow() is called.
            result
        }, onFailure = { e ->
            if (e is CancellationException) {
                // Rethrowing keeps cancellation cooperative; otherwise a cancelled caller would
                // get a failure Result instead of stopping.
                throw e
            }
            Result.failure(e)
        })
    }

    /**
     * Asynchronously loads the [Loadable] object which has failed to load. Use [loadStatus] to get the
     * load status. Stay notified by collecting on this [loadStatus] to know when the load status
     * becomes [LoadStatus.Loaded].
     */
    override suspend fun retryLoad(): Result<Unit> {
        // create a Result to hold success if the Loadable loads successfully or contain an
        // Error (an internal error) if the Loadable could not load
        var result: Result<Unit> = Result.success(Unit)

        // Same order as load(): the collector must be subscribed before coreLoadable.retryLoad()
        // can fire the done-loading callback.
        return runCatching {
            // Start a scoped coroutine immediately so it is listening before loading starts.
            val job = ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // the first value is emitted as soon as the coreLoadable is done loading
                doneLoadingSharedFlow.take(1).collect { coreError ->
                    // update the result if there was an error while loading
                    result = if (coreError != null) {
                        // The failure here comes from the done-loading error, not from the status
                        // flow.
                        Result.failure(coreError.convertToPublic())
                    } else {
                        Result.success(Unit)
                    }
                }
            }

            // trigger a retry load
            coreLoadable.retryLoad()

            // suspend until the done loading callback has been received
            job.join()

            // suspend until the load status is terminal
            loadStatus.first { it.isTerminal }
        }.fold(onSuccess = {
            // Return the result set by the collector above.
            // The Result object will throw an exception when its getOrThrow() is called.
            result
        }, onFailure = { e ->
            if (e is CancellationException) {
                // Rethrown for the same reason as in load(), so cancellation is not turned into a
                // failure Result.
                throw e
            }
            Result.failure(e)
        })
    }

    /**
     * Cancels loading for this [Loadable].
     */
    override fun cancelLoad() {
        coreLoadable.cancelLoad()
    }

    /**
     * Updates load status to [newLoadStatus].
     *
     * @param newLoadStatus the new load status to be set
     */
    public fun updateStatus(newLoadStatus: LoadStatus) {
        // StateFlow skips a value equal to the current one, so repeated identical statuses are not
        // emitted again.
        _loadStatus.value = newLoadStatus
    }
}
