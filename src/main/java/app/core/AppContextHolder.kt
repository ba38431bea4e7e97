/*
 * Holds an application-level value. The second constructor stores an Application, while the first
 * stores the given config and registers an AppLifecycleObserver on the component's application.
 * The companion keeps a volatile shared instance.
 */
package app.core

import android.app.Application
import app.common.MultiCaseHelper
import app.dispatch.SessionConfig
import app.scope.ActivityCoroutineScope

class AppContextHolder {
    val application: Any

    constructor(appComponent: AppComponent, config: SessionConfig, scope: ActivityCoroutineScope) {
        this.application = config
        val callback = AppLifecycleObserver(this)
        appComponent.application.registerActivityLifecycleCallbacks(callback)
    }

    constructor(application: Application) {
        this.application = application
    }

    companion object {
        @Volatile
        var instance: app.core.AppContextHolder? = null
        val multiCase = MultiCaseHelper(18)
    }
}
