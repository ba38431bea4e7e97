package app.proto

import app.enums.CodedEnum

/**
 * A source value as the wire format numbers it.
 */
enum class SourceCode(val code: Int) : CodedEnum {
    UNSPECIFIED(0);

    companion object {
        /** The constant numbered [code], or null when no constant has it. */
        @JvmStatic
        fun valueOf(code: Int): SourceCode? = values().firstOrNull { it.code == code }
    }
}
