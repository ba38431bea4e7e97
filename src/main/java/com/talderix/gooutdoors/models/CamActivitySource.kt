package com.talderix.gooutdoors.models

/**
 * Where the camera screen keeps a captured image; settings store the code.
 */
enum class CamActivitySource(val code: String) {
    TEMP_STORAGE("TEMP_STORAGE"),
}
