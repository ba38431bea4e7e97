package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.checkApplicationContext
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreServiceAreaTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Used to perform a service area analysis.
 */
public class ServiceAreaTask internal constructor(
    // the core service area task object, kept internal so that it is not exposed to the public api
    internal val coreServiceAreaTask: CoreServiceAreaTask
) : ApiKeyResource by ApiKeyResourceImpl(coreServiceAreaTask),
    Loadable by LoadableImplWithCore(coreServiceAreaTask),
    Resourceable by ResourceableImpl(coreServiceAreaTask) {

    // backing properties for service area task object properties
    private var _serviceAreaTaskInfo: ServiceAreaTaskInfo? = null
    /**
     * Both caches fill only on a non-null conversion, so a null from core is not pinned and is
     * looked up again on the next read.
     */
    private var _transportationNetworkDataset: TransportationNetworkDataset? = null

    /**
     * Runs for every constructor, because the secondary ones delegate to the primary. By then the
     * delegates above are already built from coreServiceAreaTask.
     */
    init {
        checkApplicationContext(ArcGISEnvironment)
        // Set before any load or solve can start, so the core task gets resources through the
        // shared provider from the first call.
        coreServiceAreaTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Gets information about the network data.
     */
    public val serviceAreaTaskInfo: ServiceAreaTaskInfo?
        get() {
            if (_serviceAreaTaskInfo == null) {
                _serviceAreaTaskInfo = ServiceAreaTaskInfo.Factory.convertToPublic(coreServiceAreaTask.serviceAreaTaskInfo)
            }
            return _serviceAreaTaskInfo
        }

    /**
     * Gets the offline network dataset associated with this task, or null if there is none.
     */
    public val transportationNetworkDataset: TransportationNetworkDataset?
        get() {
            if (_transportationNetworkDataset == null) {
                _transportationNetworkDataset = TransportationNetworkDataset.Factory.convertToPublic(coreServiceAreaTask.transportationNetworkDataset)
            }
            return _transportationNetworkDataset
        }

    /**
     * Gets the URL of the network analysis service.
     */
    public val url: String
        get() = coreServiceAreaTask.url

    /**
     * Creates a service area task with a web address to the ArcGIS server-based service.
     *
     * @param url The URL to the routing service.
     */
    public constructor(url: String) : this(CoreServiceAreaTask(url))

    /**
     * Creates a service area task with the path to the local geodatabase file and the network name of the network
     * within the geodatabase.
     *
     * @param pathToDatabase The path to the local geodatabase.
     * @param networkName The name of the network within the database.
     */
    public constructor(pathToDatabase: String, networkName: String) :
        this(CoreServiceAreaTask(pathToDatabase, networkName))

    /**
     * Creates a service area task from a transportation network.
     *
     * @param dataset The offline transportation network dataset from which to solve a service area.
     */
    public constructor(dataset: TransportationNetworkDataset) :
        this(CoreServiceAreaTask(dataset.coreTransportationNetworkDataset))

    /**
     * Creates a default set of parameters for this task.
     *
     * @see [ServiceAreaParameters]
     */
    public suspend fun createDefaultParameters(): Result<ServiceAreaParameters> {
        return runCatching {
            // runCatching catches every Throwable, including a NullPointerException from either
            // assertion. A missing wrapper or value therefore comes back as a failed Result rather
            // than escaping.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceAreaTask.createDefaultParametersAsync())!!
                .await { coreElement ->
                    ServiceAreaParameters.Factory.convertToPublic(coreElement.valueAsServiceAreaParameters)!!
                }
        }.also { result ->
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            // On the JVM, coroutine cancellation uses this java.util.concurrent type. Without this
            // check, a cancelled caller would get a failed Result and keep running.
            if (exception is CancellationException) {
                throw exception
            }
        }
    }

    /**
     * Executes the service area task with the specified [ServiceAreaParameters]. Returns the result of the service
     * area analysis as a [Result] containing a [ServiceAreaResult] if the analysis was successful, or an exception
     * if the analysis fails.
     *
     * @see [ServiceAreaParameters]
     */
    public suspend fun solveServiceArea(
        serviceAreaParameters: ServiceAreaParameters
    ): Result<ServiceAreaResult> = kotlin.runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceAreaTask.solveServiceAreaAsync(serviceAreaParameters.coreServiceAreaParameters)
        )!!.await { coreElement ->
            ServiceAreaResult.Factory.convertToPublic(coreElement.valueAsServiceAreaResult)!!
        }
    }.also { result ->
        // cancellation is rethrown instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // Same handling as in createDefaultParameters. Both functions need it, or cancelling the
        // calling coroutine is lost inside the Result.
        if (exception is CancellationException) {
            throw exception
        }
    }

    /**
     * Wraps an existing core task; the init block still runs for tasks made this way.
     */
    public object Factory : WrappingFactory<CoreServiceAreaTask, ServiceAreaTask>(::ServiceAreaTask)
}
