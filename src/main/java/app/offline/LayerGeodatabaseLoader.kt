package app.offline

import com.sytenix.data.Geodatabase
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer

/**
 * Fetches a geodatabase from a layer's feature table then executes the block using the geodatabase.
 * @param layer a feature layer used to load the geodatabase
 * @param block a function to execute using the geodatabase
 * @return the result of the function, or null when the layer has no geodatabase feature table
 */
suspend fun LayerGeodatabaseLoader(layer: Layer, block: suspend (Geodatabase?) -> Any?): Any? {

    // Returns null without running block when the layer is not a FeatureLayer.
    if(layer !is FeatureLayer) return null

    layer.load()
    // The feature table is read only after the layer has loaded. Returns null when it is not a
    // GeodatabaseFeatureTable.
    val geodatabaseFeatureTable = layer.featureTable as? GeodatabaseFeatureTable ?: return null
    geodatabaseFeatureTable.load()

    val geoDatabase = geodatabaseFeatureTable.geodatabase
    // block must handle a null geodatabase, as its signature allows.
    return block(geoDatabase)
}
