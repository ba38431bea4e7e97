/*
 * Deletes a map's row by id, logs the DAO's returned value only in debug builds with data logging
 * enabled, then refreshes the fragment's map list.
 */
package app.maps2

import app.offlinemap.OfflineMaps
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import android.util.Log

class LogMapStateCoroutine(
    private val owner: MapCategoryFragment,
    private val portal: OfflineMaps
) {
    suspend fun invokeSuspend() {
        val m = owner.mapsDAO.deleteById(portal.id).toString()
        if (MainApplication.Companion.isDebug && DataManager(MainApplication.Companion.getAppContext()).shouldLogData()) {
            Log.i("TAG", m)
        }
        owner.refreshMaps()
    }
}
