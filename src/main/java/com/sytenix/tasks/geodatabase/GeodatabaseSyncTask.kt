package com.sytenix.tasks.geodatabase

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISFeatureServiceInfo
import com.sytenix.data.Geodatabase
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeodatabaseSyncTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task to create geodatabase files from feature services and to synchronize
 * changes made in the geodatabase with the feature services on the server.
 *
 * [ApiKeyResource] and [Loadable] are implemented through delegation.
 */
public class GeodatabaseSyncTask internal constructor(
    /**
     * The wrapped [CoreGeodatabaseSyncTask].
     */
    internal val coreGeodatabaseSyncTask: CoreGeodatabaseSyncTask
) : ApiKeyResource by ApiKeyResourceImpl(coreGeodatabaseSyncTask),
    Loadable by LoadableImplWithCore(coreGeodatabaseSyncTask) {

    /**
     * Creates a [GeodatabaseSyncTask] with the URL of the feature service.
     *
     * @param url The URL of the feature service.
     */
    public constructor(url: String) : this(CoreGeodatabaseSyncTask(url))

    /**
     * The information for the feature service associated with the [GeodatabaseSyncTask].
     * The value is cached after the first access.
     */
    public val featureServiceInfo: ArcGISFeatureServiceInfo?
        get() = _featureServiceInfo ?: ArcGISFeatureServiceInfo.Factory.convertToPublic(
            coreGeodatabaseSyncTask.featureServiceInfo
        ).also {
            // Only a non-null conversion is stored. If the conversion yields null, the next access
            // queries the core task again, because `?:` falls through on a null backing field.
            _featureServiceInfo = it
        }

    /**
     * Holds the value of [featureServiceInfo].
     */
    private var _featureServiceInfo: ArcGISFeatureServiceInfo? = null

    /**
     * The URL of the feature service.
     */
    public val url: String
        get() = coreGeodatabaseSyncTask.url

    /**
     * Returns the default [GenerateGeodatabaseParameters] for the specified [extent]. Use
     * [createGenerateGeodatabaseJob] to generate a geodatabase with the specified configuration.
     *
     * @param extent the given extent
     * @return the default [GenerateGeodatabaseParameters] for the specified [extent]
     */
    public suspend fun createDefaultGenerateGeodatabaseParameters(extent: Geometry): Result<GenerateGeodatabaseParameters> =
        runCatching {
            // A null from either conversion throws NullPointerException inside runCatching, so it
            // reaches the caller as a failed Result rather than escaping. Every failure except
            // cancellation is returned this way. A CancellationException is rethrown in onFailure
            // so coroutine cancellation keeps propagating instead of being reported as an ordinary
            // failure.
            val coreTask = CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync(extent.coreGeometry)
            )!!
            coreTask.await {
                GenerateGeodatabaseParameters.Factory.convertToPublic(it.valueAsGenerateGeodatabaseParameters)!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the default [SyncGeodatabaseParameters] for the given [geodatabase]. Set the
     * optional parameter [syncDirection] to change the sync direction parameter.
     * Use [createSyncGeodatabaseJob] to synchronize the geodatabase with the server using
     * the specified configuration.
     *
     * @param geodatabase the given [Geodatabase]
     * @param syncDirection the optional [SyncDirection] for the [SyncGeodatabaseParameters]
     * @return the default [SyncGeodatabaseParameters] for the given [geodatabase]
     */
    public suspend fun createDefaultSyncGeodatabaseParameters(
        geodatabase: Geodatabase,
        syncDirection: SyncDirection? = null
    ): Result<SyncGeodatabaseParameters> = runCatching {
        // A null syncDirection selects the core overload that takes no direction, so the direction
        // is left to the core default instead of being passed explicitly.
        val coreTask = if (syncDirection == null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(geodatabase.coreGeodatabase)
            )!!
        } else {
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(
                    geodatabase.coreGeodatabase,
                    syncDirection.coreSyncDirection
                )
            )!!
        }
        // The await block maps the core result into the public type. It runs only after the core
        // task completes.
        coreTask.await {
            SyncGeodatabaseParameters.Factory.convertToPublic(it.valueAsSyncGeodatabaseParameters)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a [GenerateGeodatabaseJob] using the specified [parameters]
     * and path location of the geodatabase.
     *
     * @param parameters The [GenerateGeodatabaseParameters] to generate the geodatabase
     * @param pathToGeodatabaseFile the path to the local geodatabase file
     * @return a [GenerateGeodatabaseJob]
     */
    public fun createGenerateGeodatabaseJob(
        parameters: GenerateGeodatabaseParameters,
        pathToGeodatabaseFile: String
    ): GenerateGeodatabaseJob = GenerateGeodatabaseJob.Factory.convertToPublic(
        coreGeodatabaseSyncTask.generateGeodatabase(
            parameters.coreGenerateGeodatabaseParameters,
            pathToGeodatabaseFile
        )
    )!!

    /**
     * Creates a [SyncGeodatabaseJob] using the specified [syncDirection] and
     * [rollbackOnFailure] for the given [geodatabase].
     *
     * @param syncDirection The [SyncDirection] for the synchronization job
     * @param rollbackOnFailure A boolean to indicate whether to do rollback on failure
     * @param geodatabase The existing [Geodatabase]
     * @return a [SyncGeodatabaseJob]
     */
    public fun createSyncGeodatabaseJob(
        syncDirection: SyncDirection,
        rollbackOnFailure: Boolean,
        geodatabase: Geodatabase
    ): SyncGeodatabaseJob = SyncGeodatabaseJob.Factory.convertToPublic(
        coreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(
            syncDirection.coreSyncDirection,
            rollbackOnFailure,
            geodatabase.coreGeodatabase
        )
    )!!

    /**
     * Creates a [SyncGeodatabaseJob] using the specified [parameters] and
     * the given [geodatabase].
     *
     * @param parameters The [SyncGeodatabaseParameters] for the synchronization job
     * @param geodatabase The existing [Geodatabase]
     * @return a [SyncGeodatabaseJob]
     */
    public fun createSyncGeodatabaseJob(
        parameters: SyncGeodatabaseParameters,
        geodatabase: Geodatabase
    ): SyncGeodatabaseJob = SyncGeodatabaseJob.Factory.convertToPublic(
        coreGeodatabaseSyncTask.syncGeodatabase(
            parameters.coreSyncGeodatabaseParameters,
            geodatabase.coreGeodatabase
        )
    )!!

    /**
     * Registers the given [geodatabase] for synchronization.
     *
     * @param geodatabase The [Geodatabase] to be registered
     */
    public suspend fun registerSyncEnabledGeodatabase(geodatabase: Geodatabase): Result<Unit> =
        runCatching {
            // The await call has no transform block, so the Result carries Unit. Success means
            // only that the core task completed without error.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync(geodatabase.coreGeodatabase)
            )!!.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters a geodatabase with a given [syncId].
     *
     * @param syncId The given sync id
     */
    public suspend fun unregisterGeodatabase(syncId: Guid): Result<Unit> = runCatching {
        // This overload needs only the sync id, so it can be called without an opened Geodatabase
        // instance.
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncIdAsync(syncId.coreGuid)
        )!!.await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Unregisters a given [geodatabase].
     *
     * @param geodatabase the geodatabase to be unregistered
     */
    public suspend fun unregisterGeodatabase(geodatabase: Geodatabase): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabaseSyncTask.unregisterGeodatabaseAsync(geodatabase.coreGeodatabase)
        )!!.await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Wraps an existing CoreGeodatabaseSyncTask through the internal constructor, so core objects
     * returned elsewhere surface as GeodatabaseSyncTask instances.
     */
    public object Factory : WrappingFactory<CoreGeodatabaseSyncTask, GeodatabaseSyncTask>(
        ::GeodatabaseSyncTask
    )

    /**
     * These functions call static members of CoreGeodatabaseSyncTask. They work on a local
     * geodatabase and a file path without any task instance or feature service URL.
     */
    public companion object {
        /**
         * Exports the local changes of the [geodatabase] to a file at the given [outputPath].
         *
         * @param geodatabase The geodatabase to export changes from.
         * @param outputPath The output path to store the changes.
         */
        public suspend fun exportDelta(
            geodatabase: Geodatabase,
            outputPath: String
        ): Result<Boolean> = runCatching {
            // The Boolean comes straight from the core result's value. The call can succeed and
            // still return false, so callers need to check the value as well as the Result.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.exportDeltaAsync(
                    geodatabase.coreGeodatabase,
                    outputPath
                )
            )!!.await { it.valueAsBool }
        }.onFailure { if (it is CancellationException) throw it }

        /**
         * Imports a delta that represents edits that have been made to the geodatabase
         * contained in a file or folder at the given [inputPath].
         *
         * @param geodatabase The geodatabase to import changes to.
         * @param inputPath The input path for the delta.
         */
        public suspend fun importDelta(
            geodatabase: Geodatabase,
            inputPath: String
        ): Result<List<SyncLayerResult>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabaseSyncTask.importDeltaAsync(
                    geodatabase.coreGeodatabase,
                    inputPath
                )
            )!!.await {
                // An empty delta result gives an empty list, not a failure.
                // Each core layer result is wrapped through the factory. Order and count match the
                // core list, for example three core results give three SyncLayerResult entries in
                // the same order.
                it.valueAsArray.convertToPublic<SyncLayerResult>()
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
