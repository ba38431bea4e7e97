/*
 * Dialog action written as a function type: modes 0 and 1 both show the home fragment, mode 2 goes
 * back, and any other mode opens the Play Store.
 */
package com.talderix.gooutdoors.utilities

import android.content.DialogInterface
import com.talderix.gooutdoors.MainActivity

class MainActivityDialogAction(val activity: MainActivity, val mode: Int) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> activity.showFragment(activity.homeFragment)
            1 -> activity.showFragment(activity.homeFragment)
            // This mode goes through onBackPressedDispatcher, so registered back callbacks run
            // first.
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.openPlayStore()
        }
    }
}
