/*
 * Shows hunting regulation handbooks in a two-column grid, filled either by a network download or
 * from folders cached on the device. onCreateView reads the isDownloaded argument. False with no
 * network shows a dialog and stops there. False with a network launches
 * FetchRegulationsSuspendLambda on the IO dispatcher. Any other value lists the cached folders
 * straight into the view model's regulations. It then observes the view model's loading,
 * regulations and detail data with the view lifecycle. onViewCreated attaches the view model's
 * helper as the grid adapter, so it relies on the binding set in onCreateView.
 */
package app.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obletro.ui.ActionDispatcher
import app.databinding.RecyclerPanelBinding
import app.form.ActionDispatcher as ActivityFragmentCallback
import app.regulations.FetchRegulationsSuspendLambda
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.HuntingRegulationsResponseItem
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.MainActivityDialogAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talderix.gooutdoors.MainApplication
import java.io.File

/**
 * The binding is lateinit, so it can be used only after onCreateView has assigned it.
 */
class HuntingRegulationsFragment : InjectedFragmentBase() {
    lateinit var binding: RecyclerPanelBinding
    val viewModel: HuntingRegulationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hunting_regulation,
            container,
            false
        )
        requireViewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        val activity = activity as MainActivity
        activity.setCustomBallVisible(false)
        var rootView = binding.root
        // This is null when there are no arguments or the key is absent. Null fails both == false
        // checks below, so it takes the cached-folder branch, just as true does.
        val selectedBoolean = arguments?.getBoolean("isDownloaded")
        requireViewModel().selected = selectedBoolean

        // The no-network dialog appears only for a download request, and in that case none of the
        // observers below are registered.
        if (!activity.isNetworkAvailable() && selectedBoolean == false) {
            activity.showDialog(
                "No internet connection",
                "You have no handbooks downloaded for offline viewing",
                MainActivityDialogAction(activity, 2)
            )
        } else {
            if (selectedBoolean == false) {
                val localViewModel = requireViewModel()
                // Loading is set to true before the fetch starts. setValue must run on the main
                // thread, which is where onCreateView runs.
                localViewModel.loading.setValue(true)
                try {
                    val configUrlRaw = localViewModel.config?.urls?.getRegulationHandbooks
                    val baseUrl = configUrlRaw?.let {
                        it.substringBefore(".gov/")
                    } + ".gov/"
                    val url = localViewModel.config?.urls?.getRegulationHandbooks
                        ?.let {
                            it.substringAfter(".gov/")
                        }
                    val helperService = localViewModel.helperService
                    val downloadApi =
                        helperService.createHuntingRegulationInterface(baseUrl)
                    downloadApi?.let { api ->
                        localViewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The fetch runs in viewModelScope, so it outlives this view and is
                            // cancelled only when the view model is cleared.
                            FetchRegulationsSuspendLambda(
                                localViewModel,
                                url,
                                api
                            ).invoke()
                        }
                    }

                } catch (e: Exception) {
                    val message = "Exception caught on getTideData(): " + e.message
                    // The error is logged only when the application is initialized and DataManager
                    // allows logging. Loading is reset to false either way.
                    if (MainApplication.isInitialized() &&
                        DataManager(MainApplication.getAppContext()).shouldLogData()
                    ) {
                        Log.e("TidesPageViewModel", message)
                    }
                    localViewModel.loading.setValue(false)
                }
            } else {
                val harvestRecordList = ArrayList<HuntingRegulationsResponseItem>()
                // Each child of the regulations cache folder is treated as one state. listFiles
                // returns null when the folder is missing, so the list then stays empty.
                val items = File(context?.externalCacheDir, "regulations").listFiles()
                items?.forEach { item ->
                    var imageRealUrl = ""
                    var pdfRealUrl = ""
                    val path = item.path
                    // Takes the last path segment as the state. For .../regulations/New_York this
                    // gives /New_York, then New_York once the slash is removed, and New York after
                    // the underscore replace below.
                    var state = path.substring(path.lastIndexOf('/'), path.length)
                    state = state.removePrefix("/")
                    // Only a folder with exactly two files gets paths. Otherwise both paths stay
                    // empty, but the item is still added.
                    if (item.listFiles()?.size == 2) {
                        // Whichever of the two paths contains "pdf" (case-sensitive) becomes
                        // pdfRealUrl, and the other becomes the image. listFiles gives no order
                        // guarantee, so the position alone cannot decide.
                        if (item.listFiles()?.get(0)?.path?.let { it.contains("pdf", false) } == true) {
                            imageRealUrl = item.listFiles()?.get(1)?.path ?: ""
                            pdfRealUrl = item.listFiles()?.get(0)?.path ?: ""
                        } else {
                            imageRealUrl = item.listFiles()?.get(0)?.path ?: ""
                            pdfRealUrl = item.listFiles()?.get(1)?.path ?: ""
                        }
                    }
                    harvestRecordList.add(
                        HuntingRegulationsResponseItem(
                            false,
                            imageRealUrl,
                            "11",
                            "",
                            pdfRealUrl,
                            "",
                            "",
                            1,
                            state.replace("_", " ")
                        )
                    )
                }
                // Sets regulations synchronously, so the observer registered below receives the
                // list once the view lifecycle is active.
                requireViewModel().regulations.setValue(harvestRecordList)
            }

            // Kind 0 of MainActivityObserver casts each loading value to Boolean and starts or
            // launches a sync on the activity.
            requireViewModel().loading.observe(
                viewLifecycleOwner,
                MainActivityObserver(activity, 0)
            )
            requireViewModel().regulations.observe(
                viewLifecycleOwner,
                ActionDispatcher(12, this)::invoke
            )

            requireViewModel().detail.observe(
                viewLifecycleOwner,
                ActivityFragmentCallback(
                    7,
                    activity,
                    this
                )
            )
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context

        // Find the Recyclerview
        val recyclerView: RecyclerView = binding.recyclerView
        // Set a GridLayoutManager with default vertical orientation and 2 number of columns
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Attach the adapter to the recyclerview to populate items
        recyclerView.adapter =  requireViewModel().helper
    }

    /**
     * Returns the viewModels() delegate, which creates the view model on first access and keeps it
     * across configuration changes.
     */
    fun requireViewModel(): HuntingRegulationsViewModel {

        return viewModel
    }
}
