package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCTextGroupVisibilitySettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The specific text group visibility settings for handling text display.
 *
 * @param coreEncTextGroupVisibilitySettings the CoreENCTextGroupVisibilitySettings instance
 */
public class EncTextGroupVisibilitySettings internal constructor(
    internal val coreEncTextGroupVisibilitySettings: CoreENCTextGroupVisibilitySettings
) {
    /**
     * Whether to display the berth number characteristic of a berth.
     */
    public var includeBerthNumber: Boolean
        get() = coreEncTextGroupVisibilitySettings.berthNumber
        set(value) {
            // Each setter writes straight to the core settings and this class stores nothing, so a
            // getter always returns the current core value.
            coreEncTextGroupVisibilitySettings.berthNumber = value
        }

    /**
     * Whether to display the current velocity characteristic of currents.
     */
    public var includeCurrentVelocity: Boolean
        get() = coreEncTextGroupVisibilitySettings.currentVelocity
        set(value) {
            coreEncTextGroupVisibilitySettings.currentVelocity = value
        }

    /**
     * Whether to display geographical names.
     */
    public var includeGeographicNames: Boolean
        get() = coreEncTextGroupVisibilitySettings.geographicNames
        set(value) {
            // The public names add an include prefix that the core property names lack, for
            // example geographicNames here.
            coreEncTextGroupVisibilitySettings.geographicNames = value
        }

    /**
     * Whether to display the height characteristic of an islet or land feature.
     */
    public var includeHeightOfIsletOrLandFeature: Boolean
        get() = coreEncTextGroupVisibilitySettings.heightOfIsletOrLandFeature
        set(value) {
            coreEncTextGroupVisibilitySettings.heightOfIsletOrLandFeature = value
        }

    /**
     * Whether to display the Important Text string.
     */
    public var includeImportantText: Boolean
        get() = coreEncTextGroupVisibilitySettings.importantText
        set(value) {
            // Each flag is independent. Setting one does not change any other text group.
            coreEncTextGroupVisibilitySettings.importantText = value
        }

    /**
     * Whether to display the light description of lights.
     */
    public var includeLightDescription: Boolean
        get() = coreEncTextGroupVisibilitySettings.lightDescription
        set(value) {
            coreEncTextGroupVisibilitySettings.lightDescription = value
        }

    /**
     * Whether to display the magnetic variation and swept depth characteristics.
     */
    public var includeMagneticVariationAndSweptDepth: Boolean
        get() = coreEncTextGroupVisibilitySettings.magneticVariationAndSweptDepth
        set(value) {
            coreEncTextGroupVisibilitySettings.magneticVariationAndSweptDepth = value
        }

    /**
     * Whether to display names to be used for position reporting.
     */
    public var includeNamesForPositionReporting: Boolean
        get() = coreEncTextGroupVisibilitySettings.namesForPositionReporting
        set(value) {
            coreEncTextGroupVisibilitySettings.namesForPositionReporting = value
        }

    /**
     * Whether to display the nature of the seabed characteristic.
     */
    public var includeNatureOfSeabed: Boolean
        get() = coreEncTextGroupVisibilitySettings.natureOfSeabed
        set(value) {
            coreEncTextGroupVisibilitySettings.natureOfSeabed = value
        }

    /**
     * Whether to display the Note on Chart Data string.
     */
    public var includeNoteOnChartData: Boolean
        get() = coreEncTextGroupVisibilitySettings.noteOnChartData
        set(value) {
            coreEncTextGroupVisibilitySettings.noteOnChartData = value
        }

    /**
     * Resets all the EncTextGroupVisibilitySettings properties to their default values.
     */
    public fun resetToDefaults() {
        // After a reset, every getter reads the core defaults, because no Kotlin-side value has to
        // be cleared.
        coreEncTextGroupVisibilitySettings.resetToDefaults()
    }

    /**
     * Lets wrapping code turn a CoreENCTextGroupVisibilitySettings into this class through the
     * internal constructor. Two wrappers over the same core object see each other's changes, since
     * neither keeps state.
     */
    public object Factory : WrappingFactory<
            CoreENCTextGroupVisibilitySettings, EncTextGroupVisibilitySettings>(
        ::EncTextGroupVisibilitySettings
    )
}
