/*
 * Wraps a core geoprocessing result and exposes its map image layer and its named output
 * parameters. Each getter converts the core value to its public type on first read, stores it in a
 * private field and returns that stored value on later reads.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.ArcGISMapImageLayer
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter

/**
 * Generated when executing a [GeoprocessingJob].
 */
public class GeoprocessingResult internal constructor(internal val coreGeoprocessingResult: CoreGeoprocessingResult) {

    private var _mapImageLayer: ArcGISMapImageLayer? = null

    /**
     * The result layer for visualizing the output in a map, if available.
     */
    public val mapImageLayer: ArcGISMapImageLayer?
        get() {
            var layer = _mapImageLayer
            // If the conversion returns null, the field stays null, so the conversion runs again
            // on the next read.
            if (layer == null) {
                layer = ArcGISMapImageLayer.Factory.convertToPublic(coreGeoprocessingResult.mapImageLayer)
                _mapImageLayer = layer
            }
            return layer
        }

    private lateinit var _outputs: MutableDictionaryImpl<String, GeoprocessingParameter>

    /**
     * A dictionary of output parameters. Keyed by parameter name.
     */
    public val outputs: Map<String, GeoprocessingParameter>
        get() {
            // The lateinit check lets the output map be converted only once, and every later read
            // returns that same instance.
            if (!::_outputs.isInitialized) {
                _outputs = coreGeoprocessingResult.outputs.convertToPublic()
            }
            return _outputs
        }

    /**
     * Builds a GeoprocessingResult from a core object through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreGeoprocessingResult, GeoprocessingResult>(::GeoprocessingResult)
}
