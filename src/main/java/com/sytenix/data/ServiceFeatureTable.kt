package com.sytenix.data

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * Represents a feature table loaded from a feature service layer or table.
 */
public class ServiceFeatureTable internal constructor(
    internal val coreServiceFeatureTable: CoreServiceFeatureTable,
    addToCache: Boolean
) : ArcGISFeatureTable(coreServiceFeatureTable),
    ApiKeyResource by ApiKeyResourceImpl(coreServiceFeatureTable) {

    /**
     * Filled by the portalItem getter the first time the core table reports a portal item.
     */
    private var _portalItem: PortalItem? = null

    /**
     * Filled by the serviceGeodatabase getter once the core table reports a geodatabase.
     */
    private var _serviceGeodatabase: ServiceGeodatabase? = null

    init {
        // Register this wrapper so the same core table maps back to it.
        if (addToCache) {
            // Later lookups through Factory for this core table return this instance instead of
            // building another wrapper.
            Factory.cache(coreServiceFeatureTable, this)
        }
    }

    /**
     * Creates a ServiceFeatureTable from a [portalItem] that must be a feature service layer or table.
     */
    public constructor(portalItem: PortalItem) : this(CoreServiceFeatureTable(portalItem.coreItem), true)

    /**
     * Creates a ServiceFeatureTable from a layer [portalItem] and a child [layerId].
     * The [portalItem] must be a feature service.
     */
    public constructor(portalItem: PortalItem, layerId: Long) : this(CoreServiceFeatureTable(portalItem.coreItem, layerId), true)

    /**
     * Creates a ServiceFeatureTable from the [table]'s related [relationshipInfo].
     */
    public constructor(table: ServiceFeatureTable, relationshipInfo: RelationshipInfo)
        : this(CoreServiceFeatureTable(table.coreServiceFeatureTable, relationshipInfo.coreRelationshipInfo), true)

    /**
     * Creates a ServiceFeatureTable from a [uri] of a feature service layer or table.
     */
    public constructor(uri: String) : this(CoreServiceFeatureTable(uri), true)

    /**
     * Applies any local edits to the ArcGISFeatureTable.
     */
    public suspend fun applyEdits(): Result<List<FeatureEditResult>> {
        // The wrapper is never expected to be null here; if it is, the `!!` throws
        // NullPointerException, which the Throwable branch returns as a failed Result instead of
        // throwing.
        return try {
            Result.success(
                CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.applyEdits())!!
                    .await { coreElement -> coreElement.valueAsArray.convertToPublic<FeatureEditResult>() }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller. Without this branch, the
            // Throwable catch below would turn a cancelled call into an ordinary Result.failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Clears all cached results for this feature table.
     *
     * @param keepLocalEdits true to keep local edits
     */
    public fun clearCache(keepLocalEdits: Boolean) {
        coreServiceFeatureTable.clearCache(keepLocalEdits)
    }

    /**
     * Sets/gets the buffer factor used when querying geometries to be cached.
     */
    public var bufferFactor: Double
        get() = coreServiceFeatureTable.bufferFactor
        set(value) { coreServiceFeatureTable.bufferFactor = value }

    /**
     * Sets/gets a filter expression (where clause) used to filter the features in the table.
     */
    public var definitionExpression: String
        get() = coreServiceFeatureTable.definitionExpression
        set(value) { coreServiceFeatureTable.definitionExpression = value }

    /**
     * Sets/gets the feature request mode for the [ArcGISFeatureTable].
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreServiceFeatureTable.featureRequestMode)
        set(value) { coreServiceFeatureTable.featureRequestMode = value.coreFeatureRequestMode }

    /**
     * Sets/gets the geodatabase version used by this table.
     */
    public var geodatabaseVersion: String
        get() = coreServiceFeatureTable.geodatabaseVersion
        set(value) { coreServiceFeatureTable.geodatabaseVersion = value }

    /** The [PortalItem] associated with the ArcGISFeatureTable. May be null. */
    public val portalItem: PortalItem?
        get() {
            // A non-null wrapper is stored and returned on later reads. A null result is not kept,
            // so each read asks the core table again until an item appears.
            return _portalItem
                ?: PortalItem.Factory.convertToPublic(coreServiceFeatureTable.item)
                    .also { _portalItem = it }
        }

    /**
     * The ServiceGeodatabase associated with the table. May be null.
     */
    public val serviceGeodatabase: ServiceGeodatabase?
        get() {
            // Like portalItem, this caches only a non-null ServiceGeodatabase. A null result is
            // looked up again on the next read.
            return _serviceGeodatabase
                ?: ServiceGeodatabase.Factory.convertToPublic(coreServiceFeatureTable.serviceGeodatabase)
                    .also { _serviceGeodatabase = it }
        }

    /**
     * Gets the URI of the ArcGISFeatureTable.
     */
    public val uri: String?
        get() = coreServiceFeatureTable.uri

    /**
     * Loads or refreshes the given [features], then invalidates their cached geometry and attributes.
     */
    public suspend fun loadOrRefreshFeatures(features: Iterable<Feature>): Result<Unit> {
        return try {
            // An empty features iterable still goes through the core task, and the result is
            // success with nothing invalidated.
            CoreTaskWrapper.Factory.convertToPublic(
                coreServiceFeatureTable.loadOrRefreshFeatures(features.createCoreVector(CoreElementType.FEATURE))
            )!!
                .await()
            // Runs only after the core task has completed successfully. If await throws, the
            // features keep their current geometry and attributes. Invalidating before the await
            // finished would make them re-read values that were not yet refreshed.
            features.forEach { it.invalidateGeometryAndAttributes() }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Populates the feature table with features based on the provided query parameters
     * and the provided output field names.
     */
    public suspend fun populateFromService(
        parameters: QueryParameters,
        clearCache: Boolean,
        outFields: Iterable<String>
    ): Result<FeatureQueryResult> {
        return try {
            // The core result is converted element by element into FeatureEditResult values. Any
            // failure from the task or from the conversion becomes Result.failure.
            Result.success(
                CoreTaskWrapper.Factory.convertToPublic(
                    coreServiceFeatureTable.populateFromService(
                        parameters.coreQueryParameters,
                        clearCache,
                        outFields.createCoreVector(CoreElementType.STRING)
                    )
                )!!
                    .await { coreElement -> FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!! }
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being returned as a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Queries this ArcGISFeatureTable for Feature objects matching all or parts of the criteria
     * defined in the provided QueryParameters.
     */
    public suspend fun queryFeatures(parameters: QueryParameters, queryFeatureFields: QueryFeatureFields): Result<FeatureQueryResult> {
        return try {
            Result.success(
                CoreTaskWrapper.Factory.convertToPublic(
                    coreServiceFeatureTable.queryFeaturesWithFieldOptions(parameters.coreQueryParameters, queryFeatureFields.coreQueryFeatureFields)
                )!!
                    .await { coreElement -> FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!! }
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being returned as a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Queries the table for features that are related to the specified [feature].
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters,
        queryFeatureFields: QueryFeatureFields
    ): Result<List<RelatedFeatureQueryResult>> {
        return try {
            Result.success(
                CoreTaskWrapper.Factory.convertToPublic(
                    coreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(
                        feature.coreArcGISFeature,
                        parameters.coreRelatedQueryParameters,
                        queryFeatureFields.coreQueryFeatureFields
                    )
                )!!
                    .await { coreElement -> coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>() }
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being returned as a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Sets the [username] used by this table.
     */
    internal fun setUsername(username: String) {
        coreServiceFeatureTable.setUsername(username)
    }

    /**
     * Undoes all local edits.
     */
    public suspend fun undoLocalEdits(): Result<Unit> {
        return try {
            // The Result is success only after the core undo task completes. Any error from it
            // becomes Result.failure.
            CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.undoLocalEdits())!!.await()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /** Caches public wrappers for core service feature tables. */
    public object Factory : WrapperCachingFactory<CoreServiceFeatureTable, ServiceFeatureTable>(
        ::ServiceFeatureTable
    )
}
