/*
 * Dialog button handler written as a (DialogInterface, Int) function type, so it can be passed
 * wherever such a lambda is expected. Mode 0 either returns to the activity's home fragment or
 * opens a JalroRenFragment, with cid 0 and isHogHistory false, described by a Page record. Any
 * other mode only navigates back, and only when goHome is set. Neither the dialog nor the pressed
 * button index is read, so every button wired to one instance behaves the same.
 */
package com.talderix.gooutdoors.utilities

import android.content.DialogInterface
import android.os.Bundle
import app.jalroren.JalroRenFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Page

class DialogConfirmAction(val mode: Int, val activity: MainActivity, val goHome: Boolean) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val page = Page()
                page.pageClass = "JalroRenPageFragment"
                page.name = "JalroRenPageFragment"
                page.type = 0

                if (goHome) {
                    activity.showFragment(activity.homeFragment)
                } else {
                    val nextFragment = JalroRenFragment()
                    val nextArguments = Bundle()
                    nextArguments.putInt("cid", 0)
                    nextArguments.putBoolean("isHogHistory", false)
                    nextFragment.arguments = nextArguments
                    activity.showFragment(nextFragment, page)
                }
            }
            else -> {
                // With goHome false, non-zero modes do nothing here beyond what the dialog itself
                // does on a click.
                if (goHome) {
                    activity.onBackPressed()
                }
            }
        }
    }
}
