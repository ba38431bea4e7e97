/*
 * Declares the Room queries for stored offline maps: list every row, insert one row and delete a
 * row by id.
 */
package app.offlinemap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OfflineMapDao {

    @Query("SELECT * FROM OfflineMaps")
    fun getAll(): List<OfflineMaps>

    @Insert
    fun insert(map: OfflineMaps): Long

    @Query("DELETE FROM OfflineMaps WHERE id = ?")
    fun deleteById(id: Int): Int
}
