/*
 * Dialog click handler that dispatches on mode. Mode 0 goes back, and mode 1 starts the
 * exempt-harvest opener on the activity's coroutine scope. Any other mode opens the license page
 * from the loaded config.
 */
package com.talderix.gooutdoors.utilities

import android.content.DialogInterface
import app.di.ExemptHarvestPageOpener
import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.launch

class MainActivityClickListener(
        val activity: MainActivity,
        val mode: Int
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> activity.onBackPressed()
            // ExemptHarvestPageOpener is itself the coroutine body passed as block.
            1 -> activity.coroutineScope.launch(block = ExemptHarvestPageOpener(activity))
            else -> {
                // Takes the first page whose pageClass is "GoOutdoorsLicensePage"; if no page
                // matches, the click does nothing.
                val page = activity.loadedConfig.pages.find { p -> p.pageClass.equals("GoOutdoorsLicensePage") }
                if (page != null) {
                    MainActivity.changeFragmentByPage(activity, page, null, 30)
                }
            }
        }
    }
}
