package com.talderix.gooutdoors.models

/**
 * File formats a customer report can be requested in.
 */
enum class ReportFormat {
    PDF,
}
