package app.draronex

/**
 * The pages a hard card screen shows; passed between fragments by ordinal.
 */
enum class HarvestMode {
    HARD_CARD,
    HARVEST_NUMBERS
}
