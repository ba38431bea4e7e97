package app.core

import android.app.Application

/** A Tealium instance's settings: account, profile, environment and the collectors it starts. */
class AppComponent(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val collectors: MutableSet<Any> = mutableSetOf(),
) {
    var dataSourceId: String? = null
}
