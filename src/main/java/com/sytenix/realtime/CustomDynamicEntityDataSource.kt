package com.sytenix.realtime

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException

/**
 * A custom dynamic entity data source that consumes the events streamed by the user provided [feedProvider].
 *
 * The class leverages the following lifecycle from the [feedProvider] to handle the majority of
 * underlying interaction with the [CoreDynamicEntityDataSource]:
 *
 *  1. [EntityFeedProvider.onLoad]
 *  2. [EntityFeedProvider.onConnect]
 *  3. [EntityFeedProvider.onDisconnect]
 */
public class CustomDynamicEntityDataSource public constructor(
    public val feedProvider: EntityFeedProvider
) : DynamicEntityDataSource(CoreDynamicEntityDataSource()) {
    /**
     * A representation of a live connection to a stream of Entity events.
     */
    public interface EntityFeedProvider {
        /**
         * The stream of [FeedEvent] emissions that represent an active connection.
         */
        public val feed: SharedFlow<FeedEvent>

        /**
         * Called when the data source requests to be connected. An exception thrown
         * during this callback will report the newly established connection as failed,
         * and report an error with the same detail to the data source's [DynamicEntityDataSource.error].
         */
        public suspend fun onConnect()

        /**
         * Called when the data source requests to be disconnected. An exception thrown
         * during this callback will report the newly terminated connection as failed,
         * and report an error with the same detail to the data source's [DynamicEntityDataSource.error].
         */
        public suspend fun onDisconnect()

        /**
         * Called when the data source requests load. An exception thrown
         * during this callback will report the load as failed,
         * and report an error with the same detail to the data source's [DynamicEntityDataSource.error].
         */
        public suspend fun onLoad(): DynamicEntityDataSourceInfo
    }

    /**
     * An event that may occur throughout the lifecycle of the data source with regards to its connection
     * to the provider of its streaming entity data.
     */
    public sealed class FeedEvent {
        /**
         * A single observation that may be streamed from a feed, along with any representative attributes.
         */
        public data class NewObservation(
            val geometry: Geometry?,
            val attributes: Map<String, Any>
        ) : FeedEvent()

        /**
         * An error that caused the connection to fail.
         */
        public data class ConnectionFailure(val cause: Exception, val reconnect: Boolean) : FeedEvent()

        /**
         * A request to delete an Entity from the data source.
         */
        public data class EntityDeletion(val entityId: String) : FeedEvent()
    }

    private var currentConnectionRequestJob: Job? = null

    private var currentCollectionJob: Job? = null

    init {
        // UNDISPATCHED runs the collector until its first suspension, so it is subscribed before
        // the constructor returns.
        ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // collect out of band for load request events
            loadRequestedEvent.collect {
                // Requests are handled one at a time, so a later load waits until the previous
                // onLoad returns.
                onLoadRequest()
            }
        }

        // collect out of band for all connection request events
        ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            connectionRequestedEvent.collect {
                // Immediately launch a new coroutine to monitor the feed.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    // Cache this job to join upon disconnection request.
                    currentConnectionRequestJob = coroutineContext[Job]
                    // Each request runs in its own child, so this collector keeps receiving
                    // requests. Only the latest request's job is kept for disconnect to join.
                    onConnectionRequest()
                }
            }
        }

        // collect out of band for disconnection request events
        ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            disconnectionRequestedEvent.collect {
                // Handled one at a time, so a second disconnect waits until the first finishes its
                // joins and onDisconnect.
                onDisconnectionRequest()
            }
        }
    }


    private suspend fun onConnectionRequest() {
        try {
            // Start collecting and consuming entity feed events
            ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Cache this monitoring coroutine job to join to upon disconnection request.
                currentCollectionJob = coroutineContext[Job]
                // Launched UNDISPATCHED before onConnect so the subscription exists before the
                // provider can emit. A SharedFlow skips emissions made before a collector
                // subscribes, beyond its replay. Collecting a SharedFlow never completes on its
                // own, so this job ends only after a ConnectionFailure or on cancellation.
                feedProvider.feed.collect { value ->
                    when (value) {
                        is FeedEvent.ConnectionFailure -> {
                            setConnectionStatusAndError(ConnectionStatus.Failed(value.cause), value.reconnect)
                            // Throwing a cancellation exception ends only this collection
                            // coroutine, counted as cancelled rather than failed, so the shared
                            // scope is not failed and the job can then be joined.
                            throw CancellationException()
                        }

                        is FeedEvent.EntityDeletion -> {
                            // out-of-band invocation to avoid blocking UNDISPATCHED coroutine.
                            launch(start = CoroutineStart.UNDISPATCHED) { deleteEntity(value.entityId) }
                        }

                        is FeedEvent.NewObservation -> runCatching {
                            // Failures from a single observation are dropped so the feed keeps
                            // running. Cancellation is rethrown so the coroutine still stops.
                            addObservation(value.geometry, value.attributes)
                        }.onFailure { if (it is CancellationException) throw it }
                    }
                }
            }
            // Attempt connection on the user provided feed provider, yielding before the result is handled.
            runCatching { feedProvider.onConnect() }.onFailure { if (it is CancellationException) throw it }
                .also { yield() }
                .onFailure {
                    // Cancel the collection job and wait for it to finish, then fail the connection attempt.
                    currentCollectionJob?.cancelAndJoin()
                    currentCollectionJob = null
                    setConnectionStatusAndError(ConnectionStatus.Failed(it), reconnect = true)
                }.onSuccess {
                    // Confirm the connection here on the ConnectionRequest event.
                    setConnectionStatusAndError(ConnectionStatus.Connected, false)
                }
        } catch (e: CancellationException) {
            // Any cancellation during the attempt is reported as a failure without reconnect. It
            // is then rethrown so the coroutine still ends as cancelled.
            setConnectionStatusAndError(ConnectionStatus.Failed(
                OperationCancelledException("Pending custom dynamic entity data source connection was cancelled by a call to disconnect.")
            ), false)
            throw e
        }
    }

    /**
     * Runs only after the latest collection job and connection request job have ended, so
     * onDisconnect never overlaps them.
     */
    private suspend fun onDisconnectionRequest() {
        // Cancel the most recent collection job, then wait for it and the connection request job to finish.
        currentCollectionJob?.cancelAndJoin()
        currentCollectionJob = null
        currentConnectionRequestJob?.join()
        currentConnectionRequestJob = null

        // Disconnect the feed provider last.
        runCatching{ feedProvider.onDisconnect() }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { setConnectionStatusAndError(ConnectionStatus.Disconnected, false) }
            .onFailure { setConnectionStatusAndError(ConnectionStatus.Failed(it), false) }
    }

    /**
     * Exactly one of the result and the exception is non-null. A cancellation is rethrown without
     * being reported.
     */
    private suspend fun onLoadRequest() {
        runCatching { feedProvider.onLoad() }.onFailure { if (it is CancellationException) throw it }
            .also { setLoadInfoAndError(it.getOrNull(), it.exceptionOrNull()) }
    }
}
