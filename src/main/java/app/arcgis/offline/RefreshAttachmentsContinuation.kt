/*
 * Confirms an attachment deletion with a toast, reloads the pop-up's items from fetchFeatureList,
 * and tells the list's adapter that all of its data changed.
 */
package app.arcgis.offline

import android.widget.Toast
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment

class RefreshAttachmentsContinuation(
    private val fragment: PopUpFragment
) {
    suspend operator fun invoke() {
        Toast.makeText(fragment.requireContext(), "Attachment Deleted", Toast.LENGTH_SHORT).show()
        fragment.viewModel.items = fragment.fetchFeatureList()
        fragment.binding.itemList.adapter?.notifyDataSetChanged()
    }
}
