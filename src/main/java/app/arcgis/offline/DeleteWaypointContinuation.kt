/*
 * Deletes the waypoint behind a pop-up. When checkCustomerOwnership is false, the feature is
 * removed through the fragment view model and a toast reports the outcome; otherwise the waypoint
 * is unshared instead. Both success paths then click the pop-up's icon image.
 */
package app.arcgis.offline

import android.widget.Toast
import com.sytenix.data.ArcGISFeature
import com.sytenix.mapping.view.IdentifyLayerResult
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment

class DeleteWaypointContinuation(
    private val fragment2: PopUpFragment,
    private val result: IdentifyLayerResult
) {
    suspend operator fun invoke() {
        if (!(fragment2.checkCustomerOwnership(result))) {
            val featureRemoved = fragment2.arcGISFragmentViewModel.removeFeature(
                result,
                fragment2.webMapFlag
            )
            if (featureRemoved) {
                Toast.makeText(
                    fragment2.requireContext(),
                    "Waypoint Deleted",
                    Toast.LENGTH_SHORT
                ).show()
                fragment2.binding.iconImage.callOnClick()
            } else {
                Toast.makeText(
                    fragment2.requireContext(),
                    "Waypoint Failed to Delete",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        // This branch uses the view model's identify result, not the passed result, and returns
        // silently when it is null. If the first geo element is not an ArcGISFeature, the unshare
        // is skipped but the deleted toast still shows.
        val identifyResult = fragment2.viewModel.identifyResult ?: return
        (identifyResult.geoElements.firstOrNull() as? ArcGISFeature)?.let { feat ->
            fragment2.unsharePopUp(identifyResult, feat)
        }
        Toast.makeText(
            fragment2.requireContext(),
            "Waypoint Deleted",
            Toast.LENGTH_SHORT
        ).show()
        fragment2.binding.iconImage.callOnClick()
    }
}
