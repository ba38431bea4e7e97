package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Config

/**
 * Holds the config the app runs with, so the API interfaces can read their URLs from it.
 */
object ConfigStore {
    private var current: Config? = null

    val globalConfig: Config?
        get() = current

    @JvmStatic
    fun setGlobalConfig(config: Config?) {
        current = config
    }
}
