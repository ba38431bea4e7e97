package com.talderix.gooutdoors.utilities

/**
 * A type read by Gson that finishes itself once all its fields are set; the adapter made by
 * PostProcessingEnabler calls gsonPostProcess after each read.
 */
interface GsonPostProcessable {
    fun gsonPostProcess()
}
