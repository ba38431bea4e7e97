/*
 * Deletes the dialog's loaded customer by id through the data manager and does nothing when no
 * customer is loaded.
 */
package app.license

import com.talderix.gooutdoors.MainActivity

class DeleteUserAction(private val fragment : CustomerViewBottomSheetDialogFragment, private val c : MainActivity) {
    suspend operator fun invoke() {
        fragment.viewModel.customer?.let {
            fragment.dataManager.deleteUser(it.id!!, c)
        }
    }
}
