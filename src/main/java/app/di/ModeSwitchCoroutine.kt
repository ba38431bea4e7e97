/*
 * Saves the remote keys for the given mode update through MainActivity.
 */
package app.di

import app.modes.ModeUpdate
import com.talderix.gooutdoors.MainActivity

suspend fun modeSwitchCoroutine(activity: MainActivity, mode: ModeUpdate) {
    MainActivity.saveRemoteKeys(activity, mode)
}
