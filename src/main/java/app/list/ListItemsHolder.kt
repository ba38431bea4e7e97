package app.list

import android.app.Application
import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.R
import androidx.recyclerview.widget.RecyclerView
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

    /** Row layout of the list; set before the adapter is first read. */
    var layoutId: Int = R.layout.item_list_view

    /** The rows' adapter, made on first use by the list screen and kept here to outlive its view. */
    var rowAdapter: RecyclerView.Adapter<*>? = null

    /** The row the user tapped; cleared once its action has run. */
    val clickedItem = MutableLiveData<ListItem?>()

    /** Posts this holder on each refresh; the observer's callback redraws the list. */
    val liveData = MutableLiveData<ListItemsHolder>()

    fun refresh() {
        liveData.postValue(this)
    }

    fun callback() {
        rowAdapter?.notifyDataSetChanged()
    }

    /** Throws when position is outside iconList. */
    fun getIcon(position: Int): String? = iconList[position]
}
