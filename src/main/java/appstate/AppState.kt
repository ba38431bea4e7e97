package appstate

import android.content.Context

import com.talderix.gooutdoors.MainApplication

/**
 * The running application's state, as the license lookup reads it: whether logging may run and
 * the application context.
 */
object AppState {

    @JvmStatic
    fun isLoggingEnabled(): Boolean = MainApplication.isLoggingEnabled()

    @JvmStatic
    fun appContext(): Context = MainApplication.appContext()
}
