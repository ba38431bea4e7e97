package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.time.Instant

/**
 * Wraps a core geodatabase table. The public constructor always passes addToCache = true, so the
 * new wrapper is registered with Factory.
 */
public class GeodatabaseFeatureTable internal constructor(
    internal val coreGeodatabaseFeatureTable: CoreGeodatabaseFeatureTable,
    addToCache : Boolean
) : ArcGISFeatureTable(coreGeodatabaseFeatureTable) {

    private var _geodatabase: Geodatabase? = null

    /**
     * Retrieves a table's originating Geodatabase.
     */
    public val geodatabase: Geodatabase?
        get() {
            // A null result is not remembered, so every read retries the conversion until a
            // Geodatabase is obtained.
            if (_geodatabase == null) {
                _geodatabase = Geodatabase.Factory.convertToPublic(coreGeodatabaseFeatureTable.geodatabase)
            }
            return _geodatabase
        }

    init {
        // Registration happens after the superclass is built but before any secondary constructor
        // body runs.
        if (addToCache) {
            Factory.cache(coreGeodatabaseFeatureTable, this)
        }
    }

    /**
     * Creates a table for the relationship described by [relationshipInfo] on [table].
     */
    public constructor(table: GeodatabaseFeatureTable, relationshipInfo: RelationshipInfo) :
        this(CoreGeodatabaseFeatureTable(table.coreGeodatabaseFeatureTable, relationshipInfo.coreRelationshipInfo), true)


    /**
     * Returns true if there have been modifications to the current feature table.
     * Indicates whether there have been local edits applied to this feature table
     * since the specified date and time.
     *
     * @param date The date to compare against when checking if there are local edits.
     * @return True if there are local edits, false otherwise.
     */
    public fun hasLocalEditsSince(date: Instant): Boolean =
        coreGeodatabaseFeatureTable.hasLocalEditsSince(date.coreDateTime)

    /**
     * Factory to manage the conversion of objects to and from CoreGeodatabaseFeatureTable
     */
    internal object Factory : WrapperCachingFactory<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>(
        ::GeodatabaseFeatureTable
    )
}
