package com.sytenix.mapping.view

import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicsOverlay
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer

/**
 * A graphics overlay holds a collection of Graphic objects to be displayed in a view.
 */
public class GraphicsOverlay internal constructor(
    internal val coreGraphicsOverlay: CoreGraphicsOverlay,
    addToCache: Boolean
) : PopupSource by PopupSourceImpl(coreGraphicsOverlay) {

    /**
     * When addToCache is true, this wrapper is registered with Factory against its core overlay.
     * The public constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGraphicsOverlay, this)
        }
    }

    /**
     * Clears the selection of graphics.
     */
    public fun clearSelection(): Unit {
        coreGraphicsOverlay.clearSelection()
    }

    /**
     * The extent of the overlay.
     */
    public val extent: Envelope?
        get() = Envelope.Factory.convertToPublic(coreGraphicsOverlay.extent)

    private lateinit var _graphics: MutableListImpl<Graphic>

    /**
     * The list of graphics in the overlay.
     *
     * @see selectedGraphics
     */
    public val graphics: MutableList<Graphic>
        get() {
            // The core list is wrapped on first read only. Every later read returns that same list
            // object, so a reference a caller keeps stays valid.
            if (!::_graphics.isInitialized) {
                val graphics = coreGraphicsOverlay.graphics
                _graphics = graphics.convertToPublic()
            }
            return _graphics
        }

    /**
     * The graphics overlay's id.
     */
    public var id: String
        get() = coreGraphicsOverlay.id
        set(id) {
            coreGraphicsOverlay.id = id
        }

    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>

    /**
     * The list of label definitions of the overlay.
     */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() {
            // Wrapped once, like graphics, so every read returns the same list instance.
            if (!::_labelDefinitions.isInitialized) {
                val labelDefinitions = coreGraphicsOverlay.labelDefinitions
                _labelDefinitions = labelDefinitions.convertToPublic()
            }
            return _labelDefinitions
        }

    /**
     * Whether labels are drawn for this graphics overlay.
     */
    public var labelsEnabled: Boolean
        get() = coreGraphicsOverlay.labelsEnabled
        set(labelsEnabled) {
            coreGraphicsOverlay.labelsEnabled = labelsEnabled
        }

    /**
     * The maximum scale of the overlay, or null if there is no limit. Setting null, NaN or a
     * negative value removes the limit.
     */
    public var maxScale: Double?
        get() = if (!coreGraphicsOverlay.maxScale.lte(0.0) && !coreGraphicsOverlay.maxScale.isNaN()) coreGraphicsOverlay.maxScale else null
        set(maxScale) {
            // Null, NaN and negative values are all stored as 0.0, which the getter reports as
            // null. For example, setting -5.0 and then reading gives null, while setting 0.0 also
            // reads back as null.
            coreGraphicsOverlay.maxScale = if (maxScale == null || maxScale.isNaN() || maxScale < 0.0) 0.0 else maxScale
        }

    /**
     * The minimum scale of the overlay, or null if there is no limit. Setting null, NaN or a
     * negative value removes the limit.
     */
    public var minScale: Double?
        get() = if (!coreGraphicsOverlay.minScale.lte(0.0) && !coreGraphicsOverlay.minScale.isNaN()) coreGraphicsOverlay.minScale else null
        set(minScale) {
            // Same rule as maxScale: null, NaN or a negative value is stored as 0.0 and reads back
            // as null.
            coreGraphicsOverlay.minScale = if (minScale == null || minScale.isNaN() || minScale < 0.0) 0.0 else minScale
        }

    /**
     * The opacity of the GraphicsOverlay.
     */
    public var opacity: Float
        get() = coreGraphicsOverlay.opacity
        set(opacity) {
            coreGraphicsOverlay.opacity = opacity
        }

    private var _renderer: Renderer? = null

    /**
     * The renderer used to render the GraphicsOverlay.
     */
    public var renderer: Renderer?
        get() {
            // The converted renderer is kept in the field. If conversion gives null, the next read
            // tries the conversion again.
            if (_renderer == null) {
                _renderer = Renderer.Factory.convertToPublic(coreGraphicsOverlay.renderer)
            }
            return _renderer
        }
        set(renderer) {
            // The field and the core renderer are updated together. Setting null clears both.
            _renderer = renderer
            coreGraphicsOverlay.renderer = renderer?.coreRenderer
        }

    /**
     * Gets or sets the [GraphicsRenderingMode].
     */
    public var renderingMode: GraphicsRenderingMode
        get() = GraphicsRenderingMode.Factory.convertToPublic(coreGraphicsOverlay.renderingMode)
        set(renderingMode) {
            coreGraphicsOverlay.renderingMode = renderingMode.coreGraphicsRenderingMode
        }

    /**
     * Whether symbols are scaled with the change in view scale.
     */
    public var scaleSymbols: Boolean
        get() = coreGraphicsOverlay.scaleSymbols
        set(scaleSymbols) {
            coreGraphicsOverlay.scaleSymbols = scaleSymbols
        }

    private lateinit var _sceneProperties: LayerSceneProperties

    /**
     * The scene properties of the graphics overlay.
     */
    public var sceneProperties: LayerSceneProperties
        get() = if (::_sceneProperties.isInitialized) _sceneProperties
        else {
            // The !! throws if the core scene properties cannot be converted. The first successful
            // result is kept and returned on later reads.
            val sceneProperties = LayerSceneProperties.Factory.convertToPublic(coreGraphicsOverlay.sceneProperties)!!
            _sceneProperties = sceneProperties
            sceneProperties
        }
        set(sceneProperties) {
            // The wrapper passed in is kept as is, so a later read returns this same object.
            _sceneProperties = sceneProperties
            coreGraphicsOverlay.sceneProperties = sceneProperties.coreLayerSceneProperties
        }

    /**
     * The currently selected graphics.
     *
     * @see selectGraphics
     *
     * @see unselectGraphics
     */
    public val selectedGraphics: List<Graphic>
        get() = coreGraphicsOverlay.selectedGraphics.convertToPublic()

    /**
     * Gets or sets whether the overlay is visible.
     */
    public var isVisible: Boolean
        get() = coreGraphicsOverlay.isVisible
        set(visible) {
            coreGraphicsOverlay.isVisible = visible
        }

    /**
     * Creates a graphics overlay holding the given graphics, drawn with the given rendering mode.
     */
    public constructor(
        graphics: Iterable<Graphic> = emptyList(),
        renderingMode: GraphicsRenderingMode = GraphicsRenderingMode.Dynamic
    ) : this(CoreGraphicsOverlay(), true) {
        // The graphics go through the public graphics list, which wraps the core list on first use
        // here.
        this.renderingMode = renderingMode
        this.graphics.addAll(graphics)
    }

    /**
     * Selects the given graphics.
     * `graphics` a list of graphics to be selected.
     */
    public fun selectGraphics(graphics: Iterable<Graphic>) {
        // The graphics are copied into a new core vector of GRAPHIC elements on each call. An
        // empty iterable gives an empty vector.
        coreGraphicsOverlay.selectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * Unselects the given graphics.
     * `graphics` a list of graphics to be unselected.
     */
    public fun unselectGraphics(graphics: Iterable<Graphic>) {
        coreGraphicsOverlay.unselectGraphics(graphics.createCoreVector(CoreElementType.GRAPHIC))
    }

    /**
     * Wrappers built by this factory use the two-argument constructor with a core overlay and the
     * cache flag.
     */
    public object Factory : WrapperCachingFactory<CoreGraphicsOverlay, GraphicsOverlay>(::GraphicsOverlay)
}
