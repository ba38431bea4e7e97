/*
 * Reloads the customer by the view model's id into the selected customer, and keeps the old
 * selection when the lookup returns null.
 */
package app.license

class FetchCustomerAction(private val fragment: PageEventData) {
    suspend operator fun invoke() {
        fragment.dataManager.getCustomerByID(fragment.viewModel.customerId)?.let {
            fragment.viewModel.selectedCustomer.value = it
        }
    }
}
