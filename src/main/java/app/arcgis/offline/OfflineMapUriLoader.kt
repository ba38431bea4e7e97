/*
 * Reads the first OfflineMaps row whose name matches and returns its mapId, percent-encoded for
 * use in a URI. The query runs synchronously through the Room DAO taken from the popup fragment.
 */
package app.arcgis.offline

import android.database.Cursor
import android.net.Uri
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.offlinemap.OfflineMapDao_Impl
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import database.OfflineMap

class OfflineMapUriLoader(private val fragment: PopUpFragment, private val mapName: String) {
    fun load(): String? {
        // A loader that is not an OfflineMapDao_Impl fails this cast with ClassCastException.
        val dao = fragment.attachmentsLoader as OfflineMapDao_Impl
        var offlineMap: OfflineMap? = null
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineMaps WHERE name = ? LIMIT 1", 1)
        statement.bindString(1, mapName)
        val db = dao.database
        // Room checks that the caller is not inside a suspending transaction, because this
        // blocking query runs on the calling thread.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(db, statement, false, null)
        // The column indexes are resolved by name, so a missing column throws before any row is
        // read.
        try {
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val mapIdIndex = getColumnIndexOrThrow(cursor, "mapId")
            val createDateIndex = getColumnIndexOrThrow(cursor, "createDate")
            val lastModifiedDateIndex = getColumnIndexOrThrow(cursor, "lastModifiedDate")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            if (cursor.moveToFirst()) {
                val name = cursor.getString(nameIndex)
                val mapId = cursor.getString(mapIdIndex)
                val createDate = cursor.getLong(createDateIndex)
                val lastModifiedDate = cursor.getLong(lastModifiedDateIndex)
                val id = cursor.getInt(idIndex)
                // The constructor order is name, createDate, mapId, lastModifiedDate, id, which
                // differs from the order the values are read.
                offlineMap = OfflineMap(name, createDate, mapId, lastModifiedDate, id)
            }
        } finally {
            // Closing the cursor and releasing the pooled statement in finally happens even when
            // the column lookup throws.
            cursor.close()
            statement.release()
        }
        // When no row matches, offlineMap stays null and the !! throws NullPointerException. A
        // mapId such as "a b" comes back as "a%20b".
        return Uri.encode(offlineMap!!.mapId)
    }
}
