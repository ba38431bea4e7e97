package trials

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A row of the trial check list (table TrialCheckListPojo): a collection by name with its uploads,
 * downloads, options and the filter and search queries last used on it.
 */
@Entity(tableName = "TrialCheckListPojo")
data class TrialData(
    @PrimaryKey @ColumnInfo(name = "collection_name") val name: String,
    val uploads: String,
    val downloads: String,
    val options: String?,
    val fltrQ: String?,
    val srchQ: String?,
) : Serializable
