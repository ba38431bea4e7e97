/*
 * Inserts one offline-map record through Room and returns the DAO's insert result, using a fresh
 * database instance for each call.
 */
package app.offline

import app.offlinemap.OfflineMaps
import androidx.room.Room
import com.talderix.gooutdoors.database.AppDatabase

class SaveDownloadRecord(
    private val owner: OfflineArcGISMapHelper,
    private val record: OfflineMaps,
) {
    suspend fun save(): Long {
        val root = owner.binding.root
        val context = root.context
        val database = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "OfflineMapsDB",
        ).build()
        // The finally block closes the database even if the insert throws.
        try {
            val dao = database.offlineMapDao()
            return dao.insert(record)
        } finally {
            database.close()
        }
    }
}
