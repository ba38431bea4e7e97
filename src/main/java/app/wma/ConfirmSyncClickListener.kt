/*
 * Dismisses the dialog, then runs the fragment's confirmSync with the addCustomer flag on the IO
 * dispatcher, inside the fragment's lifecycle scope.
 */
package app.wma

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmSyncClickListener(
    private val fragment: GroupWMACheckInFragment,
    private val addCustomer: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.confirmSync(addCustomer)
        }
    }
}
