package app.dispatch

/**
 * Receives the data layer's changes: a value stored under a key, and keys removed.
 */
interface SessionConfig {
    fun set(value: Any, key: String)

    fun removeKeys(keys: Set<*>)
}
