package com.sytenix.internal.io

/**
 * Returns the string with all leading and trailing characters that are neither letters
 * nor digits removed.
 */
internal val String.droppingSurroundingText: String
    get() {
        // Only leading and trailing characters are trimmed; inner ones such as "_" in
        // "\"my_value\"" are kept.
        val characterIndex = indexOfFirst { it.isLetterOrDigit() }
        val lastCharacterIndex: Int
        // A string with no letters or digits, including an empty one, yields "".
        return if (characterIndex < 0) {
            ""
        } else {
            val stripped = substring(characterIndex)
            lastCharacterIndex = stripped.indexOfLast { it.isLetterOrDigit() }
            if (lastCharacterIndex < 0) {
                ""
            } else {
                // Adding 1 is needed because substring excludes its end index, e.g. "\"my_value\""
                // gives "my_value".
                stripped.substring(0, lastCharacterIndex + 1)
            }
        }
    }

/**
 * Applies [action] to the object instance of every sealed subclass of [T] and returns
 * the non-null results.
 */
internal inline fun <reified T : Any, S : Any> sealedClassMapNotNull(action: (T) -> S): Iterable<S> =
    T::class.sealedSubclasses.mapNotNull { it.objectInstance?.let(action) }
