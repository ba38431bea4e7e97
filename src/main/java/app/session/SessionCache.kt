package app.session

/** The customer session last opened; a fragment opened for a customer clears it. */
object SessionCache {
    @JvmStatic
    var current: Any? = null
}
