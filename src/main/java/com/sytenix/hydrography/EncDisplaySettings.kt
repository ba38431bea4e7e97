/*
 * Wraps a core display-settings object and exposes its mariner, text group visibility and viewing
 * group settings as public wrappers. Each getter converts the core sub-object through that type's
 * Factory only on first read, asserts the result is non-null with `!!`, and stores it in a private
 * backing field, so later reads return the same wrapper without calling into the core again.
 */
package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplaySettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents display settings that control how ENCs are displayed.
 */
public class EncDisplaySettings
internal constructor(internal val coreEncDisplaySettings: CoreENCDisplaySettings) {

    // Stays null until the first marinerSettings read; a null from convertToPublic throws
    // NullPointerException before anything is cached.
    private var _marinerSettings: EncMarinerSettings? = null
    /**
     * Mariner settings.
     */
    public val marinerSettings: EncMarinerSettings
        get() = _marinerSettings ?: EncMarinerSettings.Factory.convertToPublic(
            coreEncDisplaySettings.marinerSettings
        )!!.also { _marinerSettings = it }

    private var _textGroupVisibilitySettings: EncTextGroupVisibilitySettings? = null
    /**
     * Text group visibility settings.
     */
    public val textGroupVisibilitySettings: EncTextGroupVisibilitySettings
        get() = _textGroupVisibilitySettings ?: EncTextGroupVisibilitySettings.Factory.convertToPublic(
            coreEncDisplaySettings.textGroupVisibilitySettings
        )!!.also {
            _textGroupVisibilitySettings = it
        }

    private var _viewingGroupSettings: EncViewingGroupSettings? = null
    /**
     * Viewing group settings.
     */
    public val viewingGroupSettings: EncViewingGroupSettings
        get() = _viewingGroupSettings
            ?: EncViewingGroupSettings.Factory.convertToPublic(coreEncDisplaySettings.viewingGroupSettings)!!
                .also { _viewingGroupSettings = it }

    // Lets EncEnvironmentSettings turn its core display settings into this class via
    // convertToPublic.
    internal companion object Factory :
        WrappingFactory<CoreENCDisplaySettings, EncDisplaySettings>(::EncDisplaySettings)
}
