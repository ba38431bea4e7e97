package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.mapping.GeoElement
import java.io.Closeable

/**
 * A spatial representation of a real-world object. The feature contains both a geographic
 * representation of the real-world object as well as a collection of properties or attributes
 * that describe the real-world object.
 * */
public sealed class Feature(
    internal val coreFeature: CoreFeature,
    addToCache: Boolean
): Closeable, GeoElement {

    /**
     * Registers this wrapper with Factory against coreFeature only when addToCache is true.
     */
    init {
        if (addToCache) Factory.cache(coreFeature, this)
    }

    /**
     * Release resources associated with this Feature.
     * */
    override fun close() {
        // Releases the core feature. Cached geometry and attributes held by this wrapper are not
        // cleared.
        coreFeature.close()
    }

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Returns the values of the attributes as a Map with keys of String and values of Any?
     * */
    override val attributes: MutableMap<String, Any?>
        get() {
            // Converted once. After that the same map instance is kept, and invalidation only
            // clears its cache, so callers holding the map see reloaded values.
            if (_attributes == null) {
                _attributes = coreFeature.getAttributes().convertToPublic()
            }
            // Assigned just above and never reset to null.
            return _attributes!!
        }

    /**
     * Returns the [FeatureTable] for this Feature, or null if it has none.
     * */
    public val featureTable: FeatureTable?
        get() = FeatureTable.Factory.convertToPublic(coreFeature.getFeatureTable())

    private var _geometry: Geometry? = null

    /**
     * Returns the geometry of this feature.
     * */
    override var geometry: Geometry?
        get() {
            // A feature without geometry stays null here, so each read asks the core again.
            if (_geometry == null) {
                _geometry = Geometry.Factory.convertToPublic(coreFeature.getGeometry())
            }
            return _geometry
        }
        set(value) {
            // Updates both the cached value and the core feature, so the getter returns this value
            // without a new conversion.
            _geometry = value
            coreFeature.setGeometry(value?.coreGeometry)
        }

    /**
     * The type of object represented by this feature.
     * */
    internal val objectType: FeatureObjectType
        get() = FeatureObjectType.Factory.convertToPublic(coreFeature.getObjectType())

    /**
     * Invalidates the cached attributes of this Feature. On the next requested map of
     * attributes, the map will be recreated.
     **/
    internal fun invalidateAttributes() {
        // Keeps the map instance and clears only its cached entries.
        _attributes?.clearCache()
    }

    /**
     * Invalidates the cached geometry and attributes of this Feature. On next requested
     * geometry or attributes, the geometry and attributes will be recreated.
     **/
    internal fun invalidateGeometryAndAttributes() {
        // Dropping the cached geometry makes the next read convert it again from the core feature.
        _geometry = null
        invalidateAttributes()
    }

    /**
     * Determines if the Feature is added to FeatureTable.
     * */
    internal val isAddedToTable: Boolean
        get() = coreFeature.getIsAddedToTable()

    /**
     * Refreshes the Feature to reload all values from the table.
     **/
    public fun refresh(): Boolean {
        // Reload first, so the caches are rebuilt from the refreshed core values. The caches are
        // invalidated even when the reload returns false.
        val result = coreFeature.refresh()
        invalidateGeometryAndAttributes()
        return result
    }

    public object Factory: FeatureFactory()
}
