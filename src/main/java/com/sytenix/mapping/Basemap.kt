package com.sytenix.mapping

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemap
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.layers.Layer

/**
 * Basemap contains a collection of one or more base layers and reference layers that can
 * be used as a Map's basemap.
 */
public class Basemap internal constructor(internal val coreBasemap: CoreBasemap, addToCache: Boolean) :
    ApiKeyResource by ApiKeyResourceImpl(coreBasemap),
    JsonSerializable by JsonSerializableImpl(coreBasemap),
    Loadable by LoadableImplWithCore(coreBasemap) {

    /**
     * Public constructors pass true, which registers this wrapper with Factory so that converting
     * the same core basemap later returns this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreBasemap, this)
        }
    }

    /** Initializes a basemap with a [BasemapStyle]. */
    public constructor(basemapStyle: BasemapStyle) : this(CoreBasemap(basemapStyle.coreBasemapStyle), true)

    /** Initializes a basemap with an [Item]. */
    public constructor(item: Item) : this(CoreBasemap(item.coreItem), true) {
        // Keeps the caller's Item so that item returns that same instance instead of a new wrapper
        // around the core item.
        _item = item
    }

    /** Initializes a basemap with a [Layer]. */
    public constructor(baseLayer: Layer) : this(CoreBasemap(baseLayer.coreLayer), true)

    /**
     * Initializes a basemap with one or more [baseLayers].
     * Reference layers are optional and can optionally also be added using the [referenceLayers] parameter.
     */
    public constructor(baseLayers: Iterable<Layer> = emptyList(), referenceLayers: Iterable<Layer> = emptyList()) :
        this(
            CoreBasemap(
                baseLayers.createCoreVector(CoreElementType.LAYER),
                referenceLayers.createCoreVector(CoreElementType.LAYER)
            ),
            true
        ) {
    }

    /** Initializes a basemap with base layers obtained from an [uri]. */
    public constructor(uri: String) : this(CoreBasemap(uri), true)

    /** Creates a copy of this basemap. */
    public fun clone(): Basemap {
        // The factory returns a nullable result; if the converted clone is null, the !! throws
        // NullPointerException.
        return Factory.convertToPublic(coreBasemap.clone())!!
    }

    // Created on first access
    private lateinit var _baseLayers: MutableListImpl<Layer>

    /** Returns the collection of base layers. */
    public val baseLayers: MutableList<Layer>
        get() {
            // Built once and then reused, so every access returns the same list and edits made
            // through it persist.
            if (!::_baseLayers.isInitialized) {
                _baseLayers = coreBasemap.baseLayers.convertToPublic()
            }
            return _baseLayers
        }

    /** Returns the [Item] used to create this Basemap, if any. */
    private var _item: Item? = null
    /**
     * Caches the first non-null Item; while the core item is null, each access asks the core
     * again.
     */
    public val item: Item? get() = _item ?: Item.Factory.convertToPublic(coreBasemap.item)?.also {
        _item = it
    }

    /** The name property of the basemap. */
    public var name: String
        get() = coreBasemap.name
        set(value) {
            coreBasemap.name = value
        }

    private lateinit var _referenceLayers: MutableListImpl<Layer>

    /**
     * Returns the collection of reference layers.
     * Use this collection to add and remove reference layers.
     */
    public val referenceLayers: MutableList<Layer>
        get() {
            // Built once, like baseLayers, so edits to reference layers go through one shared
            // list.
            if (!::_referenceLayers.isInitialized) {
                _referenceLayers = coreBasemap.referenceLayers.convertToPublic()
            }
            return _referenceLayers
        }

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /** JSON associated with this basemap outside the spec. */
    internal val unknownJson: MutableMap<String, Any?>
        get() {
            // Built once on first access, then the same map is returned.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreBasemap.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /** A dictionary with unsupported basemap JSON. */
    internal val unsupportedJson: MutableMap<String, Any?>
        get() {
            // Built once on first access, then the same map is returned.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreBasemap.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /** The URI used to create this Basemap, if any. */
    public val uri: String?
        get() = coreBasemap.uri

    public companion object {
        public fun fromJsonOrNull(json: String) : Basemap? {
            // Any exception thrown while parsing or wrapping becomes null rather than propagating.
            return runCatching {
                Factory.convertToPublic(CoreBasemap.fromJSON(json))
            }.getOrNull()
        }
    }

    public object Factory :
        WrapperCachingFactory<CoreBasemap, Basemap>(
            creator = ::Basemap
        )
}
