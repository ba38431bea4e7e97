/*
 * Asks the user to confirm sharing a waypoint as view-only. It builds the deep link first, then
 * shows a themed alert. The Share button hands the link to DialogActionListener, and the Cancel
 * button uses CancelClickListener.
 */
package app.arcgis.offline

import android.app.AlertDialog
import app.harvest.filter.DialogActionListener
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import app.offline.CancelClickListener

class ShareWaypointContinuation(
    private val fragment: PopUpFragment
) {
    suspend operator fun invoke() {
        val link = fragment.buildDeepLinkUrl()
        // dialog theme resource
        val builder = AlertDialog.Builder(fragment.context, 2131952893)
        builder.setTitle("Attention")
        builder.setMessage("View Only: This waypoint will be viewable to anyone with the link. All edits you make will be seen by other users.")
        builder.setPositiveButton("Share", DialogActionListener(9, fragment, link))
        builder.setNegativeButton("Cancel", CancelClickListener(2))
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
