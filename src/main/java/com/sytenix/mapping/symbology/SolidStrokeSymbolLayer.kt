package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

import java.util.ArrayList

/**
 * A solid [StrokeSymbolLayer] with a width, a color, geometric effects and a 3D line style.
 *
 * @param width The width of the solid stroke symbol layer.
 * @param color The color of the solid stroke symbol layer.
 * @param geometricEffects The geometric effects for the solid stroke symbol layer.
 * @param lineStyle3D The line style 3D shown when the stroke symbol is used in a scene view.
 */

public class SolidStrokeSymbolLayer internal constructor(
    internal val coreSolidStrokeSymbolLayer: CoreSolidStrokeSymbolLayer
) : StrokeSymbolLayer(coreSolidStrokeSymbolLayer) {

    /**
     * Defaults give a black stroke with no geometric effects and the Strip 3D style. The effects
     * are turned into a core vector before the core layer is built.
     */
    public constructor(
        width: Double = 5.333333492279053,
        color: Color = Color.black,
        geometricEffects: Iterable<GeometricEffect> = ArrayList(),
        lineStyle3D: StrokeSymbolLayerLineStyle3D = StrokeSymbolLayerLineStyle3D.Strip
    ) : this(
        CoreSolidStrokeSymbolLayer(
            width,
            color.coreColor,
            createCoreVector(geometricEffects, CoreElementType.GEOMETRICEFFECT),
            lineStyle3D.coreStrokeSymbolLayerLineStyle3D
        )
    )

    /**
     * Both clone overrides route to cloneSolidStrokeSymbolLayer, so a clone made through either
     * base type is still a SolidStrokeSymbolLayer.
     */
    override fun clone(): SymbolLayer = cloneSolidStrokeSymbolLayer()

    override fun cloneStrokeSymbolLayer(): StrokeSymbolLayer = cloneSolidStrokeSymbolLayer()

    /**
     * Returns a copy of this Solid Stroke Symbol Layer, i.e. a deep clone of this symbol.
     */
    public fun cloneSolidStrokeSymbolLayer(): SolidStrokeSymbolLayer =
        Factory.convertToPublic(coreSolidStrokeSymbolLayer.clone() as CoreSolidStrokeSymbolLayer)!!

    /**
     * The color of the solid stroke symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSolidStrokeSymbolLayer.color)!!
        set(value) {
            // No Kotlin copy of the color is kept. The getter wraps the core color on every read,
            // so it always reflects the core value.
            coreSolidStrokeSymbolLayer.color = value.coreColor
        }

    /**
     * The geometric effects for the solid stroke symbol.
     */
    private lateinit var _geometricEffects: MutableListImpl<GeometricEffect>
    /**
     * Exposed as a read-only List even though the backing wrapper is a MutableListImpl.
     */
    public val geometricEffects: List<GeometricEffect>
        get() {
            // The public list is created from the core vector on first access and then reused
            if (!::_geometricEffects.isInitialized) {
                // Conversion happens only when the list has not been set yet. Every later read
                // returns this same wrapper instead of converting the core vector again.
                _geometricEffects = coreSolidStrokeSymbolLayer.geometricEffects.convertToPublic()
            }
            return _geometricEffects
        }

    /**
     * Wraps an existing core layer through the internal constructor, so the public object shares
     * that core layer rather than creating a new one.
     */
    public object Factory :
        WrappingFactory<CoreSolidStrokeSymbolLayer, SolidStrokeSymbolLayer>(::SolidStrokeSymbolLayer)
}
