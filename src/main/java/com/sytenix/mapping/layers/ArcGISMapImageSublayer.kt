/*
 * Wraps a native map image sublayer in a public object whose property setters write straight to
 * the native object, while most getters come from the base class. When addToCache is true the new
 * wrapper is stored in Factory's cache under its native object, and clone also goes through
 * Factory. Label definitions, renderer, source and table are converted to public objects on first
 * read and kept in fields, so later reads return those same objects.
 */
package com.sytenix.mapping.layers

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapImageSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.symbology.Renderer

/**
 * A sublayer within the [ArcGISMapImageLayer], representing a layer from the underlying ArcGIS
 * map service.
 *
 * Can optionally define its own [source], [maximum scale][maxScale],
 * [definition expression][definitionExpression], and other visualization properties.
 */
public class ArcGISMapImageSublayer internal constructor(
    private val coreArcGISMapImageSublayer: CoreArcGISMapImageSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreArcGISMapImageSublayer) {
    init {
        if (addToCache) {
            Factory.cache(coreArcGISMapImageSublayer, this@ArcGISMapImageSublayer)
        }
    }

    /**
     * Creates an ArcGISMapImageSublayer with the given sublayer ID and an optional
     * [SublayerSource].
     */
    public constructor(id: Long, sublayerSource: SublayerSource? = null) : this(
        sublayerSource?.let {
            // With no source the id-only native constructor is used, so ArcGISMapImageSublayer(3)
            // builds a native sublayer with id 3; both paths pass true, so the wrapper is always
            // cached.
            CoreArcGISMapImageSublayer(id, it.coreSublayerSource)
        } ?: CoreArcGISMapImageSublayer(id), true
    )

    /**
     * Create the clone of the sublayer.
     *
     */
    override fun clone(): ArcGISMapImageSublayer {
        // The native object is cloned and then wrapped through Factory; the !! throws if the
        // conversion returns null.
        return Factory.convertToPublic(
            coreArcGISMapImageSublayer.clone() as CoreArcGISMapImageSublayer
        )!!
    }

    /**
     * Read-only and taken from the native object on every access.
     */
    val defaultVisibility: Boolean
        get() = coreArcGISMapImageSublayer.defaultVisibility

    override var definitionExpression: String
        get() = super.definitionExpression
        set(value) {
            coreArcGISMapImageSublayer.definitionExpression = value
        }

    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>

    /**
     * The labeling properties for the sublayer.
     *
     * Multiple label definitions can be assigned to the same sublayer.
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() {
            // The conversion runs only on the first read; each later read returns the same list
            // object.
            if (!::_labelDefinitions.isInitialized) {
                _labelDefinitions = coreArcGISMapImageSublayer.labelDefinitions.convertToPublic()
            }
            return _labelDefinitions
        }

    override var labelsEnabled: Boolean
        get() = super.labelsEnabled
        set(value) {
            coreArcGISMapImageSublayer.labelsEnabled = value
        }

    override var maxScale: Double?
        get() = super.maxScale
        set(value) {
            // Null, negative and NaN values are all stored as 0.0, so -5.0 becomes 0.0 and 2500.0
            // is kept. NaN needs its own check because NaN < 0 is false.
            coreArcGISMapImageSublayer.maxScale = if (value == null || value < 0 || value.isNaN()) 0.0 else value
        }

    override var minScale: Double?
        get() = super.minScale
        set(value) {
            // Same clamping as maxScale: null, negative or NaN becomes 0.0.
            coreArcGISMapImageSublayer.minScale = if (value == null || value < 0 || value.isNaN()) 0.0 else value
        }

    override var name: String
        get() = super.name
        set(value) {
            coreArcGISMapImageSublayer.name = value
        }

    override var opacity: Float
        get() = super.opacity
        set(value) {
            coreArcGISMapImageSublayer.opacity = value
        }

    private var _renderer: Renderer? = null

    /**
     * A converted renderer is kept in _renderer; if the conversion gives null, nothing is kept and
     * the next read converts again.
     */
    override var renderer: Renderer?
        get() = _renderer ?: Renderer.Factory.convertToPublic(
            coreArcGISMapImageSublayer.renderer
        ).also {
            _renderer = it
        }
        set(value) {
            // The field is set first and then the native renderer, so a later read returns this
            // same object; null clears both.
            _renderer = value
            coreArcGISMapImageSublayer.renderer = value?.coreRenderer
        }

    override var scaleSymbols: Boolean
        get() = super.scaleSymbols
        set(value) {
            coreArcGISMapImageSublayer.scaleSymbols = value
        }

    private var _source: SublayerSource? = null

    /**
     * The source information of the [ArcGISMapImageSublayer].
     **/
    public val source: SublayerSource
        get() = _source ?: SublayerSource.Factory.convertToPublic(
            coreArcGISMapImageSublayer.source
        )!!.also {
            // source is non-null, so the !! throws if the native source cannot be converted.
            _source = it
        }

    private var _table: ServiceFeatureTable? = null

    /**
     * The [ServiceFeatureTable] of the [ArcGISMapImageSublayer], if it has one.
     **/
    public val table: ServiceFeatureTable?
        get() = _table ?: ServiceFeatureTable.Factory.convertToPublic(
            coreArcGISMapImageSublayer.table
        ).also {
            // A null table is not kept, so each read while there is no table repeats the
            // conversion.
            _table = it
        }

    public object Factory :
        WrapperCachingFactory<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>(::ArcGISMapImageSublayer)
}
