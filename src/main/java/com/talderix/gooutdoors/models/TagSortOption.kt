package com.talderix.gooutdoors.models

/**
 * Sort orders of the harvest tag list; stored and read back by name.
 */
enum class TagSortOption {
    TagNumberAscending,
    TagNumberDescending,
    TagYearNewest,
    TagYearOldest,
    ConfirmationAscending,
    ConfirmationDescending,
    HarvestTagIDAscending,
    HarvestTagIDDescending,
    LicenseTypeAscending,
    LicenseTypeDescending,
    NotchedDateRecent,
    NotchedDateOldest,
    StartDateNewest,
    StartDateOldest,
    DeadlineDateSoonest,
    DeadlineDateLatest,
    SpeciesAscending,
    SpeciesDescending,
    DescriptionAscending,
    DescriptionDescending,
    NotImplemented;

    /** The name split into words, e.g. "Tag Number Ascending". */
    val title: String
        get() = name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ")

    companion object {
        /** The option of this exact name, or null where none has it. */
        fun named(name: String): TagSortOption? = entries.firstOrNull { it.name == name }
    }
}
