/*
 * Loads the view model's base maps on the IO dispatcher, suspending the caller until loading
 * finishes.
 */
package app.arcgis.offline

import app.config.loadBaseMaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewModelLoadContinuation(
    private val fragment: OfflineMapFragment
) {
    suspend operator fun invoke() {
        val model = fragment.viewModel
        withContext(Dispatchers.IO) { model.loadBaseMaps() }
    }
}
