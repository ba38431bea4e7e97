package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import java.util.concurrent.CancellationException

/**
 * Provides access to features and query methods.
 */
public sealed class FeatureTable(
    internal val coreFeatureTable: CoreFeatureTable,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFeatureTable),
    PopupSource by PopupSourceImpl(coreFeatureTable) {

    /**
     * Caches the converted extent after the first read, so later changes in the core table are not
     * picked up. A null result is not cached, so the core is asked again on the next read.
     */
    private var _extent: Envelope? = null

    /**
     * Same caching rule as _extent: the first non-null layer wrapper is kept, and a null layer is
     * looked up again on every read.
     */
    private var _layer: Layer? = null

    /**
     * Same caching rule as _extent: the first non-null spatial reference is kept, and a null one
     * is converted again on every read.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * Runs during construction, before any subclass initializer, so the cache holds this instance
     * before it is fully built.
     */
    init {
        // register this table with the factory cache when requested
        if (addToCache) Factory.cache(coreFeatureTable, this)
    }

    /**
     * The display name of the feature table.
     */
    public var displayName: String
        get() = coreFeatureTable.displayName
        set(value) {
            coreFeatureTable.displayName = value
        }

    /**
     * The extent of the features in the table.
     */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreFeatureTable.extent).also { _extent = it }

    /**
     * A view of the fields in this feature table.
     */
    public open val fields: List<Field> get() = coreFeatureTable.fields.convertToPublic()

    /**
     * The type of geometry of the features in the table.
     */
    public open val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureTable.geometryType)

    /**
     * Whether the table has geometries.
     */
    public val hasGeometry: Boolean get() = coreFeatureTable.hasGeometry

    /**
     * Whether the table has M values.
     */
    public val hasM: Boolean get() = coreFeatureTable.hasM

    /**
     * Whether the table has Z values.
     */
    public val hasZ: Boolean get() = coreFeatureTable.hasZ

    /**
     * The layer that this feature table is included in, or null if it is not associated with
     * a layer.
     */
    public val layer: Layer?
        get() = _layer ?: Layer.Factory.convertToPublic(coreFeatureTable.layer).also { _layer = it }

    /**
     * The total number of features in the table.
     */
    public val numberOfFeatures: Long get() = coreFeatureTable.numberOfFeatures

    /**
     * The type of the table.
     */
    internal val objectType: FeatureTableType
        get() = FeatureTableType.Factory.convertToPublic(coreFeatureTable.objectType)

    /**
     * The spatial reference of the table.
     */
    public open val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreFeatureTable.spatialReference).also { _spatialReference = it }

    /**
     * The name of the table.
     */
    public val tableName: String get() = coreFeatureTable.tableName

    /**
     * Whether features in the table are editable.
     */
    public val isEditable: Boolean get() = coreFeatureTable.isEditable

    /**
     * Creates a feature with empty attributes and null geometry. The feature is not added to the
     * table unless addFeature() is called.
     */
    public fun createFeature(): Feature {
        // The !! turns a null feature from the core into a NullPointerException instead of
        // returning null.
        return Feature.Factory.convertToPublic(coreFeatureTable.createFeature())!!
    }

    /**
     * Creates a feature with the specified attribute values and geometry. The feature is not
     * added to the table unless addFeature() is called.
     */
    public fun createFeature(attributes: Map<String, Any?>, geometry: Geometry?): Feature {
        // Attributes become a string-to-variant dictionary. A null geometry is passed to the core
        // as null.
        return Feature.Factory.convertToPublic(coreFeatureTable.createFeatureWithAttributes(attributes.createCoreDictionary(
            CoreElementType.STRING, CoreElementType.VARIANT
        ), geometry?.coreGeometry))!!
    }

    /**
     * Adds a feature to the feature table.
     */
    public suspend fun addFeature(feature: Feature): Result<Unit> = runCatching {
        // The CancellationException is rethrown because runCatching would otherwise capture
        // coroutine cancellation as a failed Result. The feature is invalidated only after await
        // returns, so a failed add skips it.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.addFeature(feature.coreFeature))!!
            .await()
        feature.invalidateGeometryAndAttributes()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Adds features to the feature table as a bulk operation.
     */
    public suspend fun addFeatures(features: Iterable<Feature>): Result<Unit> = runCatching {
        // The features are iterated twice, once here and once for invalidation. A one-shot
        // Iterable would leave the second pass empty.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.addFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
            .await()
        features.forEach { it.invalidateGeometryAndAttributes() }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns true if features can be added to the table.
     */
    public fun canAdd(): Boolean = coreFeatureTable.canAdd()

    /**
     * Returns true if the specified feature can be deleted from the table.
     */
    public fun canDelete(feature: Feature): Boolean = coreFeatureTable.canDelete(feature.coreFeature)

    /**
     * Returns true if the geometry for features in the table can be edited.
     */
    public fun canEditGeometry(): Boolean = coreFeatureTable.canEditGeometry()

    /**
     * Returns true if the specified feature can be updated in the table.
     */
    public fun canUpdate(feature: Feature): Boolean = coreFeatureTable.canUpdate(feature.coreFeature)

    /**
     * Deletes the specified feature from the table.
     */
    public suspend fun deleteFeature(feature: Feature): Result<Unit> = runCatching {
        // Unlike add and update, a delete does not invalidate the feature's geometry and
        // attributes.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.deleteFeature(feature.coreFeature))!!.await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes the specified features from the table.
     */
    public suspend fun deleteFeatures(features: Iterable<Feature>): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.deleteFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
            .await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the field of the table with a matching fieldName, or null if there is none.
     * The table must be loaded.
     */
    public fun getField(fieldName: String): Field? {
        // Throws IllegalStateException unless the table is already loaded. This call never
        // triggers a load.
        check(loadStatus.value == LoadStatus.Loaded)
        // Any exception from the lookup or the conversion becomes null, so an unknown fieldName
        // returns null rather than throwing.
        return kotlin.runCatching {
            Field.Factory.convertToPublic(coreFeatureTable.getField(fieldName))
        }.getOrNull()
    }

    /**
     * Returns the bounding box for the features in the table that match the query parameters.
     */
    public suspend fun queryExtent(queryParameters: QueryParameters): Result<Envelope> = runCatching {
        // If the core geometry is not an Envelope, the cast throws ClassCastException, which is
        // returned as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryExtent(
            queryParameters.coreQueryParameters
        ))!!.await { coreElement -> Geometry.Factory.convertToPublic(coreElement.valueAsGeometry) as Envelope }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Returns the number of features in the table that match the given query parameters.
     */
    public suspend fun queryFeatureCount(queryParameters: QueryParameters): Result<Long> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatureCount(
            queryParameters.coreQueryParameters
        ))!!.await { coreElement -> coreElement.valueAsUInt64 }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Queries features from the table based on the specified QueryParameters.
     */
    public suspend fun queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult> {
        // The !! inside the await mapper makes a null query result into a failed Result rather
        // than a null value.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryFeatures(
                parameters.coreQueryParameters
            ))!!.await { coreElement -> FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!! }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Queries for statistical information about a table based on the specified
     * StatisticsQueryParameters.
     */
    public suspend fun queryStatistics(statisticsQueryParameters: StatisticsQueryParameters): Result<StatisticsQueryResult> {
        // Same pattern as queryFeatures: a null statistics result becomes a failed Result, and
        // cancellation is still rethrown.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.queryStatistics(
                statisticsQueryParameters.coreStatisticsQueryParameters
            ))!!.await { coreElement -> StatisticsQueryResult.Factory.convertToPublic(coreElement.valueAsStatisticsQueryResult)!! }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Updates the specified feature in the table with new values of attributes and
     * geometry.
     */
    public suspend fun updateFeature(feature: Feature): Result<Unit> = runCatching {
        // The feature is invalidated only after the core update succeeds. On failure it keeps its
        // current state.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.updateFeature(feature.coreFeature))!!
            .await()
        feature.invalidateGeometryAndAttributes()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Updates the specified features in the table with the new values of attributes and
     * geometry.
     */
    public suspend fun updateFeatures(features: Iterable<Feature>): Result<Unit> = runCatching {
        // As with addFeatures, the Iterable must be re-iterable, because it is read again for
        // invalidation after the await.
        CoreTaskWrapper.Factory.convertToPublic(coreFeatureTable.updateFeatures(features.createCoreVector(CoreElementType.FEATURE)))!!
            .await()
        features.forEach { it.invalidateGeometryAndAttributes() }
    }.onFailure { if (it is CancellationException) throw it }

    public object Factory : FeatureTableFactory()
}
