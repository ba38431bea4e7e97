package app.core

/** A Tealium instance for one config; onReady runs once it is built. */
class TealiumInstance(val config: AppComponent, onReady: ((TealiumInstance) -> Unit)?) {
    init {
        onReady?.invoke(this)
    }

    companion object {
        /** The instances by their id. */
        val instances = HashMap<String, TealiumInstance>()
    }
}
