package app.services

/**
 * Keeps the callbacks that are to be told of the app's service events.
 */
interface AppServices {
    fun addSubscription(callback: Function1<Any?, Unit>)
}
