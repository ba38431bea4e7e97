package app.offlinemap

import com.talderix.gooutdoors.utilities.IdentifiedItem

/**
 * A list row for a downloaded offline map; rows with equal fields are the same for the list's diff.
 */
data class DiffibleOfflineMap(
    val name: String,
    val createDate: Long,
    val mapId: String,
    val lastModifiedDate: Long,
    override val id: Int,
) : IdentifiedItem
