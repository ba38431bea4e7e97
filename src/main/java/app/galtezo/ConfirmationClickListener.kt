/*
 * Dialog button handler for a MelbeNoFragment: kinds 0 and 1 both submit the harvest record, and
 * any other kind calls the hosting MainActivity's onBackPressed.
 */
package app.galtezo

import android.content.DialogInterface
import com.talderix.gooutdoors.MainActivity

class ConfirmationClickListener(
    private val f: MelbeNoFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, id: Int) {
        when (kind) {
            0 -> f.submitHarvestRecord()
            1 -> f.submitHarvestRecord()
            else -> (f.activity as MainActivity).onBackPressed()
        }
    }
}
