package com.talderix.gooutdoors.models

/**
 * The kinds of filter the harvest tag lists offer; stored by name.
 */
enum class ReportTagType {
    SpeciesType,
    TagYear,
}
