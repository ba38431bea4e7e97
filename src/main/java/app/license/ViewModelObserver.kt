/*
 * Reacts to view-model value changes for the page, with kind choosing how the emitted value is
 * cast and handled: a pending hunt application, a sync flag, a permit type, an awards-pending
 * flag, or any other kind as a load state. Each branch casts the value at runtime, so the
 * observer's kind must match the type its source emits, or the cast throws.
 */
package app.license

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.Analytics
import app.form.ModelMapper
import app.listeners.PermitType
import kotlinx.coroutines.launch

class ViewModelObserver<T>(private val kind : Int, private val fragment : PageEventData) : (T) -> Unit {
    final override fun invoke(it: T) { when(kind) {
        0 -> { (it as HuntApplication?)?.let { pa ->
            if (fragment.mainActivity.value?.isNetworkAvailable() == true) {
                val context = fragment.mainActivity.value?.applicationContext
                fragment.lifecycleScope.launch { fragment.loadHuntAward(pa, context)
                }
            } else {
                Toast.makeText(fragment.context, "Not Connected to the Internet", Toast.LENGTH_SHORT).show() }
            // The pending application is cleared whether or not the load started, and the null
            // this stores is skipped by the let above.
            fragment.viewModel.pendingApplication.value = null
        } }
        1 -> {
            // True moves on to the secondary sync; false resets the view and tab visibility before
            // relaunching the sync coroutine.
            if (it as Boolean) {
                (fragment.activity as MainActivity).startSecondarySync()
            } else {
                fragment.resetView()
                fragment.binding.tabView.updateTabVisibility()
                (fragment.activity as MainActivity).launchSyncCoroutine()
            } }
        // A null permit type falls back to the License adapter.
        2 -> { fragment.binding.recyclerView.adapter = when(it as PermitType? ?: PermitType.License) {
            // This when is an expression, so it must cover every PermitType value and give each
            // one a view-model adapter.
            PermitType.License -> fragment.viewModel.onBackClick
            PermitType.Waterfowl -> fragment.viewModel.onNameClick
            PermitType.LEQ -> fragment.viewModel.onNumberClick
            PermitType.Vessel -> fragment.viewModel.onStatusClick
            PermitType.Award -> fragment.viewModel.onRenewClick
            PermitType.DAY -> fragment.viewModel.onTypeClick
            PermitType.Reservations -> fragment.viewModel.onExpiryClick
        } }
        3 -> { fragment.viewModel.awardsPending = it as Boolean?
            fragment.config.module?.let {
                // The renew adapter replaces the current one only when the module matches
                // ModelMapper(28) and the Award type is the one showing.
                if (Analytics.anyMatch(it, ModelMapper(28)) && fragment.viewModel.licenseType.value == PermitType.Award) {
                    fragment.binding.recyclerView.adapter = fragment.viewModel.onRenewClick
                }
            }
            }
        else -> { when(it as LoadState?) {
            // Only Complete and IsLoading change the loading flag; any other state or a null
            // leaves it as it was.
            LoadState.Complete -> fragment.viewModel.loading.value = false
            LoadState.IsLoading -> fragment.viewModel.loading.value = true
            else -> {} } }
    } }
}
