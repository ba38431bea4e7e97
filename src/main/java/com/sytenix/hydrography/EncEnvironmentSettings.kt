/*
 * Process-wide singleton over the core ENC environment settings: the two path properties read and
 * write the core object directly, while displaySettings is wrapped once and cached.
 */
package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCEnvironmentSettings
import com.sytenix.internal.jni.CoreENCLayer

/**
 * ENC environment settings.
 */
public object EncEnvironmentSettings {

    /**
     * Fetched from CoreENCLayer once, when this object is first initialized, and shared by all
     * properties.
     */
    private val coreEncEnvironmentSettings: CoreENCEnvironmentSettings =
        CoreENCLayer.getEnvironmentSettings()

    public var resourcePath: String?
        get() = coreEncEnvironmentSettings.resourcePath
        set(value) {
            coreEncEnvironmentSettings.resourcePath = value
        }

    public var sencDataPath: String?
        get() = coreEncEnvironmentSettings.getSENCDataPath()
        set(value) = coreEncEnvironmentSettings.setSENCDataPath(value)

    /**
     * Filled on the first displaySettings read; later reads reuse that same wrapper.
     */
    private var _displaySettings: EncDisplaySettings? = null
    /**
     * Display settings.
     */
    public val displaySettings: EncDisplaySettings
        get() = _displaySettings
            ?: EncDisplaySettings.convertToPublic(coreEncEnvironmentSettings.displaySettings)!!.also {
                _displaySettings = it
            }
}
