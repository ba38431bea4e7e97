package app.enums

/**
 * Maps a numeric code to its enum constant, or null for an unknown code.
 */
interface EnumMapping {
    fun fromCode(code: Int): CodedEnum?
}
