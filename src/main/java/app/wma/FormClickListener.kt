/*
 * Handles the group member search dialog's buttons. Mode 0 first validates the lookup form and
 * shows an error dialog listing the problems if it fails. If the form is valid, it looks up
 * customers on the IO dispatcher and builds group members using the entered date of birth. It then
 * posts the members to the view model and closes the dialog. Every other mode just closes the
 * dialog.
 */
package app.wma

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormClickListener(val owner: GroupMemberSearchDialog, val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        val c = owner
        when(mode) {
            0 -> {
            if (!c.binding.customerLookup.isFormValid()) {
                (c.activity as MainActivity).showErrorDialog(
                    "Error in Form",
                    "Please Check all Entries for Errors:\n" + c.binding.customerLookup.errors,
                    false
                )
            } else {

                // LiveData is updated with postValue because this coroutine runs off the main
                // thread.
                c.lifecycleScope.launch(Dispatchers.IO) {
                    // get customer list
                    c.loading.postValue(true)
                    val req = c.binding.customerLookup.customerLookupRequest
                    // A missing birth date is passed on as "N/A" instead of null.
                    val userDob =
                        req?.dob
                            ?: "N/A"
                    // look up matching customers and build the group member list
                    c.lookupCustomers()?.let {
                        c.buildGroupMemberList(it, userDob)
                    }?.let {
                        if (it.isNotEmpty()) {
                            c.viewModel?.groupMembers?.postValue(it)
                            c.loading.postValue(false)
                            c.dismiss()
                            // Returning here skips the not-found dialog. A null lookup result or
                            // an empty member list falls through to it.
                            return@launch
                        }
                    }

                    // if we don't find the user we want, show a dialog to let the user know
                    launch(Dispatchers.Main) {
                        (c.activity as MainActivity).showErrorDialog(
                            "No Customer Found",
                            "No Customers Found, Check your entries and try again.",
                            false
                        )
                    }
                    // The loading flag is cleared on the not-found path too, so it doesn't stay
                    // set.
                    c.loading.postValue(false)
                }
            }
        }
        else -> c.dismiss()
        }
}
}
