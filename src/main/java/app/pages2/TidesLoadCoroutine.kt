/*
 * Stores the fetched tides in the view model, then clears its loading flag.
 */
package app.pages2

import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel
import com.talderix.gooutdoors.services.TideApi
import kotlin.jvm.internal.Ref

suspend fun loadTidesCoroutine(model: TidesPageViewModel, api: TideApi, date: Ref.ObjectRef<String>) {
    model.tideData.setValue(model.fetchTides(api, date.element))
    // Runs after tideData is set, so observers get the data before loading ends.
    model.isLoading.setValue(false)
}
