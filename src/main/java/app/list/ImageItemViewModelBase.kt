package app.list

import androidx.lifecycle.MutableLiveData
import app.ui.MultiTypeListAdapter
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

/**
 * A page's list items shown as image cards. images holds one drawable id per list item (0 for an
 * item without an icon), so it must be as long as page.listItems.
 */
class ImageItemViewModelBase(val page: Page, val images: List<Int>) : GoOutdoorsBaseViewModel() {
    /** The page a tapped card leads to; ModuleListFragment observes it. */
    val events = MutableLiveData<Page?>()

    val adapter: MultiTypeListAdapter by lazy { MultiTypeListAdapter(this) }

    /** The position of the card bound last. */
    var position: Int? = null

    fun bindPosition(position: Int) {
        this.position = position
    }

    /** Null when position is outside the page's list items. */
    fun getItem(position: Int): ListItem? = page.listItems.getOrNull(position)
}
