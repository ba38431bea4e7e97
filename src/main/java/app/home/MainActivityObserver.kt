/*
 * Passes LiveData values to MainActivity according to kind, casting each value to the type that
 * kind expects. Kind 0 takes a loading flag, 1 a page index for the home fragment, 2 a report
 * message, and 3 a flag that resets the primary user and the side menu. Any other kind takes an
 * environment whose banner text goes into the subtitle. A value of the wrong type throws on the
 * cast.
 */
package app.home

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.workers.APIWorker

class MainActivityObserver(
    private val activity: MainActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val mainActivity = activity
        when (kind) {
            0 -> {
                // A null value throws here because the cast is to non-null Boolean. True shows
                // the loading dialog; false dismisses it.
                if (value as Boolean) {
                    mainActivity.startSecondarySync()
                } else {
                    mainActivity.launchSyncCoroutine()
                }
                Unit
            }
            // Switches to the home fragment first when another fragment is current, so selectPage
            // always acts on the shown home fragment.
            1 -> {
                val page = value as Int
                val freq = MainActivity.DEFAULT_ORIENTATION
                if (mainActivity.currentFragment !is HomeFragment) {
                    mainActivity.showFragment(mainActivity.getHomeFragment())
                }
                mainActivity.getHomeFragment().selectPage(page, false)
                Unit
            }
            2 -> {
                val s = value as String?
                val freq = MainActivity.DEFAULT_ORIENTATION
                // Null or empty messages are ignored, which also covers the null written back
                // below. For an offline report, the dialog text is the configured message followed
                // by s.
                if (!(s == null || s.length == 0)) {
                    if (!mainActivity.feedbackSubmitted) {
                        val sendMsg = mainActivity.appConfig?.config?.goOutdoorsGameCheckSettings?.offlineReportSentMessage
                        mainActivity.showErrorDialog("Offline Harvest Report Sent", sendMsg + s, false)
                    } else {
                        val confirmFeedback = mainActivity.appConfig?.config?.generalSettings?.feedbackSettings?.confirmationMessage
                        mainActivity.showErrorDialog("Feedback Received", confirmFeedback.toString(), false)
                        mainActivity.feedbackSubmitted = false
                    }
                    APIWorker.sentReportMessage.value = null
                }
                Unit
            }
            3 -> {
                val b = value as Boolean?
                val freq = MainActivity.DEFAULT_ORIENTATION
                // Only true acts; false or null leave the primary user and the menu untouched.
                if (b == true) {
                    mainActivity.getDataManager().getPrimaryUserSet().value = false
                    mainActivity.setupSideMenu()
                }
                Unit
            }
            else -> {
                val environment = value as AppEnvironment?
                val freq = MainActivity.DEFAULT_ORIENTATION
                if (environment != null) {
                    mainActivity.subtitleView?.text = environment.getTestModeBannerText()
                }
                Unit
            }
        }
    }
}
