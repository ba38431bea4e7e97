/*
 * Shows an ArcGIS map in a fragment: either a web map chosen by item id, or a mobile map package
 * read from the external cache. It can also open a feature popup for a tapped point. The arguments
 * read in onCreate pick the mode: a non-empty package path turns on offline mode, and onStop then
 * queues a background sync for that package. onViewCreated hands the fragment and binding to the
 * view model, hides both bottom sheets and launches the coroutines for sign-in, taps, basemap
 * choices and tool reset. The view model holds the state that the popup, toolbar and measurement
 * view share, including the overlay and the bottom sheet behaviours.
 */
package app.arcgis.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.sytenix.ArcGISEnvironment
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.view.DoubleXY
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import app.databinding.MapsFragmentBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.offline.OfflineArcGISMapHelper
import app.offline.OfflineMapHelper
import app.offline.sync.SyncProgressCollector
import app.di.ScopedProviderD
import java.io.File

class OfflineMapFragment : OfflineMapFragmentBase() {
    val TAG: String = OfflineMapFragment::class.java.simpleName
    /**
     * Passed to loadWebMap as webMapId; it is an empty string when the argument is missing.
     */
    lateinit var itemId: String
    val viewModel: SyteNixViewModel by viewModels()
    /**
     * Set in onCreate by casting the host activity, so any host other than MainActivity throws
     * ClassCastException there.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MapsFragmentBindingBase

    var popUpFragment: PopUpFragment? = null
    /** The waypoints layer's item id, which the web map load and waypoint lookups use. */
    val mapKey: String? get() = waypointsItemId
    /** True when an offline package is shown; the popup then reads features from it. */
    val webMapFlag: Boolean get() = viewModel.isOfflineMode.value == true
    /** The waypoints feature's item id from the config; null when the config has none. */
    val waypointsItemId: String? by lazy { SettingsProvider(this, 2)() as String? }
    /** The offline helper bound to this fragment's binding, made on first use. */
    val servicesLazy: Lazy<OfflineArcGISMapHelper> = lazy { SettingsProvider(this, 1)() as OfflineArcGISMapHelper }

    /**
     * Read with getLong, which gives 0 for a missing key, so 0 means there is no waypoint to add;
     * loadMapView resets it to 0 after handing the waypoint off, so it is added once.
     */
    var addedWaypointId:Long = 0L
    /**
     * Relative to the external cache dir; an empty value means online mode in onViewCreated and
     * skips the sync in onStop.
     */
    private lateinit var offlineMapPath: String

    var sharedHelper:ScopedProviderD? = null
    /**
     * Must be assigned before onStop runs with a non-empty package path, since the enqueue there
     * reads it.
     */
    lateinit var workManager: WorkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivity = activity as MainActivity
        // Missing arguments fall back to empty strings, so both fields are non-null after
        // onCreate.
        itemId = arguments?.getString("itemIDString", "") ?: ""
        offlineMapPath = arguments?.getString("pathString", "") ?: ""

        arguments?.apply {
            addedWaypointId = getLong("addedWaypointId")
        }
        mainActivity.setCustomBallVisible(false)

        // Set in onCreate so it is in place before onViewCreated starts any map loading.
        ArcGISEnvironment.applicationContext = mainActivity.applicationContext

        // Ensures window moves up when keyboard is shown
        mainActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapsFragmentBindingBase.inflate(inflater, container, false)
        // As an observer of the view lifecycle, the map view follows the view's lifetime, not the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.mapView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's graphicsOverlay outlives this view; clearing the list frees it to be
        // added to the next map view, and onViewCreated adds it only when absent.
        binding.mapView.graphicsOverlays.clear()
        viewModel.editEnabled.value = false
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause(viewLifecycleOwner)
        // In test mode the page name label shows while the map is paused and is hidden again on
        // resume.
        if (dataManager.isTestMode()) {
            mainActivity.findViewById<TextView>(R.id.pagename)?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume(viewLifecycleOwner)
        if (dataManager.isTestMode()) {
            mainActivity.findViewById<TextView>(R.id.pagename)?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the pan mode set in onCreate.
        mainActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // Only a package has something to sync. The worker gets the absolute package path as
        // MAP_PATH.
        if (offlineMapPath != "") {
            val geoDatabaseSync = OneTimeWorkRequestBuilder<OfflineGeoDatabaseSyncWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "MAP_PATH" to File(context?.getExternalCacheDir(), offlineMapPath).path
                    )
                )
                .build()
            // Keyed by the package path with REPLACE, so a sync still pending for the same package
            // is dropped for this one. Expedited work that is out of quota runs as normal work.
            workManager.enqueueUniqueWork(
                offlineMapPath,
                ExistingWorkPolicy.REPLACE,
                geoDatabaseSync
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The primary user's id, or 0 when there is none; loadMapView passes it as customerId.
        viewModel.selectionMode = dataManager.getPrimaryUser()?.id?.toInt() ?: 0
        viewModel.fragment = this
        viewModel.binding = binding
        viewModel.pendingSelection = offlineMapPath
        // webMapFlag reads this flag, so the popup reads features from the package exactly when a
        // path was given.
        viewModel.isOfflineMode.value = offlineMapPath != ""

        viewModel.editEnabled.observe(viewLifecycleOwner) { isEditEnabled ->
            binding.mapsToolbar.isEnabled = isEditEnabled
        }

        // The popup shares this fragment's view model so that both act on the same selection.
        popUpFragment = binding.fragmentContainer.getFragment<PopUpFragment>().apply {
            arcGISFragmentViewModel = this@OfflineMapFragment.viewModel
        }

        // The popup sheet starts hidden; identifyAndOpenPopup half-expands it through the
        // behaviour stored on the view model.
        BottomSheetBehavior.from(binding.cardView).apply {
            state = STATE_HIDDEN
            viewModel.popUpBottomSheetBehavior = this
        }

        BottomSheetBehavior.from(binding.measurementPanel).apply {
            state = STATE_HIDDEN

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    binding.apply {
                        when (newState) {
                            // The action button shows only while the measurement panel is
                            // collapsed or hidden. Any other state, such as dragging, settling or
                            // expanded, hides it.
                            STATE_COLLAPSED, STATE_HIDDEN -> actionButton.setVisibility(View.VISIBLE)
                            else -> actionButton.setVisibility(View.GONE)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            viewModel.toolBarBottomSheetBehavior = this
        }

        lifecycleScope.launch {
            authenticateArcGis()
        }

        val mapView = binding.mapView

        // The overlay is kept on the view model across view recreation; the check stops it from
        // being added a second time.
        if (!mapView.graphicsOverlays.contains(viewModel.graphicsOverlay)) {
            mapView.graphicsOverlays.add(viewModel.graphicsOverlay)
        }

        // A tap measures, drops a waypoint or identifies, as the toolbar's selected panel says.
        lifecycleScope.launch {
            MapTapCollectContinuation(mapView, this@OfflineMapFragment)()
        }
        binding.mapsToolbar.setSyteNixViewModel(viewModel)

        // The toolbar's selected panel is opened in the bottom sheet.
        viewModel.selectionState.observe(viewLifecycleOwner) { MapCallbacks(this, 2)(it) }
        // A basemap picked in the gallery becomes the map's basemap.
        viewModel.selectedFeature.observe(viewLifecycleOwner) { MapCallbacks(this, 4)(it) }

        binding.backIcon.setOnClickListener {
            mainActivity.onBackPressedDispatcher.onBackPressed()
        }

        binding.mapIcon.setOnClickListener {
        }

        binding.measurementView.setSyteNixViewModel(viewModel)

        // Brought to the front so it draws above the map view.
        binding.filterIcon.bringToFront()

        // The activity's progress follows the view model's loading flag.
        viewModel.isLoading.observe(viewLifecycleOwner) { MapCallbacks(this, 0)(it) }

        // The button starts the location display on the map.
        binding.actionButton.setOnClickListener(ClickHandler(this, 0))
        binding.actionButton.bringToFront()

        lifecycleScope.launch {
            // The basemap gallery's choices are loaded off the main thread.
            ViewModelLoadContinuation(this@OfflineMapFragment)()
        }

        lifecycleScope.launch {
            // Reset the map tool: the popup sheet is hidden.
            MapToolResetContinuation(this@OfflineMapFragment)()
        }
    }

    /**
     * Sets the ArcGIS credentials from the remote keys, then loads the web map or the offline
     * package.
     */
    private suspend fun authenticateArcGis() {
        ArcGisAuthContinuation(this)()
    }

    /**
     * Returns without loading when the config has no waypoints item id. editEnabled is true only
     * while loadWebMap runs, and the toolbar observer follows it. maxScale 20.0 caps how far the
     * map can zoom in.
     */
    suspend fun loadMapView() {
        val key = mapKey ?: return
        viewModel.editEnabled.value = true
        val webMap = OfflineMapHelper.loadWebMap(
            webMapId = itemId,
            waypointsId = key,
            customerId = viewModel.selectionMode,
            customer = dataManager
        )
        viewModel.editEnabled.value = false
        webMap.maxScale = 20.0
        binding.mapView.map = webMap
        // Adds the waypoint from the find screen to the map.
        if (addedWaypointId != 0L) {
            // The pending waypoint is given to WaypointShareHandler with the waypoint layer. The
            // reset to 0 keeps a later reload from adding it again.
            OfflineMapHelper.withWaypointLayer(webMap, mapKey) {
                WaypointShareHandler(it, this@OfflineMapFragment)
                addedWaypointId = 0L
            }
        }
    }

    /**
     * Opens the package file under the external cache dir. With isSync, the package is synced
     * first, between progress shown and hidden on the main thread. The license is set before the
     * package opens. Returns whatever openMobileMapPackage returns.
     */
    suspend fun prepareOfflineMap(isSync: Boolean): Any? {
        val mapPackageFile = File(activity?.getExternalCacheDir(), offlineMapPath)
        if (isSync) {
            withContext(Dispatchers.Main) { ShowProgressContinuation(this@OfflineMapFragment, null).invokeSuspend(Unit) }
            // The sync progress is only logged.
            OfflineMapHelper.syncOfflineMap(
                mapFile = mapPackageFile,
                activity = activity as MainActivity,
                syncProgressCollector = SyncProgressCollector(8, this)
            )
            withContext(Dispatchers.Main) { HideProgressContinuation(this@OfflineMapFragment, null).invokeSuspend(Unit) }
        }
        // Set up the licensed feature
        dataManager.getGisLicense()?.let { ArcGISEnvironment.setLicense(it) }
        withContext(Dispatchers.Main) { ShowOverlayContinuation(this@OfflineMapFragment, null).invokeSuspend(Unit) }
        // A failed open is reported by MapCallbacks kind 1, which also hides the overlay.
        return OfflineMapHelper.openMobileMapPackage(
            mapFile = mapPackageFile,
            onError = MapCallbacks(this, 1),
            block = { map ->
                binding.mapView.map = map
                HideOverlayContinuation(this@OfflineMapFragment, null).invokeSuspend(Unit)
            }
        )
    }

    /**
     * Identifies what lies under the tap with tolerance 12.0, returnPopupsOnly false and at most 1
     * result, and uses only the first layer's result. A failed identify becomes null through
     * getOrNull and takes the same branch as an empty result: a nothing-found toast. A layer
     * result with no popups and no geo elements shows neither a popup nor a toast.
     */
    suspend fun identifyAndOpenPopup(tap: DoubleXY) {
        withContext(Dispatchers.Main) { ShowMapOverlayContinuation(this@OfflineMapFragment, null).invokeSuspend(Unit) }
        val layerResults = binding.mapView
            .identifyLayers(tap, 12.0, false, 1)
            .getOrNull()

        if (!layerResults.isNullOrEmpty()) {
            val result = layerResults.first()
            if (result.popups.isNotEmpty() || result.geoElements.isNotEmpty()) {
                // The cast assumes the identified layer content is a FeatureLayer; any other layer
                // kind throws ClassCastException here.
                viewModel.featureLayer = result.layerContent as FeatureLayer
                // The pop-up shows once its details are loaded.
                withContext(Dispatchers.Main) {
                    PopUpDisplayCoroutine(this@OfflineMapFragment, result).run()
                    viewModel.popUpBottomSheetBehavior.state = STATE_HALF_EXPANDED
                }
            }
        } else {
            withContext(Dispatchers.Main){
                NothingFoundToastCoroutine(this@OfflineMapFragment, null).invokeSuspend(Unit)
            }
        }
        // Runs on both branches, so the progress shown at the start is hidden whether or not
        // anything was found.
        withContext(Dispatchers.Main){
            HideProgressCoroutine(this@OfflineMapFragment, null).invokeSuspend(Unit)
        }
    }
}
