/*
 * Refreshes the view model's base maps: fetchConfig runs on the main thread, each supported base
 * map in the config goes through loadBasemap into features, then applyBaseMaps runs on main.
 */
package app.config

import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyteNixViewModel.loadBaseMaps() {
    withContext(Dispatchers.Main) {
        fetchConfig()
    }
    // Without configured base maps the list stays empty
    val basemaps = config?.goOutdoorsGISMapSettings?.supportedBaseMaps?.map {

        loadBasemap(it)
    } ?: ArrayList()
    this@loadBaseMaps.features = basemaps
    withContext(Dispatchers.Main) {
        applyBaseMaps()
    }
}
