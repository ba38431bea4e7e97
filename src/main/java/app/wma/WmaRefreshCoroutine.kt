package app.wma

import com.talderix.gooutdoors.models.WMAParentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WmaRefreshCoroutine(private val fragment: WMAListFragment)
{
    // Loads the events on the IO dispatcher, then publishes them from the caller's context
    suspend fun refresh()
    {
        val temp = fragment.viewModel.eventList
        var result: MutableList<WMAParentEvent>
        // Loading runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            result = loadWmaEvents(fragment)
        }
        // This runs back in the caller's context, on Main when launched from there.
        temp.value = result
    }
}
