package formatting

/**
 * The zip code as the number an address stores; null when the text is not a number.
 */
fun String.toZipCode(): Int? = trim().toIntOrNull()
