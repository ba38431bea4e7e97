/*
 * Generates a hunt award PDF for one application and opens it in a media viewer page. load raises
 * the view model's loading flag and asks the license service for the file. It opens the file only
 * if that name is in the context's private file list; otherwise it shows an error toast.
 */
package app.license

import android.content.Context
import android.widget.Toast
import app.data2.InAppMessageController
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.Page
import java.io.File

class HuntAwardPdfLoader(
    private val owner: PageEventData,
    private val application: HuntApplication,
    private val context: Context?
) {
    suspend fun load() {
        owner.viewModel.loading.postValue(true)
        owner.licenseService.generatePDFAwardPermit(application, owner.requireContext()).let { fileName ->
            context?.apply {
                if (fileList().contains<String?>(fileName)) {
                    owner.viewModel.loading.postValue(false)
                    owner.mainActivity.value?.changeFragmentByPage(
                        Page().apply {
                            pageClass = "PdfDetailPage"
                            title = "Hunt Award"
                            type = 2
                        },
                        InAppMessageController.createMediaViewerFragment("${filesDir.path}${File.separator}$fileName", false, true)
                    )
                } else Toast.makeText(this, "Error retrieving Hunt Award", Toast.LENGTH_SHORT).show()
            } ?: owner.context?.let { Toast.makeText(it, "Error retrieving Hunt Award", Toast.LENGTH_SHORT).show() }
        }
        // Clears the flag on every path, including the success path that already cleared it.
        owner.viewModel.loading.postValue(false)
    }
}
