package app.callbacks

/**
 * Hands each delivered value to a Kotlin function. The kind says which wrapper the caller asked
 * for; every kind forwards the same way.
 */
class CallbackAdapter(val kind: Int, private val function: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
