/*
 * Reacts to the key-date list fragment's LiveData, and kind chooses the stream. Kind 0 takes
 * status messages and shows them in a non-cancelable alert. Any other kind takes the loading flag
 * and either starts a sync or attaches the adapter. The fragment registers kind 1 on loading and
 * kind 0 on statusMessage.
 */
package keydate

import android.app.AlertDialog

import androidx.recyclerview.widget.LinearLayoutManager

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import app.config.DialogButtonListener

class KeyDateEventObserver(
    private val owner: KeyDateListFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val message = param as String
                if (message != "") {
                    // The message is cleared before the dialog is built, so the same text is not
                    // shown twice. When the observer fires again for the cleared value, the check
                    // above skips it.
                    owner.keyDateViewModel.statusMessage.setValue("")

                    AlertDialog.Builder(owner.requireContext(), R.style.GoOutdoorsAlertDialog)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogButtonListener(10))
                        .create().apply {
                            setTitle("Alert")
                            show()
                        }.getButton(-1).apply {
                            setBackgroundResource(R.drawable.button_bg_solid)
                            setTextColor(-1)
                        }
                }
            }

            else -> {
                val isLoading = param as Boolean
                if (isLoading) {
                    (owner.activity as MainActivity).startSecondarySync()
                } else {
                    // The adapter is attached only once loading ends, with a new layout manager
                    // each time.
                    owner.binding.recyclerView.setAdapter(owner.keyDateViewModel.keyDateAdapter)
                    owner.binding.recyclerView.setLayoutManager(LinearLayoutManager(owner.context))
                    (owner.activity as MainActivity).launchSyncCoroutine()
                }
            }
        }
    }
}
