package app.enums

/**
 * An enum constant that stands for a numeric code.
 */
interface CodedEnum
