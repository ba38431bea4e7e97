/*
 * Stores a new location on the fragment's view model, then reruns address resolution with null
 * input on the IO dispatcher.
 */
package app.jalvanor

import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setLocation(
    root: JalvaNorFragment,
    location: Location
) {
    root.viewModel.location = location
    withContext(Dispatchers.IO) {
        root.viewModel.resolveAddress(
            null
        )
    }
}
