/*
 * Runs the customer migration through the hosting MainActivity and stores the result. On failure
 * it also shows an alert on the main thread and increments a counter.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePageFragment.runMigration() {
    val success = (activity as MainActivity).migrateCustomers()
    dataManager.setMigrated(success)
    if (!success) {
        withContext(Dispatchers.Main) {
            (activity as MainActivity).showAlert("Failed to load and update licenses")
        }
        dataManager.incrementMigrationCounter()
    }
}
