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
import com.sytenix.internal.jni.CoreClosestFacilityTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task for finding closest facilities on a transportation network.
 *
 * Create a [ClosestFacilityTask] with one of the following:
 * * a .geodatabase `pathToDatabase` and `networkName`.
 * * a [TransportationNetworkDataset].
 * * a service `url`.
 *
 * Use [createDefaultParameters] to obtain default ClosestFacilityParameters and solve the task
 * using the [solveClosestFacility] method.
 */
public class ClosestFacilityTask public constructor(
    internal val coreClosestFacilityTask: CoreClosestFacilityTask
) : ApiKeyResource by ApiKeyResourceImpl(coreClosestFacilityTask),
    Loadable by LoadableImplWithCore(coreClosestFacilityTask),
    Resourceable by ResourceableImpl(coreClosestFacilityTask) {

    // Wrapped values are cached once they have been converted.
    private var _closestFacilityTaskInfo: ClosestFacilityTaskInfo? = null
    /**
     * As with the task info, a null dataset is not stored, so it is requested from the core again
     * on each read.
     */
    private var _transportationNetworkDataset: TransportationNetworkDataset? = null

    /**
     * Runs for every constructor, since each secondary one delegates to the primary.
     */
    init {
        // Runs before the core task is given its resource provider, so construction stops here if
        // the check throws.
        checkApplicationContext(ArcGISEnvironment)
        // Every task instance is given the same provider from ResourceProvider.
        coreClosestFacilityTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Creates a new ClosestFacilityTask given a network [dataset] as a resource.
     */
    public constructor(
        dataset: TransportationNetworkDataset
    ) : this(CoreClosestFacilityTask(dataset.coreTransportationNetworkDataset))

    /**
     * Creates a new ClosestFacilityTask given the location of a network dataset as a resource.
     */
    public constructor(
        pathToDatabase: String,
        networkName: String
    ) : this(CoreClosestFacilityTask(pathToDatabase, networkName))

    /**
     * Creates a new ClosestFacilityTask with a network service [url] resource.
     */
    public constructor(
        url: String
    ) : this(CoreClosestFacilityTask(url))

    /**
     * Gets the ClosestFacilityTask Info.
     */
    public val closestFacilityTaskInfo: ClosestFacilityTaskInfo?
        get() = _closestFacilityTaskInfo
            ?: ClosestFacilityTaskInfo.Factory.convertToPublic(coreClosestFacilityTask.closestFacilityTaskInfo)
                .also { _closestFacilityTaskInfo = it }

    /**
     * Returns the TransportationNetworkDataset from the ClosestFacilityTask task.
     */
    public val transportationNetworkDataset: TransportationNetworkDataset?
        get() = _transportationNetworkDataset
            ?: TransportationNetworkDataset.Factory.convertToPublic(coreClosestFacilityTask.transportationNetworkDataset)
                .also { _transportationNetworkDataset = it }

    /**
     * Retrieves the URL of the ArcGIS closest facility service used to solve closest facility.
     */
    public val url: String?
        get() = coreClosestFacilityTask.getURL()

    /**
     * Creates ClosestFacilityParameters containing server defined default values.
     */
    public suspend fun createDefaultParameters(): Result<ClosestFacilityParameters> {
        val result = runCatching {
            // The !! turns a null wrapper or a null converted value into a NullPointerException,
            // which runCatching returns as a failed Result instead of throwing.
            CoreTaskWrapper.Factory.convertToPublic(coreClosestFacilityTask.createDefaultParametersAsync())!!
                .await { coreElement ->
                    ClosestFacilityParameters.Factory.convertToPublic(coreElement.valueAsClosestFacilityParameters)!!
                }
        }
        // Cancellation is propagated rather than reported as a failed result.
        val exception = result.exceptionOrNull()
        // runCatching also catches coroutine cancellation. On the JVM, Kotlin's
        // CancellationException is this same type, so the check matches it.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Solves ClosestFacility using the provided ClosestFacilityParameters.
     *
     * @param closestFacilityParameters the closest facility parameters
     */
    public suspend fun solveClosestFacility(
        closestFacilityParameters: ClosestFacilityParameters
    ): Result<ClosestFacilityResult> {
        val result = runCatching {
            // Same flow as createDefaultParameters: null values become failed results, and
            // cancellation is rethrown.
            CoreTaskWrapper.Factory.convertToPublic(
                coreClosestFacilityTask.solveClosestFacilityAsync(
                    closestFacilityParameters.coreClosestFacilityParameters
                )
            )!!
                .await { coreElement ->
                    ClosestFacilityResult.Factory.convertToPublic(coreElement.valueAsClosestFacilityResult)!!
                }
        }
        // Cancellation is propagated rather than reported as a failed result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Lets the wrapping layer build a public task around an existing core task.
     */
    internal object Factory :
        WrappingFactory<CoreClosestFacilityTask, ClosestFacilityTask>(::ClosestFacilityTask)
}
