package app.net

/**
 * One HTTP header: a name and one of its values.
 */
data class HeaderPair(val name: String, val value: String)
