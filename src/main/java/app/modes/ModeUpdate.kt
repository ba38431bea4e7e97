package app.modes

/** A switch between test and production mode, with the remote app keys (JSON) of the new mode. */
class ModeUpdate(val testMode: Boolean, val remoteAppKeys: String?)
