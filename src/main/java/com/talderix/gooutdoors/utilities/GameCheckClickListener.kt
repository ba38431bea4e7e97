/*
 * Dialog click handler that chooses where to go after a harvest game check. It goes to the home
 * fragment when the owner's config asks for that, or when the user is offline or holds a license.
 * Otherwise it opens a JalroRenFragment described by a Page record and dismisses the dialog,
 * unless skipPage is set.
 */
package com.talderix.gooutdoors.utilities

import android.content.DialogInterface
import android.os.Bundle
import app.jalroren.JalroRenFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Page

class GameCheckClickListener(
    val owner: HarvestSubmissionHelper,
    val isOffline: Boolean,
    val hasLicense: Boolean,
    val activity: MainActivity,
    val skipPage: Boolean
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val cfg: Config? = owner.config
        // && binds tighter than ||, so this reads (config present and navigateHome true) ||
        // isOffline || hasLicense; for example, a null config with isOffline true still goes home.
        if (cfg != null && cfg.goOutdoorsGameCheckSettings != null && cfg.goOutdoorsGameCheckSettings?.navigateHome == true || isOffline || hasLicense) {
            activity.showFragment(activity.homeFragment)
        } else {
            // When skipPage is true and no home condition holds, the click does nothing, and the
            // dialog is not dismissed here.
            if (!skipPage) {
                val page = Page()
                page.pageClass = "JalroRenPageFragment"
                page.name = "JalroRenPageFragment"
                page.type = 0

                val nextFragment = JalroRenFragment()
                val nextArguments = Bundle()
                nextArguments.putInt("cid", 0)
                nextArguments.putBoolean("isHogHistory", false)
                nextFragment.arguments = nextArguments

                activity.showFragment(nextFragment, page)
                dialogInterface.dismiss()
            }
        }

    }
}
