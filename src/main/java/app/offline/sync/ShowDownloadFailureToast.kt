/*
 * Shows a short toast naming a failed download by its last path segment, e.g.
 * "maps/area.geodatabase" shows "area.geodatabase failed to download".
 */
package app.offline.sync

import android.widget.Toast
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import java.io.File

class ShowDownloadFailureToast(
    private val worker: OfflineJobWorker,
    private val fileName: String,
) {
    fun show()
    {
        Toast.makeText(
            worker.context,
            fileName.substringAfterLast(File.separator) + " failed to download",
            Toast.LENGTH_SHORT
        ).show()
    }
}
