/*
 * Routes values from the map-category screen's observers to one of five behaviours chosen by
 * caseId at construction: pushing plain lists into the view model's filtered items, converting
 * offline map rows for display while watching the offline sync work, confirming a delete, opening
 * a tapped map in an OfflineMapFragment, or launching the options coroutine for a map. Every
 * branch acts on MapCategoryFragment and its view model; only case 1 keeps state across calls, in
 * workInfoJob. A null value makes the list branches set null items and the position branches do
 * nothing.
 */
package app.maps2

import android.app.AlertDialog
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.arcgis.offline.OfflineMapFragment
import app.config.DialogButtonListener
import app.harvest.filter.DialogActionListener
import app.map.tap.MapTapCollector
import app.offlinemap.DiffibleOfflineMap
import app.offlinemap.OfflineMaps
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.PortalItems
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.ClassTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapListObserver(
    private val owner: MapCategoryFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    /**
     * Only case 1 writes this; it stays null until that branch first runs.
     */
    private var workInfoJob: Job? = null

    override fun invoke(result: Any?) {
        when (caseId) {
            0 -> {
                val fragment = owner
                val list = result as List<Any>?
                fragment.viewModel.setFilteredItems(list)
            }
            1 -> {
                val items = result as List<OfflineMaps>?
                val fragment = owner
                // Copies name, creation date, mapId, last-modified date and id of each row into a
                // DiffibleOfflineMap; a null list stays null.
                val mapped = items?.map { item ->
                    DiffibleOfflineMap(
                        item.name,
                        item.createDate,
                        item.mapId,
                        item.lastModifiedDate,
                        item.id
                    )
                }
                fragment.viewModel.setFilteredItems(mapped)

                // Each call replaces the previous collector of the unique "OfflineJobWorker" work
                // infos, running on IO for as long as the fragment's view.
                val flow = fragment.workManager
                    .getWorkInfosForUniqueWorkLiveData("OfflineJobWorker")
                    .asFlow()

                workInfoJob?.cancel()
                workInfoJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The collector receives the raw OfflineMaps rows, not the mapped list.
                    flow.collect(MapTapCollector(3, items, fragment))
                }
            }
            2 -> {
                val fragment = owner
                val position = result as Int?
                if (position != null) {
                    val context = fragment.getContext()
                    // Nothing is deleted here; only the Ok button's listener receives the fragment
                    // and position to act on.
                    val builder = AlertDialog.Builder(context, 2131952893)
                    builder.setTitle("Delete")
                    builder.setMessage("Are you sure you want to delete?")
                    builder.setPositiveButton(
                        "Ok",
                        DialogActionListener(7, fragment, position)
                    )
                    builder.setNegativeButton("cancel", DialogButtonListener(29))
                    builder.show()
                }
            }
            3 -> {
                val fragment = owner
                val position = result as Int?
                if (position != null) {
                    // The downloaded flag picks the source list: local map rows when set, portal
                    // items otherwise. The position must be within the chosen list, since get
                    // throws for an index out of range.
                    if (fragment.downloaded) {
                        val idx: Int = position
                        val mapList = fragment.viewModel.mapCategories.value as List<OfflineMaps>?
                        val map = mapList?.get(idx)
                        // A map whose id is still in downloadingIds is refused with an error
                        // dialog instead of being opened.
                        if (fragment.viewModel.downloadingIds.contains(map?.id)) {
                            val activity = fragment.getActivity() as MainActivity
                            activity.showErrorDialog(
                                "Map is Downloading",
                                "This map cannot be opened right now, it is currently downloading",
                                false
                            )
                        } else if (map != null) {
                            // The analytics event is logged only while the fragment has a context;
                            // navigation goes ahead either way.
                            if (fragment.getContext() != null) {
                                val tag = ClassTag.TAG
                                AppUtils.logAnalyticsEvent("map_opened", Pair("name", map.name))
                            }
                            val page = Page()
                            page.pageClass = "ArcGISMapPage"
                            page.name = "ArcGISMapPage"
                            page.type = 2
                            val path = map.name
                            page.title = path

                            val activity = fragment.getActivity() as MainActivity
                            val bundle = Bundle()
                            // A local map is passed to OfflineMapFragment by its name under
                            // pathString, while a portal item below is passed by its itemId under
                            // itemIDString.
                            bundle.putString("pathString", path)
                            val res = OfflineMapFragment()
                            res.setArguments(bundle)
                            activity.changeFragmentByPage(page, res)
                        }
                    } else {
                        val idx: Int = position
                        val portalList = fragment.viewModel.portalItems.value as List<PortalItems>?
                        val item = portalList?.get(idx)
                        // Both id and title are required, since the title becomes the page title
                        // and the id the fragment argument; otherwise nothing opens.
                        if (item?.itemId != null && item.title != null) {
                            if (fragment.getContext() != null) {
                                val tag = ClassTag.TAG
                                val t = Pair<String, Any?>("name", item.title)
                                AppUtils.logAnalyticsEvent("map_opened", t)
                            }
                            val page = Page()
                            page.pageClass = "ArcGISMapPage"
                            page.name = "ArcGISMapPage"
                            page.type = 2
                            page.title = item.title!!

                            val activity = fragment.getActivity() as MainActivity
                            val itemId = item.itemId!!
                            val bundle = Bundle()
                            bundle.putString("itemIDString", itemId.toString())
                            val res = OfflineMapFragment()
                            res.setArguments(bundle)
                            activity.changeFragmentByPage(page, res)
                        }
                    }
                    // Cleared for every non-null position, whether or not a map was opened.
                    fragment.viewModel.selectedPin.setValue(null)
                }
            }
            else -> {
                val fragment = owner
                val idx = result as Int?
                if (idx != null) {
                    // Looks the row up in the same map list as case 3 and, when present, hands it
                    // to MapOptionsCoroutine on the fragment's lifecycle scope; selectedPage is
                    // cleared either way.
                    val position: Int = idx
                    val mapList = fragment.viewModel.mapCategories.value as List<OfflineMaps?>?
                    val map = mapList?.get(position)
                    if (map != null) {
                        fragment.lifecycleScope.launch(block = MapOptionsCoroutine(fragment, map))
                    }
                    fragment.viewModel.selectedPage.setValue(null)
                }
            }
        }
    }
}
