package app.di

import com.talderix.gooutdoors.utilities.AppUtilities

/** Gives views the app's utilities from the app component. */
interface UtilitiesEntryPoint {
    fun appUtilities(): AppUtilities
}
