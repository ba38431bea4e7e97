package app.offlinemap

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded offline map area: its folder name, when it was requested, the web map's item id,
 * when it was last synced, and its row id.
 */
@Entity(tableName = "OfflineMaps")
data class OfflineMaps(
    val name: String,
    val createDate: Long,
    val mapId: String,
    val lastModifiedDate: Long,
    @PrimaryKey(autoGenerate = true) val id: Int,
)
