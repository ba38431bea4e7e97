/*
 * Shows one map category as a list, either remote portal items or maps already downloaded for
 * offline use. The category position and title come from arguments, and the position survives
 * recreation through saved state and feeds the view model factory. onCreateView wires five view
 * model streams to index-keyed observers, seeds the items from configuration, and for downloaded
 * categories loads stored maps on the IO dispatcher and reports the last-checked time. While
 * started, a downloaded category exposes the activity's sync button, and sync requests become
 * unique WorkManager jobs keyed by map path.
 */
package app.maps2

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.databinding.ConstraintRecyclerPanelBinding
import app.di.AppComponent
import app.di.ScopedProviderE
import app.di.ScopedProviderK
import app.downloads.DownloadState
import app.offlinemap.OfflineMapDao
import app.offlinemap.OfflineMapDao_Impl
import app.offlinemap.OfflineMaps
import app.pages.DividerItemDecoration
import app.pages2.FunctionObserver
import app.portal.PortalViewModel
import app.portal.PortalViewModelFactory
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapCategoryFragment : BaseFragment() {
    /**
     * The update is posted to the list's view, so callers need not be on the main thread.
     */
    companion object {
        /** Shows a map's download state and progress in the fragment's list. */
        fun updateMapState(fragment: MapCategoryFragment, mapId: Long, progress: Int, state: DownloadState) {
            fragment.postAdapterUpdate(mapId, progress, state)
        }
    }

    /** This fragment's category, from its arguments or its saved state. */
    var categoryPosition = 0
    /**
     * Filled from arguments in onCreate; when non-empty it becomes the activity title in
     * onCreateView.
     */
    private var title: String = ""
    /**
     * Set once in onCreate; when true, stored maps are loaded, filter updates report the
     * last-checked time, and the sync button is shown.
     */
    var downloaded: Boolean = false
    /** Made by PortalViewModelFactory for this fragment's category tab. */
    val viewModel: PortalViewModel by viewModels {
        // The factory runs on first access, in onCreateView after any saved position is restored,
        // so the view model is built for the right category.
        PortalViewModelFactory((generatedComponent() as AppComponent).lazyProvider8.get() as ScopedProviderK, categoryPosition)
    }
    lateinit var binding: ConstraintRecyclerPanelBinding
    private var mapsAdapter: ScopedProviderE? = null
    /**
     * Cache behind mapsDAO.
     */
    private var mapDownloader: OfflineMapDao? = null
    lateinit var workManager: WorkManager

    /** The downloaded maps' DAO, taken from the activity on first use. */
    val mapsDAO: OfflineMapDao_Impl
        get() = (mapDownloader ?: (activity as MainActivity).offlineMapDao.also { mapDownloader = it }) as OfflineMapDao_Impl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before enqueueOfflineSync, because the lateinit field throws if read earlier.
        workManager = WorkManager.getInstance(requireContext())
        arguments?.let {
            categoryPosition = it.getInt("position")
            title = "${it.getString("title")}"
        }
        downloaded = config?.goOutdoorsGISMapSettings?.isDownloaded(categoryPosition) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A saved position overrides the argument value after recreation; onSaveInstanceState
        // writes the same key.
        savedInstanceState?.let {
            categoryPosition = it.getInt("position")
        }
        if (title.isNotEmpty()) {
            (activity as MainActivity).setAppTitle(title)
        }
        binding = DataBindingUtil.inflate<ConstraintRecyclerPanelBinding>(inflater, R.layout.composite_questions_inner_recycled_view, container, false).apply {
            // Forces the view model to be created before the observers are attached
            viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        val view = binding.root
        // Each stream gets a FunctionObserver and MapListObserver sharing one index: 0 items, 1
        // categories, 2 errors, 3 selected pin, 4 selected page.
        viewModel.portalItems.observe(viewLifecycleOwner, FunctionObserver(0, MapListObserver(this, 0)))
        // Seeded after the observer is attached so it receives the items once the view starts; the
        // lookup assumes categoryPosition lies inside the category list.
        config?.goOutdoorsGISMapSettings?.mapCategories?.let {
            val category = it[categoryPosition]
            category?.portalItems?.let { portalItems ->
                viewModel.portalItems.value = portalItems
            }
        }
        viewModel.mapCategories.observe(viewLifecycleOwner, FunctionObserver(1, MapListObserver(this, 1)))
        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(2, MapListObserver(this, 2)))
        viewModel.selectedPin.observe(viewLifecycleOwner, FunctionObserver(3, MapListObserver(this, 3)))
        viewModel.selectedPage.observe(viewLifecycleOwner, FunctionObserver(4, MapListObserver(this, 4)))
        if (downloaded) {
            loadMapData()
        }

        // Collection ends with the view's lifecycle, and downloaded is checked on every emission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterState.collect { map ->
                if (downloaded) {
                    (activity as MainActivity).setMapLastChecked(map?.lastChecked)
                }
            }
        }
        return view
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("position", categoryPosition)
        super.onSaveInstanceState(outState)
    }
    override fun onStart() {
        super.onStart()
        if (downloaded) {
            // The button belongs to the activity, so onStop hides it again and swaps in an empty
            // listener, dropping its reference to this fragment.
            val view = (activity as MainActivity).findViewById<ImageView>(R.id.syncMaps)!!.apply {
                visibility = View.VISIBLE
            }

            view.setOnClickListener(::openMapsSyncOptions)
        }
    }
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).findViewById<ImageView>(R.id.syncMaps)!!.apply {
            visibility = View.GONE
        }.setOnClickListener { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Downloaded categories use a divided single-column list; others use a two-column grid.
        if (config?.goOutdoorsGISMapSettings?.isDownloaded(categoryPosition) == true) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        }
        binding.recyclerView.adapter = viewModel.portalItemsAdapter
    }

    private fun openMapsSyncOptions(view: View) {
        MapMenuFunction(this).invoke(view)
    }

    /** Reloads the stored maps into the list. */
    fun refreshMaps() {
        // Unlike loadMapData, this reloads stored maps without asking the view model for download
        // states.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadMapsCoroutine(this@MapCategoryFragment).invokeSuspend()
        }
    }

    /** Removes the map's stored record and reloads the list; its files are deleted by the caller. */
    suspend fun deleteOfflineMap(map: OfflineMaps) {
        LogMapStateCoroutine(this, map).invokeSuspend()
    }

    fun loadMapData() {
        // Both steps run in order in one IO coroutine, so download states are requested only after
        // the stored maps have loaded.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadMapsCoroutine(this@MapCategoryFragment).invokeSuspend()
            viewModel.loadMapsWithDownloadedState(categoryPosition)
        }
    }

    fun postAdapterUpdate(mapId: Long?, progress: Int?, state: DownloadState) {
        // Posting defers the adapter change to the main thread, after any pending layout.
        binding.recyclerView.post {
            viewModel.portalItemsAdapter.updateProgress(mapId, progress, state)
        }
    }

    fun enqueueOfflineSync(path: String) {
        // Asks for expedited execution but falls back to ordinary work when the expedited quota is
        // spent.
        val request = OneTimeWorkRequestBuilder<OfflineSyncJobWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(workDataOf("MAP_PATH" to path))
            .addTag("OFFLINE_SYNC_JOB_WORKER")
            .addTag(path)
            .build()
        // The path is the unique work name, so with KEEP a second request for a path whose job is
        // still pending or running is dropped.
        workManager.enqueueUniqueWork(path, ExistingWorkPolicy.KEEP, request)
    }
}
