/*
 * Wraps a deferred popup action as a function object. Kind 0 starts deleting the identified
 * waypoint in the view model scope and returns Unit. Any other kind returns a Boolean that is true
 * when no network is available or offline mode is exactly true.
 */
package app.arcgis.offline

import androidx.lifecycle.viewModelScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import kotlinx.coroutines.launch

class PopupDeferredAction(val popupFragment: PopUpFragment, val kind: Int): () -> Any {

    override fun invoke(): Any {
        with(popupFragment) {
            when (kind) {
                0 -> {
                    // Deletes the identified waypoint (or unshares another customer's). Unit is
                    // returned at once, while deletion continues asynchronously.
                    viewModel.identifyResult?.let { identifyResult ->
                        viewModel.viewModelScope.launch {
                            DeleteWaypointContinuation(popupFragment, identifyResult)()
                        }
                    }
                    return Unit
                }
                else -> {
                    // Short-circuits: when the network is reported unavailable, the offline-mode
                    // flag is never read.
                    return !(activity as MainActivity).isNetworkAvailable() ||
                        arcGISFragmentViewModel.isOfflineMode.value == true
                }
            }
        }
    }
}
