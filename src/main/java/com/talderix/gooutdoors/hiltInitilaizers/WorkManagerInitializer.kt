/*
 * Hands App Startup the process-wide WorkManager for the given context.
 */
package com.talderix.gooutdoors.hiltInitilaizers

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManager

object WorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context) = WorkManager.getInstance(context)
    /**
     * An empty list lets App Startup run this initializer without first running any other.
     */
    override fun dependencies() = mutableListOf<Class<out Initializer<*>>>()
}
