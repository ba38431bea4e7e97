package app.list

import android.app.Application
import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel
import com.talderix.gooutdoors.models.ListItem

/**
 * The list items of a list page and the icon name of each row, read by LayoutItemAdapter and the
 * row bindings (which read items as a field).
 */
class ListItemsHolder(application: Application) : AndroidViewModel(application) {
    @JvmField
    var items: List<ListItem>? = null

    var typeface: Typeface? = null

    var iconList: List<String?> = emptyList()

    /** Throws when position is outside iconList. */
    fun getIcon(position: Int): String? = iconList[position]
}
