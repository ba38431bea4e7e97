package app.data2

/**
 * Reads a stored value back from its text.
 */
interface Serializer {
    fun parseValue(value: String): Any
}
