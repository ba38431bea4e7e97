package app.license

import com.talderix.gooutdoors.MainActivity

/** Picks the primary user through the view model and selects it in the list. */
class LoadSettingsJob(
    private val fragment: LicenseListFragment,
    private val activity: MainActivity,
) {

    suspend fun run() {
        val customer = fragment.viewModel.selectPrimaryUser()
        if (customer != null) {
            val msg = "Setting " + customer.firstName + " " + customer.lastName + " as primary user"
            activity.showErrorDialog("Primary User Set", msg, false)
            fragment.handleCustomerSelected(customer, false)
        }
    }
}
