package com.sytenix.tasks.offlinemaptask

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreOfflineMapSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A task to check an offline map for updates and to synchronize it with its services.
 */
public class OfflineMapSyncTask internal constructor(
    internal val coreOfflineMapSyncTask: CoreOfflineMapSyncTask
) : Loadable by LoadableImplWithCore(coreOfflineMapSyncTask) {
    /** A convenience constructor for OfflineMapSyncTask.
     * It creates an OfflineMapSyncTask from a [map] argument.
     */
    public constructor(map: ArcGISMap) :
            this(CoreOfflineMapSyncTask(map.coreMap)) { _map = map }

    /** The map for this task. This is the ArcGISMap provided in the constructor,
     * or the map wrapped from the underlying core task.
     */
    private var _map: ArcGISMap? = null
    /**
     * When built from an ArcGISMap, that same instance is returned. Otherwise the core map is
     * wrapped on the first read and cached. The !! throws if the conversion yields null, and the
     * cache has no locking.
     */
    public val map: ArcGISMap
        get() = _map ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapSyncTask.map)!!.also {
            _map = it
        }

    /** The portal items of this task, as an observable list.
     */
    private var _portalItems: StateFlow<*>? = null
    /**
     * The flow is created on the first read and reused, so every caller observes the same flow
     * over the core portal item list.
     */
    internal val portalItems: StateFlow<*>
        get() = _portalItems
            ?: ObservableListFlow<PortalItem>(coreOfflineMapSyncTask.portalItems).also {
                _portalItems = it
            }

    /** The update capabilities of this task.
     */
    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null
    /**
     * A null conversion result is not cached, so each later read asks the core task again until a
     * non-null value arrives.
     */
    public val updateCapabilities: OfflineMapUpdateCapabilities?
        get() = _updateCapabilities
            ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(coreOfflineMapSyncTask.updateCapabilities)
                .also {
                    _updateCapabilities = it
                }

    /**
     * Checks for updates between the current local offline map and the one published on the server.
     *
     * Retrieves an [OfflineMapUpdatesInfo] object.
     */
    public suspend fun checkForUpdates(): Result<OfflineMapUpdatesInfo> {
        // Any failure, including a null caught by the !! conversions, becomes Result.failure.
        // Cancellation is rethrown instead: kotlinx's CancellationException is this same Java
        // type, and swallowing it would hide coroutine cancellation from the caller.
        return try {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.checkForUpdatesAsync())!!
            Result.success(
                coreTaskWrapper.await { coreElement ->
                    OfflineMapUpdatesInfo.Factory.convertToPublic(coreElement.valueAsOfflineMapUpdatesInfo)!!
                }
            )
        } catch (e: Throwable) {
            /**
             * Propagate cancellation exceptions to the caller.
             */
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
    }

    /**
     * Creates a default [OfflineMapSyncParameters] object to build the parameters for an [OfflineMapSyncJob].
     */
    public suspend fun createDefaultOfflineMapSyncParameters(): Result<OfflineMapSyncParameters> {
        // Errors are handled as in checkForUpdates: failures become Result.failure and
        // cancellation is rethrown.
        return try {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync())!!
            Result.success(
                coreTaskWrapper.await { coreElement ->
                    OfflineMapSyncParameters.Factory.convertToPublic(coreElement.valueAsOfflineMapSyncParameters)!!
                }
            )
        } catch (e: Throwable) {
            /**
             * Propagate cancellation exceptions to the caller.
             */
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
    }

    /**
     * Creates an [OfflineMapSyncJob] to sync an offline map with the given [OfflineMapSyncParameters].
     *
     * @param parameters The [OfflineMapSyncParameters] object
     */
    public fun createOfflineMapSyncJob(
        parameters: OfflineMapSyncParameters
    ): OfflineMapSyncJob {
        // This function does not suspend and does not return a Result. A failure here, or a null
        // from the conversion below, is thrown straight to the caller.
        val coreOfflineMapSyncJob = coreOfflineMapSyncTask.syncOfflineMap(
            parameters.coreOfflineMapSyncParameters
        )
        return OfflineMapSyncJob.Factory.convertToPublic(coreOfflineMapSyncJob)!!
    }

    internal companion object Factory : WrappingFactory<CoreOfflineMapSyncTask, OfflineMapSyncTask>(
        ::OfflineMapSyncTask
    )
}
