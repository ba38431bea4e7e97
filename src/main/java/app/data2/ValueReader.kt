package app.data2

/**
 * Turns a stored value into the text that is kept for it.
 */
interface ValueReader {
    fun toText(value: Any?): String
}
