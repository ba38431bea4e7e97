/*
 * Starts the activity's sync coroutine, then shows a web fragment for the license login URL with
 * its own copy of the script map.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import app.data2.WebHelper

fun showLicenseDialog(
    activity: MainActivity,
    loginUrl: String,
    urlScripts: HashMap<String, String>,
    autoRenew: Boolean,
    titleString: String
) {

    activity.launchSyncCoroutine()
    val scripts = HashMap(urlScripts)

    val endingText: String = activity.getString(R.string.ending_hunt)
    // With autoRenew false, hasEndingText is false, cardLayout is true and the title is set;
    // ending text also needs a non-empty ending_hunt string.
    val hasEndingText = (endingText.length > 0) && autoRenew
    val cardLayout = !autoRenew
    val fragment = WebHelper.newFragment(loginUrl, scripts, hasEndingText, titleString, cardLayout)
    activity.showFragment(fragment)
    if (!autoRenew) activity.setAppTitle("Manage Auto-Renew")

}
