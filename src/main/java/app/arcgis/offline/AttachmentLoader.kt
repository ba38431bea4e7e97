/*
 * Runs after ThumbnailSaver's upload attempt. It reloads the popup list from fetchFeatureList,
 * clears the shared loading flag, and shows a toast chosen by the BooleanRef that the upload step
 * filled in.
 */
package app.arcgis.offline

import android.widget.Toast
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import kotlin.jvm.internal.Ref.BooleanRef

class AttachmentLoader(private val fragment: PopUpFragment, private val result: BooleanRef) {
    suspend fun load() {
        // The list is replaced before notifyDataSetChanged so the adapter redraws from the new
        // items; a missing adapter skips the redraw.
        fragment.viewModel.items = fragment.fetchFeatureList()
        fragment.binding.itemList.adapter?.notifyDataSetChanged()
        fragment.arcGISFragmentViewModel.isLoading.value = false
        Toast.makeText(
            fragment.requireContext(),
            if (result.element) {
                "Attachment Added"
            } else {
                "Error Adding Attachment"
            },
            Toast.LENGTH_SHORT
        ).show()
    }
}
