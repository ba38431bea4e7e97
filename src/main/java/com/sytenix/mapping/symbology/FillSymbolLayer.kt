package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer

/**
 * A fill symbol layer used to represent [GeometryType.Polygon] [Graphic] objects.
 * FillSymbolLayer itself is an abstract class. For convenience there are direct subclasses
 * that represent the most commonly used type of fill symbol layers: [SolidFillSymbolLayer],
 * [PictureFillSymbolLayer], [HatchFillSymbolLayer].
 */
public sealed class FillSymbolLayer(
    internal val coreFillSymbolLayer: CoreFillSymbolLayer,
) : SymbolLayer(coreFillSymbolLayer) {

    /**
     * The factory chooses the concrete subclass from the core object's type, so a clone keeps its
     * subclass.
     */
    override fun clone(): FillSymbolLayer = Factory.convertToPublic(coreFillSymbolLayer.clone() as CoreFillSymbolLayer)!!

    /**
     * Utility factory object for [FillSymbolLayer] and its sub-classes.
     */
    internal object Factory : FillSymbolLayerFactory()

}
