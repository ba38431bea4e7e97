package com.talderix.gooutdoors.models

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Helpers shared by the models.
 */
object UtilMethods {
    // Reports a caught exception without rethrowing it.
    fun captureException(ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
}
