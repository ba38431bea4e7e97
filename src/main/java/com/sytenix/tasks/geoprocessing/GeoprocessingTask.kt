package com.sytenix.tasks.geoprocessing

import kotlinx.coroutines.flow.StateFlow
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreGeoprocessingTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A GeoprocessingTask represents a geoprocessing service,
 * which provides access to the input parameters, output parameters,
 * and helper methods necessary to execute the task.
 */
public class GeoprocessingTask internal constructor(internal val coreGeoprocessingTask: CoreGeoprocessingTask) : Loadable {

    /**
     * Initialize GeoprocessingTask object with a URL to a geoprocessing service.
     *
     * @param url to the geoprocessing service.
     */
    public constructor(url: String) : this(CoreGeoprocessingTask(url))

    /**
     * load, retryLoad, cancelLoad and loadStatus all delegate here, so they share one load state
     * tied to the core task.
     */
    private val loadableImpl = LoadableImplWithCore(coreGeoprocessingTask)

    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    override fun cancelLoad() = loadableImpl.cancelLoad()

    /**
     * Creates parameters for the geoprocessing task.
     */
    public suspend fun createDefaultParameters(): Result<GeoprocessingParameters> {
        // runCatching also catches CancellationException. Without the rethrow below, a cancelled
        // coroutine would get back a failed Result and keep running.
        val result = runCatching {
            // If either wrapper is null, !! throws NullPointerException, which runCatching returns
            // as a failure rather than throwing.
            CoreTaskWrapper.Factory.convertToPublic(coreGeoprocessingTask.createDefaultParametersAsync())!!
                .await { coreElement ->
                    GeoprocessingParameters.Factory.convertToPublic(coreElement.valueAsGeoprocessingParameters)!!
                }
        }
        // Cancellation is rethrown rather than returned as a failed result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Creates a [GeoprocessingJob] with the given parameters.
     *
     * @param parameters the parameters to be used to create the GeoprocessingJob.
     */
    public fun createJob(parameters: GeoprocessingParameters): GeoprocessingJob {
        // This is outside runCatching, so a null job throws NullPointerException straight to the
        // caller.
        return GeoprocessingJob.Factory.convertToPublic(coreGeoprocessingTask.createJob(parameters.coreGeoprocessingParameters))!!
    }

    private var _geoprocessingTaskInfo: GeoprocessingTaskInfo? = null

    /**
     * Information about the geoprocessing service. Can be used to request information
     * about the task's parameters from the service.
     */
    public val geoprocessingTaskInfo: GeoprocessingTaskInfo?
        get() {
            // Same caching as GeoprocessingResult.mapImageLayer. A null result is not stored, so
            // it is looked up again on the next read.
            var info = _geoprocessingTaskInfo
            if (info == null) {
                info = GeoprocessingTaskInfo.Factory.convertToPublic(coreGeoprocessingTask.geoprocessingTaskInfo)
                _geoprocessingTaskInfo = info
            }
            return info
        }

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The URL to the geoprocessing service.
     */
    public val url: String
        get() = coreGeoprocessingTask.url

    internal object Factory :
        WrappingFactory<CoreGeoprocessingTask, GeoprocessingTask>(::GeoprocessingTask)
}
