/*
 * Makes the given customer the primary user by id and passes null as the second argument.
 */
package app.license

import com.talderix.gooutdoors.models.Customer

class SetPrimaryUserAction(private val fragment : CustomerViewBottomSheetDialogFragment, private val c : Customer) {
    suspend operator fun invoke() {
        fragment.dataManager.setPrimaryUser(c.id!!, null)
    }
}
