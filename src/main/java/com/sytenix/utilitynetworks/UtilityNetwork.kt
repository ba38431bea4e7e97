package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.LoadStatus
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.Geodatabase
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.getValueList
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityAssociation
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.jni.CoreUtilityNetwork
import com.sytenix.internal.jni.CoreUtilityTraceResult
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException
import com.sytenix.internal.jni.CoreElement

/**
 * Represents access to a utility network contained within a geodatabase. This class provides
 * interfaces to execute utility network trace operations defined in the utility network and provides
 * insight into the structure and capabilities defined in the data. Loading can be cancelled by
 * calling [cancelLoad].
 */
public class UtilityNetwork internal constructor(
    internal val coreUtilityNetwork: CoreUtilityNetwork,
    addToCache: Boolean
) : Loadable {

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    internal object Factory : WrapperCachingFactory<CoreUtilityNetwork, UtilityNetwork>(::UtilityNetwork)

    init {
        /**
         * Public constructors pass true so that later lookups of this core object through Factory
         * return this same wrapper instead of building a second one.
         */
        if (addToCache)
            Factory.cache(coreUtilityNetwork, this)
    }

    /**
     * Creates a utility network using a URI.
     *
     * @param uri of this utility network.
     */
    public constructor(uri: String) : this(
        coreUtilityNetwork = CoreUtilityNetwork(uri),
        addToCache = true
    )

    /**
     * Creates a utility network using a URI and a map.
     */
    public constructor(uri: String, map: ArcGISMap) : this(
        coreUtilityNetwork = CoreUtilityNetwork(uri, map.coreMap),
        addToCache = true
    )

    /**
     * Holds the wrapped definition once the core returns one. A null from the core is not stored,
     * so each read asks the core again until a definition is available, for example after loading.
     */
    private var _definition: UtilityNetworkDefinition? = null

    /**
     * The definition of the utility network. Returns null if the
     * utility network is not yet loaded.
     */
    public val definition: UtilityNetworkDefinition?
        get() = _definition
            ?: UtilityNetworkDefinition.Factory.convertToPublic(coreUtilityNetwork.definition)
                .also { _definition = it }

    /**
     * Same caching rule as _definition: a null geodatabase is not stored and is looked up again on
     * the next read.
     */
    private var _geodatabase: Geodatabase? = null

    /**
     * The [Geodatabase] to which the utility network belongs.
     */
    public val geodatabase: Geodatabase?
        get() = _geodatabase
            ?: Geodatabase.Factory.convertToPublic(coreUtilityNetwork.geodatabase)
                .also { _geodatabase = it }

    /**
     * The name of the utility network.
     */
    public val name: String
        get() = coreUtilityNetwork.name

    /**
     * Same caching rule as _definition: a null service geodatabase is not stored and is looked up
     * again on the next read.
     */
    private var _serviceGeodatabase: ServiceGeodatabase? = null

    /**
     * The [ServiceGeodatabase] to which the utility network belongs.
     */
    public val serviceGeodatabase: ServiceGeodatabase?
        get() = _serviceGeodatabase
            ?: ServiceGeodatabase.Factory.convertToPublic(coreUtilityNetwork.serviceGeodatabase)
                .also { _serviceGeodatabase = it }

    /**
     * The URI of the utility network.
     */
    public val uri: String?
        get() = coreUtilityNetwork.uri

    /**
     * Creates a utility element from an [ArcGISFeature].
     *
     * @param arcGISFeature A feature from a feature table participating in the utility network.
     * @param terminal An optional terminal.
     * @return A utility element for the specified feature.
     * @return null if the element could not be created.
     */
    public fun createElementOrNull(
        arcGISFeature: ArcGISFeature,
        terminal: UtilityTerminal? = null,
    ): UtilityElement? {
        // Any failure becomes a null result. This includes a core error and the
        // NullPointerException from !! when conversion yields null.
        return try {
            if (terminal != null) {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(
                        arcGISFeature.coreArcGISFeature,
                        terminal.coreUtilityTerminal
                    )
                )!!
            } else {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithArcGISFeature(arcGISFeature.coreArcGISFeature)
                )!!
            }
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Creates a utility element from an [assetType] and [globalId].
     *
     * @param assetType of the utility asset.
     * @param globalId of the element.
     * @param terminal An optional terminal.
     * @return A utility element for the specified asset type and global id.
     * @return null if the element could not be created.
     */
    public fun createElementOrNull(
        assetType: UtilityAssetType,
        globalId: Guid,
        terminal: UtilityTerminal? = null,
    ): UtilityElement? {
        // Any failure becomes a null result. This includes a core error and the
        // NullPointerException from !! when conversion yields null.
        return try {
            if (terminal != null) {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithAssetTypeAndTerminal(
                        assetType.coreUtilityAssetType,
                        globalId.coreGuid,
                        terminal.coreUtilityTerminal
                    )
                )!!
            } else {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithAssetType(
                        assetType.coreUtilityAssetType,
                        globalId.coreGuid
                    )
                )!!
            }
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Returns utility associations in [extent].
     *
     * @param extent to look for associations.
     * @param type type of the utility association.
     * @return Result containing list of utility associations
     */
    public suspend fun getAssociations(
        extent: Envelope,
        type: UtilityAssociationType? = null
    ): Result<List<UtilityAssociation>> {
        // runCatching also captures CancellationException. It is rethrown below so coroutine
        // cancellation is not reported as an ordinary failure. A null task from the !! turns into
        // a failed Result.
        return runCatching {
            val task = if (type != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(
                        extent.coreEnvelope,
                        type.coreUtilityAssociationType,
                    )
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociationsWithEnvelope(extent.coreEnvelope)
                )!!
            }
            // The finished core task holds a vector of core associations. Each one is converted to
            // its public wrapper.
            task.await { coreElement -> coreElement.getValueList<CoreUtilityAssociation, UtilityAssociation>() }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * Returns utility associations of [element].
     *
     * @param element the utility element.
     * @param type type of the utility association.
     * @return Result containing list of utility associations
     */
    public suspend fun getAssociations(
        element: UtilityElement,
        type: UtilityAssociationType? = null
    ): Result<List<UtilityAssociation>> {
        // runCatching also captures CancellationException. It is rethrown below so coroutine
        // cancellation is not reported as an ordinary failure. A null task from the !! turns into
        // a failed Result.
        return runCatching {
            val task = if (type != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociationsWithAssociationType(
                        element.coreUtilityElement,
                        type.coreUtilityAssociationType
                    )
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociations(element.coreUtilityElement)
                )!!
            }
            task.await { coreElement -> coreElement.getValueList<CoreUtilityAssociation, UtilityAssociation>() }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * Gets the arcgis features for a given list of utility elements.
     *
     * @param elements to find features for.
     * @return Result containing list of arcgis features
     */
    public suspend fun getFeaturesForElements(elements: Iterable<UtilityElement>): Result<List<ArcGISFeature>> {
        // runCatching also captures CancellationException. It is rethrown below so coroutine
        // cancellation is not reported as an ordinary failure. A null task from the !! turns into
        // a failed Result.
        return runCatching {
            // The elements are copied into a core vector typed as utility elements before the
            // call.
            val task = CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.getFeaturesForElements(
                    elements.createCoreVector(CoreElementType.UTILITYELEMENT)
                )
            )!!
            // Each core feature in the result vector is converted to its public ArcGISFeature
            // wrapper.
            task.await { coreElement -> coreElement.getValueList<CoreArcGISFeature, ArcGISFeature>() }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * Obtains a list of utility named trace configurations that can be
     * used to help parameterize trace tasks executed against the utility network.
     *
     * @param queryParameters to query utility named trace configurations.
     * @return Result containing list of utility named trace configurations.
     */
    public suspend fun queryNamedTraceConfigurations(
        queryParameters: UtilityNamedTraceConfigurationQueryParameters? = null
    ): Result<List<UtilityNamedTraceConfiguration>> {
        // runCatching also captures CancellationException. It is rethrown below so coroutine
        // cancellation is not reported as an ordinary failure.
        return runCatching {
            // When queryParameters is null, null is passed straight to the core query.
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.queryNamedTraceConfigurations(
                    queryParameters?.coreUtilityNamedTraceConfigurationQueryParameters
                )
            )!!
                .await { coreElement -> coreElement.getValueList<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>() }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * Executes a trace within a utility network.
     *
     * @param traceParameters describing a trace
     * @return Result containing list of utility trace result
     */
    public suspend fun trace(traceParameters: UtilityTraceParameters): Result<List<UtilityTraceResult>> {
        // runCatching also captures CancellationException. It is rethrown below so coroutine
        // cancellation is not reported as an ordinary failure.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.trace(traceParameters.coreUtilityTraceParameters)
            )!!
                .await { coreElement -> coreElement.getValueList<CoreUtilityTraceResult, UtilityTraceResult>() }
        }.also { result ->
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * Cancels loading the utility network.
     */
    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The current load status of the utility network.
     */
    override val loadStatus: StateFlow<LoadStatus> get() = loadableImpl.loadStatus

    /**
     * Asynchronously loads the utility network.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Attempts to load the utility network again.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Load state is driven by the same core object that backs every other member, so loadStatus,
     * load, retryLoad and cancelLoad all act on that shared core state.
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreUtilityNetwork)
}

/**
 * Wraps the native utility network in a generic CoreElement for calls that take element values.
 */
internal val UtilityNetwork.coreElementForUtilityNetwork: CoreElement
    get() = CoreElement.fromUtilityNetwork(coreUtilityNetwork)
