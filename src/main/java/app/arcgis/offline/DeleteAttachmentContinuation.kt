/*
 * Deletes one attachment from the feature in the pop-up's current identify result, between showing
 * the pop-up overlay and resetting the pop-up on the main thread. On success it refreshes the
 * attachment list; otherwise it shows a failure toast.
 */
package app.arcgis.offline

import android.widget.Toast
import com.sytenix.data.Attachment
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAttachmentContinuation(
    private val fragment: PopUpFragment,
    private val attachment: Attachment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) { ShowPopUpOverlayContinuation(fragment, null).invokeSuspend(Unit) }
        // A missing identify result shows the same failure toast as a failed delete, and the
        // pop-up reset still runs afterwards.
        fragment.viewModel.identifyResult?.let { identifyResult ->
            val success = fragment.arcGISFragmentViewModel.deleteAttachment(
                identifyResult,
                attachment,
                fragment.webMapFlag
            )
            if (success) {
                withContext(Dispatchers.Main) { RefreshAttachmentsContinuation(fragment)() }
            } else {
                Toast.makeText(fragment.requireContext(), "Attachment Deletion Failed", Toast.LENGTH_SHORT).show()
            }
        } ?: Toast.makeText(fragment.requireContext(), "Attachment Deletion Failed", Toast.LENGTH_SHORT).show()
        withContext(Dispatchers.Main) { PopUpResetCoroutine(fragment, null).invokeSuspend(Unit) }

    }

}
