package com.sytenix.mapping.layers

import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureTemplate
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.symbology.Renderer

/**
 * An ArcGISSublayer representation of a subtype within a subtype group layer.
 *
 */
public class SubtypeSublayer internal constructor(
    internal val coreSubtypeSublayer: CoreSubtypeSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreSubtypeSublayer) {
    /**
     * The feature templates for the subtype.
     */
    public val featureTemplates: List<FeatureTemplate>
        get() = coreSubtypeSublayer.featureTemplates.convertToPublic()

    private var _labelDefinitions: MutableListImpl<LabelDefinition>? = null

    /**
     * The collection of the label definitions for the parent layer. Use this to define
     * what field or expression to use to label features.
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() {
            // Converted once on first read, so every later caller gets the same list object.
            return _labelDefinitions ?: run {
                coreSubtypeSublayer.labelDefinitions.convertToPublic<LabelDefinition>().also { _labelDefinitions = it }
            }
        }

    /**
     * A Boolean value indicating whether the subtype sublayer draws labels.
     */
    public override var labelsEnabled: Boolean
        get() = super.labelsEnabled
        set(value) {
            // Only the core is updated. The getter reads back through super, so the value seen
            // afterwards is whatever the core reports.
            coreSubtypeSublayer.setLabelsEnabled(value)
        }

    /**
     * The maximum scale at which the sublayer will be visible.
     */
    public override var maxScale: Double?
        get() = super.maxScale
        set(value) {
            // Null, NaN and negative scales are passed to the core as 0.0.
            coreSubtypeSublayer.setMaxScale(if (value != null && !value.isNaN() && value >= 0.0) value else 0.0)
        }

    /**
     * The minimum scale at which the sublayer will be visible.
     */
    public override var minScale: Double?
        get() = super.minScale
        set(value) {
            // Null, NaN and negative scales are passed to the core as 0.0.
            coreSubtypeSublayer.setMinScale(if (value != null && !value.isNaN() && value >= 0.0) value else 0.0)
        }

    /**
     * The opacity with which the sublayer will be drawn.
     */
    public override var opacity: Float
        get() = super.opacity
        set(value) {
            coreSubtypeSublayer.setOpacity(value)
        }

    private var _renderer: Renderer? = null

    /**
     * The renderer for the subtype.
     */
    public override var renderer: Renderer?
        get() {
            // When the core has no renderer, nothing is cached, so the conversion runs again on
            // every read.
            return _renderer ?: run {
                Renderer.Factory.convertToPublic(coreSubtypeSublayer.renderer).also { _renderer = it }
            }
        }
        set(value) {
            // The passed instance is kept, so the getter returns it exactly as given. Null clears
            // both the cached wrapper and the core renderer.
            _renderer = value
            coreSubtypeSublayer.renderer = value?.coreRenderer
        }

    private var _subtype: FeatureSubtype? = null

    /**
     * The object representing the actual subtype.
     */
    public val subtype: FeatureSubtype
        get() {
            return _subtype ?: run {
                // The non-null assertion assumes the core always has a subtype. A null conversion
                // throws here rather than returning null.
                FeatureSubtype.Factory.convertToPublic(coreSubtypeSublayer.subtype)!!.also {
                    _subtype = it
                }
            }
        }

    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Extra JSON that was present in the service's response that isn't currently handled in the
     * resource's object model.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            return _unknownJson ?: run {
                coreSubtypeSublayer.unknownJSON.convertToPublic<String, Any?>().also { _unknownJson = it }
            }
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Unsupported JSON that details unexpected JSON content that was not handled by the JSON serialization framework.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            return _unsupportedJson ?: run {
                coreSubtypeSublayer.unsupportedJSON.convertToPublic<String, Any?>().also { _unsupportedJson = it }
            }
        }

    /**
     * Registering this wrapper against its core object lets the factory return this same instance
     * for later lookups of that core object. This is skipped when addToCache is false.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSubtypeSublayer, this)
        }
    }

    public override fun clone(): SubtypeSublayer {
        // The cast assumes the core clone is a subtype sublayer. The clone is wrapped through the
        // caching factory, and a null result throws.
        return Factory.convertToPublic(coreSubtypeSublayer.clone() as CoreSubtypeSublayer)!!
    }

    internal object Factory :
        WrapperCachingFactory<CoreSubtypeSublayer, SubtypeSublayer>(::SubtypeSublayer)
}
