package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISMapServiceSublayerInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISSublayer
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer

/**
 * A base class for types of sublayers, a wrapper for the type CoreArcGISSublayer.
 */
public sealed class ArcGISSublayer(
    internal val coreArcGISSublayer: CoreArcGISSublayer
) : LayerContent by LayerContentImpl(coreArcGISSublayer),
    Loadable by LoadableImplWithCore(coreArcGISSublayer),
    PopupSource by PopupSourceImpl(coreArcGISSublayer) {

    /**
     * Shared factory for all sublayer kinds; this class is sealed, so each wrapper is one of its
     * subclasses.
     */
    internal object Factory : ArcGISSublayerFactory()

    /**
     * The definition expression of this sublayer.
     */
    public open val definitionExpression: String
        get() = coreArcGISSublayer.definitionExpression

    /**
     * The id of the sublayer.
     */
    public val id: Long
        get() = coreArcGISSublayer.id

    /**
     * Whether each feature should be labeled based on attribute values.
     */
    public open val labelsEnabled: Boolean
        get() = coreArcGISSublayer.labelsEnabled

    /**
     * Cached after the first non-null read; while the core returns null, every read queries it
     * again.
     */
    private var _mapServiceSublayerInfo: ArcGISMapServiceSublayerInfo? = null

    /**
     * The service-defined information for the sublayer, or null.
     */
    public val mapServiceSublayerInfo: ArcGISMapServiceSublayerInfo?
        get() = _mapServiceSublayerInfo
            ?: ArcGISMapServiceSublayerInfo.Factory.convertToPublic(coreArcGISSublayer.mapServiceSublayerInfo)
                .also { _mapServiceSublayerInfo = it }

    /**
     * The maximum scale at which the sublayer can be viewed, or null if the value is
     * less than or equal to 0.0 or not a number.
     */
    public open val maxScale: Double?
        get() = if (!coreArcGISSublayer.maxScale.lte(0.0) && !coreArcGISSublayer.maxScale.isNaN())
            /**
             * Zero, negative values and NaN all mean "no limit" and become null; for example, 0.0
             * gives null and 5000.0 gives 5000.0. NaN is checked on its own, separate from the
             * comparison with 0.0.
             */
            coreArcGISSublayer.maxScale else null

    /**
     * The minimum scale at which the sublayer can be viewed, or null if the value is
     * less than or equal to 0.0 or not a number.
     */
    public open val minScale: Double?
        get() = if (!coreArcGISSublayer.minScale.lte(0.0) && !coreArcGISSublayer.minScale.isNaN())
            /**
             * Follows the same rule as maxScale: a value at or below 0.0, or NaN, becomes null.
             */
            coreArcGISSublayer.minScale else null

    /**
     * Gets the object type of the sublayer.
     */
    internal val objectType: ArcGISSublayerType
        get() = ArcGISSublayerType.Factory.convertToPublic(coreArcGISSublayer.objectType)

    /**
     * The opacity of the sublayer.
     */
    public open val opacity: Float
        get() = coreArcGISSublayer.opacity

    /**
     * Cached after the first non-null read; a null renderer is looked up again on each access.
     */
    private var _renderer: Renderer? = null

    /**
     * Renderer that will be applied to the sublayer.
     */
    public open val renderer: Renderer?
        get() = _renderer ?: Renderer.Factory.convertToPublic(coreArcGISSublayer.renderer)
            .also { _renderer = it }

    /**
     * Whether the symbols of the sublayer are scaled.
     */
    public open val scaleSymbols: Boolean
        get() = coreArcGISSublayer.scaleSymbols

    private lateinit var _sublayers: MutableListImpl<ArcGISSublayer>

    /**
     * The sublayers of the sublayer.
     */
    public val sublayers: List<ArcGISSublayer>
        get() {
            // The list is converted from the core collection only once; every later read returns
            // that same list instance.
            if (!::_sublayers.isInitialized) {
                _sublayers = coreArcGISSublayer.sublayers.convertToPublic<ArcGISSublayer>()
            }
            return _sublayers
        }

    /**
     * Creates a copy of this ArcGISSublayer.
     */
    public abstract fun clone(): ArcGISSublayer
}
