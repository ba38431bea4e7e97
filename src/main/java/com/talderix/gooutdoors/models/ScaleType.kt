package com.talderix.gooutdoors.models

/** Size of the hard card images to show: the test flavor uses large ones, the others small ones. */
enum class ScaleType {
    small,
    large,
}
