package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides access to all the trace parameters associated with a utility trace. The trace
 * applies the parameters set in the configuration along with those that can be retrieved
 * from the input starting locations.
 */
public class UtilityTraceConfiguration internal constructor(
    internal val coreUtilityTraceConfiguration: CoreUtilityTraceConfiguration,
) {

    /**
     * Creates an empty trace configuration.
     */
    public constructor() : this(CoreUtilityTraceConfiguration())

    /**
     * If true, results will include starting point indeterminate flow
     * features if they are present.
     */
    public var allowIndeterminateFlow: Boolean
        get() = coreUtilityTraceConfiguration.allowIndeterminateFlow
        set(value) {
            // Boolean flags have no cache; every read and write goes straight to the core
            // configuration.
            coreUtilityTraceConfiguration.allowIndeterminateFlow = value
        }

    private var _domainNetwork: UtilityDomainNetwork? = null

    /**
     * The domain network to use for the trace.
     */
    public var domainNetwork: UtilityDomainNetwork?
        get() {
            // Returns the cached wrapper when one exists. Otherwise it wraps the core value and
            // caches it, so repeated reads give the same object. A null core value is not kept, so
            // later reads ask the core again.
            return _domainNetwork
                ?: UtilityDomainNetwork.Factory.convertToPublic(coreUtilityTraceConfiguration.domainNetwork).also {
                    _domainNetwork = it
                }
        }
        set(value) {
            // Caches the caller's instance before handing its core object on, so the next read
            // returns that very instance rather than a new wrapper. Setting null clears both the
            // cache and the core value.
            _domainNetwork = value
            coreUtilityTraceConfiguration.domainNetwork = value?.coreUtilityDomainNetwork
        }

    private var _filter: UtilityTraceFilter? = null

    /**
     * An object to specify trace filter for the trace.
     */
    public var filter: UtilityTraceFilter?
        get() {
            return _filter ?: UtilityTraceFilter.Factory.convertToPublic(coreUtilityTraceConfiguration.filter).also {
                _filter = it
            }
        }
        set(value) {
            _filter = value
            coreUtilityTraceConfiguration.filter = value?.coreUtilityTraceFilter
        }

    /**
     * There is no setter, so this list is wrapped once and the same list object is returned for
     * the life of this configuration.
     */
    private lateinit var _functions: MutableListImpl<UtilityTraceFunction>

    /**
     * Traversal dependent functions to perform on the trace results.
     */
    public val functions: MutableList<UtilityTraceFunction>
        get() {
            // Wraps only on first access; reading the lateinit field before it is assigned would
            // throw UninitializedPropertyAccessException.
            if (!::_functions.isInitialized) {
                _functions = coreUtilityTraceConfiguration.functions.convertToPublic()
            }
            return _functions
        }

    /**
     * If true, enables ignoring barriers at the starting point of the trace.
     */
    public var ignoreBarriersAtStartingPoints: Boolean
        get() = coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints
        set(value) {
            coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints = value
        }

    /**
     * If true, barriers will be included in the traversed elements list.
     */
    public var includeBarriers: Boolean
        get() = coreUtilityTraceConfiguration.includeBarriers
        set(value) {
            coreUtilityTraceConfiguration.includeBarriers = value
        }

    /**
     * If true, containers will be included in the traversed elements list.
     */
    public var includeContainers: Boolean
        get() = coreUtilityTraceConfiguration.includeContainers
        set(value) {
            coreUtilityTraceConfiguration.includeContainers = value
        }

    /**
     * If true, content of containers will be included in the traversed elements list.
     */
    public var includeContent: Boolean
        get() = coreUtilityTraceConfiguration.includeContent
        set(value) {
            coreUtilityTraceConfiguration.includeContent = value
        }

    /**
     * If true, features that are disconnected from connected network features will be included in the traversed elements list.
     */
    public var includeIsolatedFeatures: Boolean
        get() = coreUtilityTraceConfiguration.includeIsolatedFeatures
        set(value) {
            coreUtilityTraceConfiguration.includeIsolatedFeatures = value
        }

    /**
     * If true, structures will be included in the traversed elements list.
     */
    public var includeStructures: Boolean
        get() = coreUtilityTraceConfiguration.includeStructures
        set(value) {
            coreUtilityTraceConfiguration.includeStructures = value
        }

    /**
     * If true, include features up to the first spatial container.
     */
    public var includeUpToFirstSpatialContainer: Boolean
        get() = coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer
        set(value) {
            coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer = value
        }

    /**
     * Same one-time lazy wrapping as functions, so callers holding the list keep seeing the same
     * object.
     */
    private lateinit var _outputAssetTypes: MutableListImpl<UtilityAssetType>

    /**
     * The asset types to which the trace output is limited.
     */
    public val outputAssetTypes: MutableList<UtilityAssetType>
        get() {
            if (!::_outputAssetTypes.isInitialized) {
                _outputAssetTypes = coreUtilityTraceConfiguration.outputAssetTypes.convertToPublic()
            }
            return _outputAssetTypes
        }

    /**
     * Typed as the general condition, so any condition kind may be stored; only its core handle is
     * passed to the core configuration.
     */
    private var _outputCondition: UtilityTraceCondition? = null

    /**
     * Used for the full condition output to filter the output results.
     */
    public var outputCondition: UtilityTraceCondition?
        get() {
            return _outputCondition
                ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceConfiguration.outputCondition).also {
                    _outputCondition = it
                }
        }
        set(value) {
            _outputCondition = value
            coreUtilityTraceConfiguration.outputCondition = value?.coreUtilityTraceCondition
        }

    /**
     * Same one-time lazy wrapping as functions.
     */
    private lateinit var _propagators: MutableListImpl<UtilityPropagator>

    /**
     * The property functions to evaluate for features encountered during the trace.
     */
    public val propagators: MutableList<UtilityPropagator>
        get() {
            if (!::_propagators.isInitialized) {
                _propagators = coreUtilityTraceConfiguration.propagators.convertToPublic()
            }
            return _propagators
        }

    private var _shortestPathNetworkAttribute: UtilityNetworkAttribute? = null

    /**
     * The network attribute to use as a cost for traversal in shortest path traces.
     */
    public var shortestPathNetworkAttribute: UtilityNetworkAttribute?
        get() {
            return _shortestPathNetworkAttribute
                ?: UtilityNetworkAttribute.Factory.convertToPublic(
                    coreUtilityTraceConfiguration.shortestPathNetworkAttribute
                ).also {
                    _shortestPathNetworkAttribute = it
                }
        }
        set(value) {
            _shortestPathNetworkAttribute = value
            coreUtilityTraceConfiguration.shortestPathNetworkAttribute =
                value?.coreUtilityNetworkAttribute
        }

    private var _sourceTier: UtilityTier? = null

    /**
     * For subnetwork traces. The source subnetwork layer for getting the subnetwork controllers.
     */
    public var sourceTier: UtilityTier?
        get() {
            return _sourceTier
                ?: UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.sourceTier).also {
                    _sourceTier = it
                }
        }
        set(value) {
            _sourceTier = value
            coreUtilityTraceConfiguration.sourceTier = value?.coreUtilityTier
        }

    /**
     * Cached apart from sourceTier, so setting one tier never replaces the other's cached wrapper.
     */
    private var _targetTier: UtilityTier? = null

    /**
     * For subnetwork traces. The target subnetwork layer for getting the subnetwork
     * controllers if it is not null.
     */
    public var targetTier: UtilityTier?
        get() {
            return _targetTier
                ?: UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.targetTier).also {
                    _targetTier = it
                }
        }
        set(value) {
            _targetTier = value
            coreUtilityTraceConfiguration.targetTier = value?.coreUtilityTier
        }

    private var _traversability: UtilityTraversability? = null

    /**
     * Used to specify the propagation controlled by the tracer.
     */
    public var traversability: UtilityTraversability?
        get() {
            return _traversability
                ?: UtilityTraversability.Factory.convertToPublic(coreUtilityTraceConfiguration.traversability).also {
                    _traversability = it
                }
        }
        set(value) {
            _traversability = value
            coreUtilityTraceConfiguration.traversability = value?.coreUtilityTraversability
        }

    /**
     * If true, the trace validates the consistency of asset groups and asset types
     * among connected features.
     */
    public var validateConsistency: Boolean
        get() = coreUtilityTraceConfiguration.validateConsistency
        set(value) {
            coreUtilityTraceConfiguration.validateConsistency = value
        }

    /**
     * If true, the trace validates that the traversed features can be located.
     */
    public var validateLocatability: Boolean
        get() = coreUtilityTraceConfiguration.validateLocatability
        set(value) {
            coreUtilityTraceConfiguration.validateLocatability = value
        }

    /**
     * Wraps core configurations that already exist through the internal constructor, without
     * building a new core object.
     */
    public object Factory :
        WrappingFactory<CoreUtilityTraceConfiguration, UtilityTraceConfiguration>(::UtilityTraceConfiguration)
}
