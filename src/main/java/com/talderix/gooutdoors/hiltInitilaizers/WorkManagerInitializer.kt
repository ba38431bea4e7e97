package com.talderix.gooutdoors.hiltInitilaizers

import G0.b_2
import X0.p_2
import android.content.Context

object WorkManagerInitializer : b_2 {
    override fun create(context: Context) = p_2.c(context)
    /**
     * Returns a new empty list on each call, so no dependencies are declared.
     */
    override fun dependencies() = mutableListOf<Class<out b_2>>()
}
