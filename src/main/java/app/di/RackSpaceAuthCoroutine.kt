/*
 * Returns the config service's isRackSpaceAuthenticated result as this coroutine's value.
 */
package app.di

import com.talderix.gooutdoors.MainActivity

suspend fun rackSpaceAuthCoroutine(activity: MainActivity): Boolean {
    return activity.configService.isRackSpaceAuthenticated()
}
