package com.sytenix.tasks.offlinemaptask

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.LoadStatus
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener
import com.sytenix.internal.jni.CoreOfflineMapTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An offline map task creates the parameters and jobs used to take a map offline.
 * It can be created from an online [ArcGISMap] or from a [PortalItem].
 *
 * Use it to:
 * + Get the preplanned map areas as a list of [PreplannedMapArea] objects.
 * + Create default parameters for downloading a preplanned map area or generating an offline map.
 * + Create [DownloadPreplannedOfflineMapJob]s or [GenerateOfflineMapJob]s that write the offline map
 * to a download directory.
 */
public class OfflineMapTask internal constructor(
    /**
     * Internal core [CoreOfflineMapTask].
     */
    internal val coreOfflineMapTask: CoreOfflineMapTask,
) : Loadable {

    /**
     * This is built from the same core task that the init block registers the callback on, and it
     * is ready before init runs.
     */
    private val loadableDelegate = LoadableImplWithCore(coreOfflineMapTask)

    /**
     * Creates an offline map task with the specified online map.
     */
    public constructor(onlineMap: ArcGISMap) : this(CoreOfflineMapTask(onlineMap.coreMap)) {
        // A secondary constructor body runs after every initializer, including `_onlineMap = null`
        // further down, so this assignment is not overwritten. The getter then returns this same
        // instance instead of converting one from the core task.
        _onlineMap = onlineMap
    }

    /**
     * Creates an offline map task with the specified portal item.
     */
    public constructor(portalItem: PortalItem) : this(CoreOfflineMapTask(portalItem.corePortalItem)) {
        // As with the map constructor, this runs after the `_portalItem = null` initializer, so
        // the caller's PortalItem is kept and returned by the getter.
        _portalItem = portalItem
    }

    /**
     * See [Loadable.cancelLoad].
     */
    override fun cancelLoad(): Unit = loadableDelegate.cancelLoad()

    /**
     * Creates the default parameters for downloading the given preplanned map area.
     *
     * A cancellation is rethrown instead of being returned as a failed [Result].
     *
     * @param preplannedMapArea the preplanned map area to download
     */
    public suspend fun createDefaultDownloadPreplannedOfflineMapParameters(preplannedMapArea: PreplannedMapArea): Result<DownloadPreplannedOfflineMapParameters> {
        return runCatching {
            // A null from either conversion makes `!!` throw NullPointerException inside
            // runCatching. That arrives as a failed Result, not a thrown exception.
            CoreTaskWrapper.Factory.convertToPublic(
            coreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(
                preplannedMapArea.corePreplannedMapArea
            ))!!.await { coreElement ->
            DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(
                coreElement.valueAsDownloadPreplannedOfflineMapParameters
            )!!
        }
        }.also { result ->
            val exception = result.exceptionOrNull()
            // runCatching also catches CancellationException. Rethrowing it keeps coroutine
            // cancellation propagating instead of surfacing as an ordinary failed Result.
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Creates the default parameters for generating an offline map for the given area of interest
     * and scale range.
     *
     * A cancellation is rethrown instead of being returned as a failed [Result].
     *
     * @param areaOfInterest a geometry indicating the desired extent of the resulting offline map
     * @param minScale the desired minimum scale of the resulting offline map; the default value is 0.0
     * @param maxScale the desired maximum scale of the resulting offline map; the default value is 0.0
     */
    public suspend fun createDefaultGenerateOfflineMapParameters(
        areaOfInterest: Geometry,
        minScale: Double = 0.0,
        maxScale: Double = 0.0,
    ): Result<GenerateOfflineMapParameters> {
        // Here the default scale arguments of 0.0 are passed through to the core call unchanged.
        // Failures and cancellation are handled as in the download-parameters method.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
            coreOfflineMapTask.createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
                areaOfInterest.coreGeometry,
                minScale,
                maxScale
            ))!!.await { coreElement ->
            GenerateOfflineMapParameters.Factory.convertToPublic(
                coreElement.valueAsGenerateOfflineMapParameters
            )!!
        }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Creates a [DownloadPreplannedOfflineMapJob] that downloads the preplanned offline map
     * described by the parameters to the specified directory.
     *
     * @param parameters specifies properties of the online map and details used to generate the offline map
     * @param downloadDirectoryPath the download map package directory path
     */
    public fun createDownloadPreplannedOfflineMapJob(
        parameters: DownloadPreplannedOfflineMapParameters,
        downloadDirectoryPath: String,
    ): DownloadPreplannedOfflineMapJob {
        // This call is outside runCatching, so a null conversion throws NullPointerException
        // straight to the caller.
        return DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
            coreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(
                parameters.coreDownloadPreplannedOfflineMapParameters,
                downloadDirectoryPath
            )
        )!!
    }

    /**
     * Creates a [GenerateOfflineMapJob] that generates an offline map using the specified
     * parameters. Without [overrides] the job runs with the default behavior; otherwise the
     * overrides are applied.
     *
     * @param parameters specifies properties of the online map and details used to generate the offline map
     * @param downloadDirectoryPath the download map package directory path
     * @param overrides optional overrides applied to the offline map generation
     */
    public fun createGenerateOfflineMapJob(
        parameters: GenerateOfflineMapParameters,
        downloadDirectoryPath: String,
        overrides: GenerateOfflineMapParameterOverrides? = null,
    ): GenerateOfflineMapJob {
        // A null overrides value selects the core call without overrides. Otherwise the overrides'
        // core object is passed alongside the same parameters and directory.
        return if (overrides == null) {
            GenerateOfflineMapJob.Factory.convertToPublic(
                coreOfflineMapTask.generateOfflineMap(
                    parameters.coreGenerateOfflineMapParameters,
                    downloadDirectoryPath
                )
            )!!
        } else {
            GenerateOfflineMapJob.Factory.convertToPublic(
                coreOfflineMapTask.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
                    parameters.coreGenerateOfflineMapParameters,
                    downloadDirectoryPath,
                    overrides.coreGenerateOfflineMapParameterOverrides
                )
            )!!
        }
    }

    /**
     * Creates an object containing parameter overrides for the given generate offline map parameters.
     *
     * A cancellation is rethrown instead of being returned as a failed [Result].
     *
     * @param parameters specifies properties of the online map and details used to generate the offline map
     */
    public suspend fun createGenerateOfflineMapParameterOverrides(
        parameters: GenerateOfflineMapParameters
    ): Result<GenerateOfflineMapParameterOverrides> {
        // Failures, including a null conversion, come back as a failed Result. Only cancellation
        // is rethrown.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(
                    parameters.coreGenerateOfflineMapParameters
                )
            )!!.await { coreElement ->
                GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
                    coreElement.valueAsGenerateOfflineMapParameterOverrides
                )!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * See [Loadable.loadStatus].
     */
    public override val loadStatus: StateFlow<LoadStatus> get() = loadableDelegate.loadStatus

    /**
     * Gets the offline map capabilities for the given generate offline map parameters.
     *
     * A cancellation is rethrown instead of being returned as a failed [Result].
     *
     * @param parameters the [GenerateOfflineMapParameters] under consideration
     */
    public suspend fun getOfflineMapCapabilities(parameters: GenerateOfflineMapParameters): Result<OfflineMapCapabilities> {
        // Failures, including a null conversion, come back as a failed Result. Only cancellation
        // is rethrown.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.getOfflineMapCapabilitiesAsync(
                    parameters.coreGenerateOfflineMapParameters
                )
            )!!.await { coreElement ->
                OfflineMapCapabilities.Factory.convertToPublic(
                    coreElement.valueAsOfflineMapCapabilities
                )!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * A property backing the online map.
     */
    private var _onlineMap: ArcGISMap? = null

    /**
     * The online map supplied as an input to the offline map task, converted from the core task
     * and cached on first access if the task was not constructed with a map.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreOfflineMapTask.onlineMap).also { onlineMap ->
            _onlineMap = onlineMap
        }

    /**
     * Provide backing variable for the portal item
     */
    private var _portalItem: PortalItem? = null

    /**
     * The PortalItem supplied as an input to the offline map task, converted from the core task
     * and cached on first access if the task was not constructed with a PortalItem.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(coreOfflineMapTask.portalItem).also { portalItem ->
            _portalItem = portalItem
        }

    /**
     * Gets the preplanned map areas of the map.
     *
     * A cancellation is rethrown instead of being returned as a failed [Result].
     */
    public suspend fun getPreplannedMapAreas(): Result<List<PreplannedMapArea>> {
        // Failures come back as a failed Result. Only cancellation is rethrown.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOfflineMapTask.preplannedMapAreasAsync
            )!!.await { coreElement ->
                coreElement.valueAsArray.convertToPublic<PreplannedMapArea>()
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * See [Loadable.load].
     */
    public override suspend fun load(): Result<Unit> = loadableDelegate.load()

    /**
     * See [Loadable.retryLoad].
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()

    /**
     * A mutable shared flow that emits each time the core task invokes its
     * ensureOnlineMapHasRequestHandler callback. The oldest event is dropped on overflow.
     */
    private val _ensureOnlineMapHasRequestHandler = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A read-only view of the events emitted when the core task invokes its
     * ensureOnlineMapHasRequestHandler callback.
     */
    internal val ensureOnlineMapHasRequestHandler: SharedFlow<Unit> = _ensureOnlineMapHasRequestHandler.asSharedFlow()


    /**
     * A [CoreEnsureOnlineMapHasRequestHandlerCallbackListener] that forwards each callback to the shared flow.
     */
    private val ensureOnlineMapHasRequestHandlerCallbackListener = CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
        // The callback cannot suspend, so tryEmit is used. With an unbounded extra buffer and
        // DROP_OLDEST it never fails. With no collector subscribed, the event is discarded because
        // the flow has no replay.
        _ensureOnlineMapHasRequestHandler.tryEmit(Unit)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the listener
     * property above is already built here. Moving this block above that property would register a
     * null listener. This block runs inside the primary constructor, so it also runs for tasks
     * built by Factory and before either secondary constructor body.
     */
    init {
        // register the callback listener on the core offline map task
        coreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerCallback(
            ensureOnlineMapHasRequestHandlerCallbackListener
        )
    }

    /**
     * Wrapping goes through the primary constructor, so neither backing field is set and onlineMap
     * and portalItem are converted from the core task on first access.
     */
    internal object Factory : WrappingFactory<CoreOfflineMapTask, OfflineMapTask>(::OfflineMapTask)
}
