package com.talderix.gooutdoors.models

/**
 * Columns harvest tags can be sorted by; persisted by name.
 */
enum class ColumnSort {
    NotchedDate,
    Description,
    ConfirmationNumber,
    TAGNumber,
    LicenseType,
    ConfigurationID,
}
