/*
 * Loads the customer with the given id into the dialog's view model; a null lookup leaves the view
 * model unchanged.
 */
package app.license

class LoadCustomerAction(private val fragment: CustomerViewBottomSheetDialogFragment, private val id : Int) {
    suspend operator fun invoke() {
        fragment.dataManager.getCustomerByID(id)?.let {
            fragment.viewModel.customer = it
        }
    }
}
