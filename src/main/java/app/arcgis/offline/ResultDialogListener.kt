/*
 * Handles a click on a dialog that reports a WaypointShareOutcome. It always dismisses the dialog,
 * and for any outcome other than Failure it locates the entry and opens its popup.
 */
package app.arcgis.offline

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.offline.WaypointShareOutcome

class ResultDialogListener(private val result: WaypointShareOutcome, private val owner: OfflineMapFragment, private val entryId: Long) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()

        // The button index is ignored, so every button behaves the same way.
        if (result != WaypointShareOutcome.Failure) {
            owner.lifecycleScope.launch(Dispatchers.Main) {
                IdentifyPointCoroutine(owner, entryId).run()
            }
        }
    }
}
