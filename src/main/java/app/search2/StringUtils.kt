package app.search2

/**
 * kotlin.text's string helpers as static calls, for the Java and Kotlin callers that use them
 * under this name.
 */
object StringUtils {
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun startsWith(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
