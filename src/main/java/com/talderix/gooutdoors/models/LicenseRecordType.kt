package com.talderix.gooutdoors.models

/**
 * Layouts of a license record line.
 */
enum class LicenseRecordType {
    Line,
    LineDown,
    LineDown2,
}
