/*
 * Deletes a customer through the fragment's data manager, then reselects whichever primary user
 * the view model picks, asking for biometrics.
 */
package app.license

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer

class DeleteCustomerJob(
    private val fragment: LicenseListFragment,
    private val deletedCustomer: Customer,
) {

    suspend fun run() {
        val dataManager = fragment.dataManager
        // Throws if the customer has no id, before anything is deleted.
        dataManager.deleteUser(deletedCustomer.id!!, fragment.activity as MainActivity)
        val vm = fragment.viewModel
        val newUser = vm.selectPrimaryUser()
        if (newUser != null) {
            fragment.handleCustomerSelected(newUser, true)
        }
    }
}
