package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol layer that fills a polygon with hatch lines.
 */
public class HatchFillSymbolLayer internal constructor(
    internal val coreHatchFillSymbolLayer: CoreHatchFillSymbolLayer,
) : FillSymbolLayer(coreHatchFillSymbolLayer) {

    /**
     * Creates a hatch fill symbol layer.
     *
     * @param polylineSymbol the polyline symbol to define the hatch
     * @param angle the angle of the hatch pattern
     */
    public constructor(
        polylineSymbol: MultilayerPolylineSymbol = MultilayerPolylineSymbol(listOf(SolidStrokeSymbolLayer(1.3333334, Color.black))),
        angle: Double = 0.0,
    ) : this(CoreHatchFillSymbolLayer(polylineSymbol.coreMultilayerPolylineSymbol, angle))

    /**
     * Returns a clone of this hatch fill symbol layer object.
     */
    override fun clone(): HatchFillSymbolLayer {
        // The clone gets a new core object wrapped by the factory. The cast and !! throw if the
        // core returns another type or null.
        return Factory.convertToPublic(coreHatchFillSymbolLayer.clone() as CoreHatchFillSymbolLayer)!!
    }

    /**
     * The angle of the hatch pattern.
     */
    public var angle: Double
        get() = coreHatchFillSymbolLayer.angle
        set(value) {
            coreHatchFillSymbolLayer.angle = value
        }

    private var _polyline: MultilayerPolylineSymbol? = null

    /**
     * The polyline symbol to define the hatch.
     */
    public var polyline: MultilayerPolylineSymbol
        get() {
            // The first read wraps the core polyline and keeps the wrapper, so later reads return
            // the same instance.
            return _polyline ?: MultilayerPolylineSymbol.Factory.convertToPublic(coreHatchFillSymbolLayer.polyline)!!.also {
                _polyline = it
            }
        }
        set(value) {
            // The cached wrapper is replaced before the core is updated. The next read then
            // returns this value without wrapping the core polyline again.
            _polyline = value
            coreHatchFillSymbolLayer.polyline = value.coreMultilayerPolylineSymbol
        }

    /**
     * The distance between two consecutive hatch lines.
     */
    public var separation: Double
        get() = coreHatchFillSymbolLayer.separation
        set(value) {
            coreHatchFillSymbolLayer.separation = value
        }

    internal object Factory : WrappingFactory<CoreHatchFillSymbolLayer, HatchFillSymbolLayer>({ HatchFillSymbolLayer(it) })
}
