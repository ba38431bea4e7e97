package app.portal

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.downloads.PortalItemsAdapter
import app.offlinemap.DiffibleOfflineMap
import app.offlinemap.OfflineMaps
import app.util3.AppHelpers
import com.talderix.gooutdoors.models.MapPin
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.PortalItems
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.utilities.ListDiffCallback
import com.talderix.gooutdoors.utilities.IdentifiedItem
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

class PortalViewModel(
    val mapTabIndex: Int
) : GoOutdoorsBaseViewModel() {
    init {
        // Created and set, but never kept.
        MutableLiveData<Boolean>().value = false
    }

    val portalItems = MutableLiveData<List<PortalItems>>().apply { value = null }
    val mapCategories = AppHelpers.createLiveData<List<OfflineMaps>>(null)
    // Row events carry the list position: selectedPin opens the map, selectedPage shows its
    // options and errorMessage asks to delete it (MapListObserver cases 3, 4 and 2).
    val selectedPin = AppHelpers.createLiveData<Int>(null)
    val selectedPage = AppHelpers.createLiveData<Int>(null)
    val errorMessage = AppHelpers.createLiveData<Int>(null)
    val _ids = LinkedHashSet<IdentifiedItem>()
    /** Ids of maps whose download is queued or running; such maps are not opened. */
    val downloadingIds = LinkedHashSet<Int>()
    /** The last load of a downloaded category's maps; the activity shows when it was under its title. */
    val filterState = MutableStateFlow<MapsLoaded?>(null)

    class MapsLoaded(val category: Int, val lastChecked: Date)

    /** Records that the downloaded maps of a category were loaded (checked) now. */
    fun loadMapsWithDownloadedState(categoryPosition: Int) {
        filterState.value = MapsLoaded(categoryPosition, Date())
    }
    /**
     * The adapter is created on first access and keeps a reference to this view model.
     */
    val portalItemsAdapter by lazy { PortalItemsAdapter(this, config?.goOutdoorsGISMapSettings?.isDownloaded(mapTabIndex) ?: false) }

    /**
     * The last tab is the one at mapCategories.size - 1, so with 4 categories tab 3 shows offline
     * maps. The !! throws when config, its map settings or the categories are null.
     */
    fun titleAt(index: Int): String {
        val mapCategoriesIndex = config?.goOutdoorsGISMapSettings?.mapCategories!!
            .size - 1
        // The last map tab lists offline maps, the others portal items.
        if (mapTabIndex == mapCategoriesIndex) {
            // index must be within the list, or list[index] throws. A null list or a null element
            // gives "", and an element of another type fails the cast.
            val list = mapCategories.value ?: return ""
            val map = list[index] as OfflineMaps? ?: return ""
            return map.name ?: ""
        }
        val items = portalItems.value ?: return ""
        val page = items[index] as PortalItems? ?: return ""
        return page.title ?: ""
    }

    fun setFilteredItems(items: List<Any>?) {
        val _filterState = portalItemsAdapter
        if (_filterState.isDownloadList) {
            // The diff is computed against the stored list before it is replaced, so the
            // dispatched updates describe the old list turning into the new one.
            val diff = DiffUtil.calculateDiff(ListDiffCallback(_filterState.downloadItems, items, 1))
            // The stored list is replaced, and the diff dispatched, only if every element is of the
            // expected type (an empty list too, as when the last map is deleted). For null input the
            // old list stays stored and nothing is dispatched.
            if (items != null && items.all { it is DiffibleOfflineMap }) {
                _filterState.downloadItems = items as List<DiffibleOfflineMap>
                diff.dispatchUpdatesTo(_filterState)
            }
        } else {
            val diff = DiffUtil.calculateDiff(ListDiffCallback(_filterState.portalItems, items, 1))
            if (items != null && items.all { it is PortalItems }) {
                _filterState.portalItems = items as List<PortalItems>
                diff.dispatchUpdatesTo(_filterState)
            }
        }
    }
}
