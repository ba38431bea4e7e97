/*
 * Handles two buttons on the lookup email fragment, chosen by kind. Kind 0 opens the password
 * recovery web page named in the config; any other kind validates the lookup form and starts the
 * lookup. The lookup runs in the view model's scope on the IO dispatcher, so it does not block the
 * click and is tied to the view model's lifetime rather than the view's.
 */
package app.license

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data2.WebHelper
import app.license.lookup.LicenseLookupEmailCoroutine

class LicenseLookupClickListener(
    private val f: LicenseLookupEmailFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val c = f
        when (kind) {
            0 -> {
                val activity = c.activity as MainActivity
                val config = c.config
                // A missing page passes a null url on to the web page.
                val page = config?.pages?.firstOrNull { it.name == "RecoverPasswordPage" }
                val url = page?.url
                activity.showFragment(WebHelper.newFragment(url))
            }
            else -> {
                val binding = c.binding
                // An invalid form shows the form's errors instead of submitting.
                if (binding.lookupView.isFormValid()) {
                    val request = binding.lookupView.customerLookupRequest
                    // A null request after validation does nothing.
                    if (request != null) {
                        val vm = c.viewModel
                        val dataService = c.dataSyncService
                        // The try only covers the launch call itself, because launch returns at
                        // once; exceptions thrown inside the coroutine do not reach this catch.
                        try {
                            vm.viewModelScope.launch(Dispatchers.IO) {
                                LicenseLookupEmailCoroutine(vm, request, dataService).run()
                            }
                        } catch (e: Exception) {
                            val msg = "exception caught: ${e.message}"
                            if (MainApplication.hasContext() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                                Log.e("LicenseLookupEmailViewModel", msg)
                            }
                        }
                    }
                } else {
                    val activity = c.activity as MainActivity
                    activity.showAlert(binding.lookupView.errors)
                }
            }
        }
    }
}
