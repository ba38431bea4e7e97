package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayer

/**
 * The base class for symbol layers used with line and boundary symbols.
 */

public sealed class StrokeSymbolLayer(
    internal val coreStrokeSymbolLayer: CoreStrokeSymbolLayer
) : SymbolLayer(coreStrokeSymbolLayer) {

    /**
     * Subclasses override cloneStrokeSymbolLayer, so cloning through SymbolLayer keeps the
     * concrete subclass type.
     */
    override fun clone(): SymbolLayer = cloneStrokeSymbolLayer()

    /**
     * Returns a copy of this Stroke Symbol Layer, i.e. a deep clone of this symbol.
     */
    public open fun cloneStrokeSymbolLayer(): StrokeSymbolLayer =
        Factory.convertToPublic(coreStrokeSymbolLayer.clone() as CoreStrokeSymbolLayer)!!

    /**
     * The cap style of the line ends of the stroke.
     */
    public var capStyle: StrokeSymbolLayerCapStyle
        get() = StrokeSymbolLayerCapStyle.Factory.convertToPublic(coreStrokeSymbolLayer.capStyle)
        set(value) {
            // These properties keep no Kotlin-side state. Reads and writes go straight to the core
            // layer.
            coreStrokeSymbolLayer.capStyle = value.coreStrokeSymbolLayerCapStyle
        }

    /**
     * The 3D line style of the stroke.
     */
    public var lineStyle3D: StrokeSymbolLayerLineStyle3D
        get() = StrokeSymbolLayerLineStyle3D.Factory.convertToPublic(coreStrokeSymbolLayer.lineStyle3D)
        set(value) {
            coreStrokeSymbolLayer.lineStyle3D = value.coreStrokeSymbolLayerLineStyle3D
        }

    /**
     * The width of the stroke pattern.
     */
    public var width: Double
        get() = coreStrokeSymbolLayer.width
        set(value) {
            // The value goes to the core unchanged, with no range check in this class.
            coreStrokeSymbolLayer.width = value
        }


    /**
     * Maps core stroke layers to the matching sealed subclass.
     */
    public object Factory : StrokeSymbolLayerFactory()
}
