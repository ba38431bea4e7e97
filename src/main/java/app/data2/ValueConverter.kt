package app.data2

/**
 * Turns a stored value into text and back.
 */
interface ValueConverter {
    fun toText(value: Any?): String

    fun fromText(value: String): Any
}
