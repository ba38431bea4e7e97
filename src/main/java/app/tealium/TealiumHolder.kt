package app.tealium

import app.core.TealiumInstance

/** The app's Tealium instance and the id it is registered under. */
object TealiumHolder {
    var instance: TealiumInstance? = null
    var instanceId: String? = null
}
