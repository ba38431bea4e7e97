package app.webpage

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.services.LoadState
import kotlinx.coroutines.launch

/**
 * Kind 0 watches isLoading and shows the progress bar while a page loads; kind 1 watches hasError
 * and disables both action texts while it is set; kind 2 watches the sync state and, once the
 * customer's sync completes, offers to make that customer primary user.
 */
class WebPageObserver(
    private val fragment: WebPageFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding?.progressBar?.visibility =
                if (value == true) View.VISIBLE else View.GONE
            1 -> if (value == true) {
                fragment.setPositiveButtonEnabled(false)
                fragment.setNegativeButtonEnabled(false)
            }
            else -> if (value == LoadState.Complete && fragment.customerId != 0) {
                fragment.lifecycleScope.launch {
                    val count = fragment.dataManager.getCustomers().customerList.size
                    setPrimaryUser(fragment.dataManager, fragment, count)
                }
            }
        }
    }
}
