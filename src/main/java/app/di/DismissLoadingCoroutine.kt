/*
 * Closes the activity's loading dialog and does nothing else.
 */
package app.di

import com.talderix.gooutdoors.MainActivity

suspend fun dismissLoadingCoroutine(activity: MainActivity) {
    activity.loadingDialog.dismiss()
}
