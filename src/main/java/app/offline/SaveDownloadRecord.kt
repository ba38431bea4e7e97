package app.offline

import app.offlinemap.OfflineMaps
import app.util.CompatUtils
import com.talderix.gooutdoors.database.AppDatabase

class SaveDownloadRecord(
    private val owner: OfflineArcGISMapHelper,
    private val record: OfflineMaps,
) {
    /**
     * Builds the OfflineMapsDB database on every call and returns the DAO's insert result.
     */
    suspend fun save(): Long {
        val root = owner.binding.root
        val context = root.context
        val database = CompatUtils.buildDatabase(
            context = context,
            klass = AppDatabase::class.java,
            name = "OfflineMapsDB",
        ).build()
        val dao = database.offlineMapsDao()
        return dao.insert(record)
    }
}
