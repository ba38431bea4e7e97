package app.arcgis.offline

import app.home.BaseFragment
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
import androidx.navigation.fragment.findNavController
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.offline.OfflineArcGISMapHelper
import app.offline.OfflineMapHelper
import app.di.ScopedProviderF
import java.io.File

class OfflineMapFragment : BaseFragment() {
    val TAG: String = OfflineMapFragment::class.java.simpleName
    lateinit var itemId: String
    val viewModel: SyteNixViewModel by viewModels()
    lateinit var mainActivity: MainActivity

    lateinit var binding: MapsFragmentBindingBase

    var popUpFragment: PopUpFragment? = null
    private val session by lazy { AppSettings(this) }
    private val services by lazy { AppSettings(this) }
    val mapKey: String? by lazy { dataManager.getMapKey() }

    var addedWaypointId:Long = 0L
    private lateinit var offlineMapPath: String

    private var sharedHelper:ScopedProviderF? = null
    private lateinit var workManager: WorkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivity = activity as MainActivity
        // Missing arguments become empty strings. An empty offlineMapPath turns off the sync in
        // onStop.
        itemId = arguments?.getString("itemIDString", "") ?: ""
        offlineMapPath = arguments?.getString("pathString", "") ?: ""

        arguments?.apply {
            // A missing key gives 0, which means no waypoint to add.
            addedWaypointId = getLong("addedWaypointId")
        }
        mainActivity.setCustomBallVisible(false)

        // The ArcGIS environment needs the application context before any map or package is
        // loaded.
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
        lifecycle.addObserver(binding.mapView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view-model overlay from the old map view before a recreated view adds it
        // again. Edit mode is also reset so the next view starts read-only.
        binding.mapView.graphicsOverlays.clear()
        viewModel.editEnabled.value = false
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause(viewLifecycleOwner)
        // In test mode the page-name label is hidden while this map is in front and restored when
        // it leaves.
        if (dataManager.isTestMode()) {
            mainActivity.findViewById<TextView>(R.id.pagename).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume(viewLifecycleOwner)
        if (dataManager.isTestMode()) {
            mainActivity.findViewById<TextView>(R.id.pagename).visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the ADJUST_PAN mode set in onCreate so other screens keep their own keyboard
        // behaviour.
        mainActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // An empty path means the fragment was opened without a package, so no sync is scheduled.
        if (offlineMapPath != "") {
            // When the expedited quota is used up, the sync runs as ordinary background work
            // instead of being rejected.
            val geoDatabaseSync = OneTimeWorkRequestBuilder<OfflineGeoDatabaseSyncWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "MAP_PATH" to File(context?.getExternalCacheDir(), offlineMapPath).path
                    )
                )
                .build()
            // Work is keyed by the package path with REPLACE, so leaving the map again while a
            // sync for the same package is still pending swaps it for a new request. Different
            // packages keep separate syncs.
            workManager.enqueueUniqueWork(
                offlineMapPath,
                ExistingWorkPolicy.REPLACE,
                geoDatabaseSync
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This value is passed as epsg when the web map loads. It is 0 when there is no primary
        // user.
        viewModel.selectionMode = dataManager.getPrimaryUser()?.id?.toInt() ?: 0
        viewModel.fragment = this
        viewModel.pendingSelection = offlineMapPath

        viewModel.editEnabled.observe(viewLifecycleOwner) { isEditEnabled ->
            binding.mapsToolbar.isEditEnabled = isEditEnabled
        }

        popUpFragment = binding.fragmentContainer.getFragment<PopUpFragment>().apply {
            arcGISFragmentViewModel = this@OfflineMapFragment.viewModel
        }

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
                            // The floating items are only shown while the measurement panel is
                            // collapsed or hidden.
                            STATE_COLLAPSED, STATE_HIDDEN -> fabItems.setVisibility(View.VISIBLE)
                            else -> fabItems.setVisibility(View.GONE)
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

        // The overlay is owned by the view model and outlives the view. This check keeps it from
        // being added twice to the same map view.
        if (!mapView.graphicsOverlays.contains(viewModel.graphicsOverlay)) {
            mapView.graphicsOverlays.add(viewModel.graphicsOverlay)
        }

        // collectLatest cancels an identify still running for an earlier tap when a new tap
        // arrives, so only the latest tap can open a popup.
        lifecycleScope.launch(Dispatchers.IO) {
            mapView.onSingleTapConfirmed.collectLatest { tap ->
                identifyAndOpenPopup(tap.screenCoordinate)
            }
        }
        binding.mapsToolbar.setSyteNixViewModel(viewModel)

        viewModel.selectionState.observe(viewLifecycleOwner) { selectionState ->
            binding.apply {
                mapsAttachmentsView.isSelected = selectionState
                mapsMapWindowsView.isSelected = false
                mapsMeasurementView.isSelected = false
                mapMeasurementOverviewView.isSelected = false

                mapsToolbar.setDeleteVisible(selectionState)
                mapsToolbar.setAttachmentsVisible(selectionState)
            }
        }

        binding.backIcon.setOnClickListener {
            activityViewModel.updateMapToolOption(MapsFragment.MapTools.MapOverview)
            activityViewModel.pop()
            mainActivity.setBottomNavVisible(isVisible = true)
        }

        binding.searchIcon.setOnClickListener {
            val direction =
                MapsFragmentDirections.actionMapsFragmentToFindLocationFragment("", "ALL", "Map")
            findNavController().navigate(direction)
        }

        binding.mapIcon.setOnClickListener {
        }

        // Select feature when the map or geoms changes
        viewModel.selectedFeature.observe(viewLifecycleOwner) { feature ->
            binding.mapsToolbar.setFeatureSelected(feature)
        }

        binding.measurementView.setSyteNixViewModel(viewModel)

        binding.filterIcon.bringToFront()
        binding.filterIcon.setOnClickListener {
            val direction = OfflineMapFragmentDirections
                .actionOfflineMapFragmentToOpenLocationFragment()
            findNavController().navigate(direction)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { loadingState ->
            loadingState?.let { (state, option) ->
                binding.apply {
                    when (state) {
                        SyteNixViewModel.State.MapReady -> {
                            mapSwitcherContainer.isVisible = true
                            // A non-empty String option asks for a reload. The tool sheet and
                            // switcher are hidden and loading is shown until loadMapView runs. Any
                            // other option only reveals the switcher.
                            if (option is String && option.isNotEmpty()) {
                                viewModel.toolBarBottomSheetBehavior?.state = STATE_HIDDEN
                                mapSwitcherContainer.isVisible = false
                                loadingIndicator.isVisible = true
                                loadingTextView.isVisible = true

                                lifecycleScope.launch { loadMapView() }
                            }
                        }
                        SyteNixViewModel.State.Loading -> {
                            // The loading UI is only shown when the primary user's id is 0. Other
                            // users keep the current view.
                            if (dataManager.getPrimaryUser()?.id?.toInt() == 0) {
                                mapSwitcherContainer.isVisible = false
                                loadingIndicator.isVisible = true
                                loadingTextView.isVisible = true
                            }
                        }
                        SyteNixViewModel.State.NoServer -> {
                            mapSwitcherContainer.isVisible = true
                            loadingIndicator.isVisible = false
                            loadingTextView.isVisible = false
                            (requireActivity() as MainActivity).displayMessage(
                                "No internet connection!"
                            )
                        }
                        // Unlike NoServer and RemoteError, the map switcher stays hidden here.
                        SyteNixViewModel.State.NoToken -> {
                            mapSwitcherContainer.isVisible = false
                            loadingIndicator.isVisible = false
                            loadingTextView.isVisible = false
                            (requireActivity() as MainActivity).displayMessage(
                                "Couldn't create or get token for user"
                            )
                        }
                        SyteNixViewModel.State.RemoteError -> {
                            mapSwitcherContainer.isVisible = true
                            loadingIndicator.isVisible = false
                            loadingTextView.isVisible = false
                            (requireActivity() as MainActivity).displayMessage(
                                "Centracs ArcGIS service has encountered an error. " +
                                        "(HTTP 500)  Please try again later."
                            )
                        }
                        else -> {
                            mapSwitcherContainer.isVisible = true
                            loadingIndicator.isVisible = false
                            loadingTextView.isVisible = false
                        }
                    }
                }
            }
        }

        binding.actionButton.setOnClickListener {
            // The button only prompts to enable GPS when it is off. With GPS on, the click does
            // nothing.
            if (!GPSHelper.isGpsEnabled((requireActivity() as Context))) {
                showEnableGPSLocation()
            }
        }
        binding.actionButton.bringToFront()

        lifecycleScope.launch {
            InitializeViewModelUseCase.execute(viewModel) {
                if (it == State.Ready) {
                    loadMapView()
                }
            }
        }

        lifecycleScope.launch {
            // Reset the map tool to Overview
            activityViewModel.updateMapToolOption(MapsFragment.MapTools.MapOverview)
            // Suspends until the first tool command is emitted after requesting Overview. The
            // reset only runs after that.
            activityViewModel.mapToolCommand.first()
            resetMapTool()
        }
    }

    /**
     * With mobile map ID 0 the session's own credentials are used. Any other ID uses the
     * mobile-map credentials.
     */
    private suspend fun authenticateArcGis() {
        withContext(Dispatchers.IO) {
            ArcGISAuthenticationHelper.setAuthenticationManager(
                server = session.centracsServer,
                services = services,
                auxillarySrid = dataManager.getCurrentUser().auxilarySrid,
                userName = if (session.getMobileMapID() == 0) session.userName else session.mobileMapUserName,
                password = if (session.getMobileMapID() == 0) session.password else session.mobileMapPassword,
                onGetToken = {}
            )
        }
    }

    private suspend fun loadMapView() {
        // Without a map key nothing is loaded, and the edit state is left as it was.
        val key = mapKey ?: return
        // editEnabled is true only while the web map loads. The toolbar observes it.
        viewModel.editEnabled.value = true
        val webMap = OfflineMapHelper.loadWebMap(
            itemId = itemId,
            mapKey = key,
            epsg = viewModel.selectionMode,
            dataManager = dataManager
        )
        viewModel.editEnabled.value = false
        // Limits zoom-in to a 1:20 scale.
        webMap.maxScale = 20.0
        binding.mapView.map = webMap
        // Adds the waypoint from the find screen to the map.
        if (addedWaypointId != 0L) {
            OfflineMapHelper.withWaypointLayer(webMap, mapKey,
                onWaypointShared = { addedWaypointId = 0L }
            )
        }
    }

    suspend fun prepareOfflineMap(isSync: Boolean): Any? {
        // This is the same cache-dir path that onStop gives to the sync worker.
        val mapPackageFile = File(activity?.getExternalCacheDir(), offlineMapPath)
        if (isSync) {
            // UI calls are switched to Main because this may be called from a background
            // dispatcher.
            withContext(Dispatchers.Main) { showProgress() }
            OfflineArcGISMapHelper.syncOfflineMap(
                mobileMapPackageFile = mapPackageFile,
                mainActivity = activity as MainActivity,
                onSyncJobProgressChanged = { }
            )
            withContext(Dispatchers.Main) { hideProgress() }
        }
        // Set up the licensed feature
        dataManager.getGisLicense()?.let { ArcGISEnvironment.setLicense(it) }
        withContext(Dispatchers.Main) { showOverlay() }
        return OfflineArcGISMapHelper.openMobileMapPackage(
            mobileMapPackageFile = mapPackageFile,
            onMapReady = { map -> binding.mapView.map = map },
            { hideOverlay() }
        )
    }

    /**
     * Identify uses a 12-pixel tolerance, returns geo-elements as well as popups, and takes at
     * most one result per layer. Only the first layer's result is used.
     */
    suspend fun identifyAndOpenPopup(tap: DoubleXY) {
        // The tap collector runs on IO, so UI work is switched to Main.
        withContext(Dispatchers.Main) { prepareIdentify() }
        val layerResults = binding.mapView
            .identifyLayers(tap, 12.0, false, 1)
            .getOrNull()

        // A failed identify (getOrNull gives null) is handled the same as an empty result and
        // shows the nothing-found toast.
        if (!layerResults.isNullOrEmpty()) {
            val result = layerResults.first()
            if (result.popups.isNotEmpty() || result.geoElements.isNotEmpty()) {
                viewModel.featureLayer = result.layerContent as FeatureLayer
                viewModel.popUpBottomSheetBehavior.state = STATE_HALF_EXPANDED
                withContext(Dispatchers.Main) {displayPopUp(result)}
            }
        } else {
            withContext(Dispatchers.Main){
                showNothingFoundToast()
            }
        }
        // Progress is hidden on every path, including a hit that has neither popups nor
        // geo-elements.
        withContext(Dispatchers.Main){
            hideProgress()
        }
    }
}
