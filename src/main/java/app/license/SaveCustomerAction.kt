/*
 * Hands the given tag action to the dialog's handleAction as a suspending step.
 */
package app.license

import com.talderix.gooutdoors.models.TagAction

class SaveCustomerAction(private val fragment : CustomerViewBottomSheetDialogFragment, private val profile : TagAction) {
    suspend operator fun invoke() {
        fragment.handleAction(profile)
    }
}
