/*
 * Handles clicks on MainActivity's menu, chosen by the action code given at construction.
 * ACTION_LICENSE opens the customer lookup page when a network is available, or an error dialog
 * otherwise. Any other action counts taps in the activity's pendingTabIndex, which all such
 * listeners share. On the eighth tap the counter resets; outside test mode a numeric code prompt
 * opens, while in test mode the drawer closes and syncing restarts.
 */
package app.license

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.di.DialogEnterKeyListener
import app.di.MapInitCoroutine
import app.harvest.filter.DialogActionListener
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Page
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * Handles clicks for the license lookup entry and the hidden test-mode code entry.
 */
class MainMenuClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_LICENSE -> if (activity.isNetworkAvailable()) {
                activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsLicenseLookupPage"; title = "Lookup Customer" })
            } else {
                activity.showErrorDialog("No Internet Connection", "Sorry, this feature requires an internet connection.", false)
            }
            else -> {
                // every eighth click opens the code prompt, or restarts syncing when already in test mode
                if (++activity.pendingTabIndex == 8) {
                    // Reset so the next prompt or sync needs another eight taps; the pre-increment
                    // means taps from a count of 0 reach 8 on the eighth.
                    activity.pendingTabIndex = 0
                    if (!activity.dataManager.isTestMode()) {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                        builder.setTitle("Secret Code")
                        // Back presses and outside taps cannot close the prompt; only its button
                        // or the editor action can.
                        builder.setCancelable(false)

                        val input = EditText(activity)
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        input.hint = "Enter Code"
                        input.imeOptions = EditorInfo.IME_ACTION_DONE
                        input.inputType = InputType.TYPE_CLASS_NUMBER
                        input.maxLines = 1
                        input.layoutParams = lp
                        builder.setView(input)
                        // The listener gets the EditText itself and reads the entered digits from
                        // it when the button is pressed.
                        builder.setNegativeButton("Change", DialogActionListener(6, input, activity))

                        // show() both creates and displays the dialog, returning the instance the
                        // editor-action listener needs.
                        val alert = builder.show()

                        val onEditAction = DialogEnterKeyListener(alert)
                        input.setOnEditorActionListener(onEditAction)
                    } else {
                        activity.mDrawer.closeDrawers()
                        activity.startSecondarySync()
                        // runBlocking holds the click thread until MapInitCoroutine completes, so
                        // map initialisation finishes before launchSyncCoroutine starts.
                        val job: Job = runBlocking(EmptyCoroutineContext, MapInitCoroutine(activity, null, false) as suspend CoroutineScope.() -> Job)
                        activity.launchSyncCoroutine()
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_LICENSE = 0
    }
}
