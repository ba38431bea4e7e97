/*
 * Routes a tap in a customer action dialog to LicenseListFragment, choosing the work by the action
 * fixed at construction rather than by the tapped option. The shared-profile action passes the
 * customer to handleCustomerSelected with true. Delete starts DeleteCustomerJob, and sync or any
 * unknown action refreshes that customer's row; every branch dismisses the dialog.
 */
package app.license

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.models.Customer
import kotlinx.coroutines.launch

/**
 * Listener for the options of a customer action dialog.
 */
class CustomerDialogClickListener(
    private val owner: LicenseListFragment,
    private val customer: Customer,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            ACTION_SHARED_PROFILE -> {
                owner.handleCustomerSelected(customer, true)
                dialog.dismiss()
            }
            ACTION_SYNC_HARVESTS -> {
                owner.viewModel.adapter.notifyCustomerChanged(customer)
                dialog.dismiss()
            }
            ACTION_DELETE -> {
                // The job runs in the fragment's lifecycleScope, so it is cancelled with that
                // lifecycle, and the dialog closes without waiting for it.
                owner.lifecycleScope.launch { DeleteCustomerJob(owner, customer).run() }
                dialog.dismiss()
            }
            else -> {
                owner.viewModel.adapter.notifyCustomerChanged(customer)
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_SHARED_PROFILE = 0
        const val ACTION_SYNC_HARVESTS = 1
        const val ACTION_DELETE = 2
    }
}
