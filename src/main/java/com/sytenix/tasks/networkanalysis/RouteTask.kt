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
import com.sytenix.data.FeatureCollection
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreRouteTask
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.mapping.PortalItem
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * A task for generating routes between two or more locations.
 *
 * A route task can be created from a URL, a transportation network dataset, or a
 * local database path together with a network name.
 */
public class RouteTask(
    internal val coreRouteTask: CoreRouteTask,
) : ApiKeyResource by ApiKeyResourceImpl(coreRouteTask),
    Loadable by LoadableImplWithCore(coreRouteTask),
    Resourceable by ResourceableImpl(coreRouteTask) {

    /**
     * Creates a route task from a URL.
     */
    public constructor(
        url: String
    ) : this(
        coreRouteTask = CoreRouteTask(
            url
        )
    )

    /**
     * Creates a route task from a [TransportationNetworkDataset].
     */
    public constructor(
        dataset: TransportationNetworkDataset
    ) : this(
        coreRouteTask = CoreRouteTask(
            dataset.coreTransportationNetworkDataset
        )
    )


    /**
     * Creates a route task from a local database path and the name of its network.
     */
    public constructor(
        pathToDatabase: String,
        networkName: String
    ) : this(
        coreRouteTask = CoreRouteTask(
            pathToDatabase,
            networkName
        )
    )

    /**
     * Every constructor delegates to the primary one, so this block runs for each of them,
     * including instances built through Factory.
     */
    init {
        // The application context check comes before the resource provider is attached. Without a
        // context, construction fails before the core object is configured.
        ArcGISEnvironment.checkApplicationContext()
        // set the resource provider for the core object
        this.coreRouteTask.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Cached [TransportationNetworkDataset].
     */
    private var _transportationNetworkDataset: TransportationNetworkDataset? = null

    /**
     * A snapshot of the route task's publicly visible information.
     */
    public val routeTaskInfo: RouteTaskInfo
        get() = RouteTaskInfo.Factory.convertToPublic(
            coreRouteTask.routeTaskInfo
        )!!

    /**
     * Information about the underlying network that this [RouteTask] will solve on.
     */
    public val transportationNetworkDataset: TransportationNetworkDataset?
        get() {
            // The first non-null conversion is cached and returned on later reads, so callers
            // always get the same wrapper instance. A null conversion leaves the cache empty, so
            // the next read asks the core object again.
            return _transportationNetworkDataset ?: TransportationNetworkDataset.Factory.convertToPublic(
                coreRouteTask.transportationNetworkDataset
            ).also { _transportationNetworkDataset = it }
        }

    /**
     * The URL of the service.
     */
    public val url: String
        get() = coreRouteTask.url

    /**
     * Creates [RouteParameters] populated with the task's defaults.
     */
    public suspend fun createDefaultParameters(): Result<RouteParameters> {
        // runCatching also catches CancellationException and the NullPointerException thrown by
        // !!. A missing wrapper or result therefore becomes a failed Result rather than an
        // escaping exception.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTask.createDefaultParametersAsync()
            )!!.await { coreElement ->
                RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
            }
        }
        // cancellation is rethrown instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown so that a cancelled caller stops. Otherwise it would receive a
        // failure it could mistake for an ordinary error.
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Creates route parameters from a portal item.
     */
    public suspend fun createParameters(
        portalItem: PortalItem
    ): Result<RouteParameters> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTask.createParametersWithPortalItemAsync(
                    portalItem.corePortalItem
                )
            )!!.await { coreElement ->
                RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
            }
        }
        // Only CancellationException escapes; every other error, including a null parameters
        // element, comes back inside the Result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Creates route parameters from a feature collection.
     */
    public suspend fun createParameters(
        featureCollection: FeatureCollection
    ): Result<RouteParameters> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTask.createParametersAsync(
                    featureCollection.coreFeatureCollection
                )
            )!!.await { coreElement ->
                RouteParameters.Factory.convertToPublic(coreElement.valueAsRouteParameters)!!
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Refreshes a route from the given route result.
     *
     * @param routeResult The route result to refresh.
     * @param routeIndex Index of the route within the route result.
     * @param travelMode The travel mode to use.
     * @param remainingDestinationCount Number of destinations still to be visited.
     * @param locationOnRoute The current location on the route.
     * @param dateTime The time to refresh the route at.
     */
    internal suspend fun refreshRoute(
        routeResult: RouteResult,
        routeIndex: Int,
        travelMode: TravelMode,
        remainingDestinationCount: Int,
        locationOnRoute: Location,
        dateTime: Instant
    ): Result<RouteResult> {
        // routeIndex and remainingDestinationCount are passed to the core call without checks. Any
        // error it raises for them is returned as a failed Result.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTask.refreshRouteAsync(
                    routeResult.coreRouteResult,
                    routeIndex,
                    travelMode.coreTravelMode,
                    remainingDestinationCount,
                    locationOnRoute.coreLocation,
                    dateTime.coreDateTime
                )
            )!!.await { coreElement ->
                RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Solves a route with the specified parameters.
     *
     * @param routeParameters the parameters for solving the route.
     */
    public suspend fun solveRoute(
        routeParameters: RouteParameters
    ): Result<RouteResult> {
        // The core result element is read as a route result, and a null element becomes a failed
        // Result through the !! inside runCatching.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTask.solveRouteAsync(
                    routeParameters.coreRouteParameters
                )
            )!!.await { coreElement ->
                RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
            }
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result
    }

    /**
     * Wraps an existing core task through the primary constructor, so wrapped tasks get the same
     * context check and resource provider as tasks built directly.
     */
    public object Factory : WrappingFactory<CoreRouteTask, RouteTask>(::RouteTask)

    /**
     * These functions call static core operations and need no RouteTask instance, so they do not
     * depend on any task's load state.
     */
    public companion object {

        /**
         * Creates a route result from a feature collection.
         *
         * @param featureCollection the provided feature collection.
         */
        public suspend fun createRouteResult(
            featureCollection: FeatureCollection
        ): Result<RouteResult> {
            val result = runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreRouteTask.createRouteResultWithFeatureCollectionAsync(
                        featureCollection.coreFeatureCollection
                    )
                )!!.await { coreElement ->
                    RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
                }
            }
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
            return result
        }

        /**
         * Creates a route result from a portal item.
         *
         * @param portalItem the provided PortalItem.
         */
        public suspend fun createRouteResult(
            portalItem: PortalItem
        ): Result<RouteResult> {
            val result = runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreRouteTask.createRouteResultAsync(
                        portalItem.corePortalItem
                    )
                )!!.await { coreElement ->
                    RouteResult.Factory.convertToPublic(coreElement.valueAsRouteResult)!!
                }
            }
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
            return result
        }
    }
}
