package app.di

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Helper Coroutine Object Declaration
class ExemptHarvestPageOpener(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Here we fetch the form configuration and store it in the list
        val list = arrayListOf<GetFormConfigurationResponse>()
        // Awaited so the forms are stored before the page that may read them opens. The loader
        // runs on IO.
        scope.async(Dispatchers.IO, block = ExemptHunterFormLoader(activity, list)).await()
        // Then we show the exempt harvest page
        val view = activity.getLoadedConfig().pages.firstOrNull { it.pageClass == "GoOutdoorsExemptHarvestPage" }
        // If no configured page has that class, nothing is shown.
        view?.let { page -> activity.changeFragmentByPage(page) }
    }
}
