package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import java.util.concurrent.CancellationException

/**
 * A feature table for OGC features that populates from a feature collection in an OGC API - Features service,
 * identified by a collection id or [OgcFeatureCollectionInfo].
 */
public class OgcFeatureCollectionTable internal constructor(
    internal val coreOgcFeatureCollectionTable: CoreOGCFeatureCollectionTable,
    addToCache : Boolean
) : FeatureTable(coreOgcFeatureCollectionTable, false) {

    private var _featureCollectionInfo: OgcFeatureCollectionInfo? = null
    /**
     * The feature collection information of this table.
     */
    public val featureCollectionInfo: OgcFeatureCollectionInfo?
        get() {
            // A null info is not remembered, so each read retries the conversion while the core
            // table reports none.
            if (_featureCollectionInfo == null) {
                _featureCollectionInfo = OgcFeatureCollectionInfo.Factory.convertToPublic(coreOgcFeatureCollectionTable.featureCollectionInfo)
            }
            return _featureCollectionInfo
        }

    /**
     * The feature request mode that specifies how features are sourced.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreOgcFeatureCollectionTable.featureRequestMode)
        set(value) {
            // No local copy is kept; the getter reads the mode back from the core table each time.
            coreOgcFeatureCollectionTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /**
     * Creates an [OgcFeatureCollectionTable] from a URL.
     *
     * @param url The URL of the feature service endpoint.
     * @param collectionId The id of the feature collection in the feature service endpoint.
     */
    public constructor(url: String, collectionId: String) :
            this(CoreOGCFeatureCollectionTable(url, collectionId), true)

    /**
     * Creates an [OgcFeatureCollectionTable] using [OgcFeatureCollectionInfo].
     *
     * @param featureCollectionInfo The OGC API - Features feature collection information.
     *
     * @see OgcFeatureCollectionInfo
     */
    public constructor(featureCollectionInfo: OgcFeatureCollectionInfo) :
            this(CoreOGCFeatureCollectionTable(featureCollectionInfo.coreOgcFeatureCollectionInfo), true) {
        // Runs after init, so the caller's own info object is stored and the getter returns it
        // without converting.
        _featureCollectionInfo = featureCollectionInfo
    }

    init {
        if (addToCache) {
            Factory.cache(coreOgcFeatureCollectionTable, this)
        }
    }

    /**
     * Populates a table with features from an OGC API - Features service.
     *
     * @param parameters The query parameters to filter and select new data to be added to the feature table.
     * @param clearCache Whether to clear the table's cache before populating.
     * @param outFields The names of the fields to be returned.
     * @return The result containing features that were populated, or failure resulting from an exception that occurred during the populating.
     */
    public suspend fun populateFromService(
        parameters: QueryParameters?,
        clearCache: Boolean,
        outFields: Iterable<String> = listOf()
    ): Result<FeatureQueryResult> {
        val result = runCatching {
            // A null parameters value is passed as null. The default empty outFields list becomes
            // an empty string vector. If the task wrapper is null, `!!` throws and the call
            // returns a failure rather than throwing.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreOgcFeatureCollectionTable.populateFromService(
                    parameters?.coreQueryParameters,
                    clearCache,
                    outFields.createCoreVector(CoreElementType.STRING)
                )
            )!!
            // Suspends until the core task completes. A null FeatureQueryResult from the
            // conversion also ends as a failure.
            wrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }
        // Cancellation propagates instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // Holds either the populated features or the non-cancellation exception.
        return result
    }

    /**
     * The URL of the OGC API - Features service.
     */
    public fun getUrl(): String = coreOgcFeatureCollectionTable.url

    /**
     * Factory to manage the conversion of objects to and from CoreOGCFeatureCollectionTable
     */
    internal object Factory : WrapperCachingFactory<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>(
        ::OgcFeatureCollectionTable
    )
}
