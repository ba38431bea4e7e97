package com.talderix.gooutdoors.models

/**
 * Kind of a hard card. intValue is the image id that the card kind falls back to when the card's
 * own type has no image (see HardCardPageViewModel.findImage's callers).
 */
enum class HardCardBaseType(val intValue: Int) {
    License(Int.MIN_VALUE),
    Vessel(Int.MAX_VALUE),
    Missing(0),
}
