package app.proto

import app.enums.CodedEnum

/**
 * A hunter-reporting binding value as the wire format numbers it.
 */
enum class FragmentHunterReportingBinding(val code: Int) : CodedEnum {
    UNSPECIFIED(0);

    companion object {
        /** The constant numbered [code], or null when no constant has it. */
        @JvmStatic
        fun valueOf(code: Int): FragmentHunterReportingBinding? = values().firstOrNull { it.code == code }
    }
}
