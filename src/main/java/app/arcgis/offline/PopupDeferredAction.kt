package app.arcgis.offline

import androidx.lifecycle.viewModelScope
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ServiceFeatureTable
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import kotlinx.coroutines.launch

/**
 * Work deferred until a dialog button fires. The return type depends on kind.
 */
class PopupDeferredAction(val popupFragment: PopUpFragment, val kind: Int): () -> Any {

    override fun invoke(): Any {
        with(popupFragment) {
            when (kind) {
                0 -> {
                    // Deletes every ArcGISFeature in the identify result, not just the first, and
                    // skips tables that are not ServiceFeatureTable. Unit is returned at once,
                    // while deletion continues asynchronously.
                    viewModel.identifyResult?.let { identifyResult ->
                        viewModel.viewModelScope.launch {
                            identifyResult.geoElements.filterIsInstance<ArcGISFeature>()
                                .forEach { feature ->
                                    (feature.featureTable as? ServiceFeatureTable)?.let { table ->
                                        table.deleteFeature(feature)
                                        table.applyEdits()
                                    }
                                }
                        }
                    }
                    return Unit
                }
                else -> {
                    // Other kinds report offline: true with no network or with offline mode on.
                    return !(activity as MainActivity).isNetworkAvailable() ||
                        arcGISFragmentViewModel.isOfflineMode.value == true
                }
            }
        }
    }
}
