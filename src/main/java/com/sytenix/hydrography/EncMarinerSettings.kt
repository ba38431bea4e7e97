package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCMarinerSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The mariner settings for an ENC map. These settings provide information needed
 * to determine how to portray the ENC data.
 */
public class EncMarinerSettings internal constructor(
    internal val coreEncMarinerSettings: CoreENCMarinerSettings
) {

    /**
     * The portrayal algorithm for area features.
     *
     * @see EncAreaSymbolizationType
     */
    public var areaSymbolizationType: EncAreaSymbolizationType
        get() = EncAreaSymbolizationType.Factory.convertToPublic(coreEncMarinerSettings.areaSymbolizationType)
        set(value) {
            // Every setter writes straight to the core object and this class keeps no copy, so the
            // next read returns the core value. Enum setters pass the wrapped core constant.
            coreEncMarinerSettings.areaSymbolizationType = value.coreEncAreaSymbolizationType
        }

    /**
     * The color scheme to be used for drawing symbols.
     *
     * @see EncColorScheme
     */
    public var colorScheme: EncColorScheme
        get() = EncColorScheme.Factory.convertToPublic(coreEncMarinerSettings.colorScheme)
        set(value) {
            coreEncMarinerSettings.colorScheme = value.coreEncColorScheme
        }

    /**
     * The deep contour value.
     */
    public var deepContour: Double
        get() = coreEncMarinerSettings.deepContour
        set(value) {
            // There is no range or ordering check against the shallow or safety contour here. The
            // value goes to the core object as given.
            coreEncMarinerSettings.deepContour = value
        }

    /**
     * Holds the display categories wrapper, which is created on first read and then reused, so
     * every read returns the same object.
     */
    private lateinit var _displayCategories: EncDisplayCategories

    /**
     * The display categories.
     *
     * @see EncDisplayCategories
     */
    public val displayCategories: EncDisplayCategories
        get() {
            // Without this check, each read would wrap the core categories again and hand out a
            // different object.
            if (!::_displayCategories.isInitialized) {
                // The factory result is nullable. If it is null, !! throws NullPointerException
                // and the field stays uninitialised, so the next read tries the conversion again.
                _displayCategories = EncDisplayCategories.Factory.convertToPublic(
                    coreEncMarinerSettings.displayCategories
                )!!
            }
            return _displayCategories
        }

    /**
     * Whether to display contour labels.
     */
    public var displayContourLabels: Boolean
        get() = coreEncMarinerSettings.labelContours
        set(value) {
            // The public name differs from the core property labelContours. The same applies to
            // the other renamed flags below.
            coreEncMarinerSettings.labelContours = value
        }

    /**
     * The units of measurement to be used to display soundings.
     *
     * @see EncDisplayDepthUnits
     */
    public var displayDepthUnits: EncDisplayDepthUnits
        get() = EncDisplayDepthUnits.Factory.convertToPublic(coreEncMarinerSettings.displayDepthUnits)
        set(value) {
            coreEncMarinerSettings.displayDepthUnits = value.coreEncDisplayDepthUnits
        }

    /**
     * Whether to display isolated dangers.
     */
    public var displayIsolatedDangers: Boolean
        get() = coreEncMarinerSettings.isolatedDangers
        set(value) {
            coreEncMarinerSettings.isolatedDangers = value
        }

    /**
     * Indicates whether areas with the low accuracy symbol should be shown.
     */
    public var displayLowAccuracy: Boolean
        get() = coreEncMarinerSettings.lowAccuracy
        set(value) {
            coreEncMarinerSettings.lowAccuracy = value
        }

    /**
     * Whether NOBJNM objects are displayed.
     */
    public var displayNobjnm: Boolean
        get() = coreEncMarinerSettings.displayNOBJNM
        set(value) {
            coreEncMarinerSettings.displayNOBJNM = value
        }

    /**
     * Whether to display safety contour labels.
     */
    public var displaySafetyContourLabels: Boolean
        get() = coreEncMarinerSettings.labelSafetyContours
        set(value) {
            coreEncMarinerSettings.labelSafetyContours = value
        }

    /**
     * Whether to display two depth shades.
     */
    public var displayTwoDepthShades: Boolean
        get() = coreEncMarinerSettings.twoDepthShades
        set(value) {
            coreEncMarinerSettings.twoDepthShades = value
        }

    /**
     * Whether to honor SCAMIN values.
     */
    public var honorScaMin: Boolean
        get() = coreEncMarinerSettings.honorSCAMIN
        set(value) {
            coreEncMarinerSettings.honorSCAMIN = value
        }

    /**
     * The portrayal algorithm for point features.
     */
    public var pointSymbolizationType: EncPointSymbolizationType
        get() = EncPointSymbolizationType.Factory.convertToPublic(coreEncMarinerSettings.pointSymbolizationType)
        set(value) {
            coreEncMarinerSettings.pointSymbolizationType = value.coreEncPointSymbolizationType
        }

    /**
     * The safety contour value.
     */
    public var safetyContour: Double
        get() = coreEncMarinerSettings.safetyContour
        set(value) {
            coreEncMarinerSettings.safetyContour = value
        }

    /**
     * The shallow contour value.
     */
    public var shallowContour: Double
        get() = coreEncMarinerSettings.shallowContour
        set(value) {
            coreEncMarinerSettings.shallowContour = value
        }

    /**
     * Indicates whether the cartographic presentation for quality of data objects (ZOC) is on or off.
     */
    public var symbolizeDataQuality: Boolean
        get() = coreEncMarinerSettings.dataQuality
        set(value) {
            coreEncMarinerSettings.dataQuality = value
        }

    /**
     * Indicates whether the cartographic presentation for shallow depth pattern is on or off.
     */
    public var symbolizeShallowDepthPattern: Boolean
        get() = coreEncMarinerSettings.shallowDepthPattern
        set(value) {
            coreEncMarinerSettings.shallowDepthPattern = value
        }

    /**
     * Sets the ENC display settings to their defaults.
     */
    public fun resetToDefaults() {
        // Getters read the reset core values afterwards. The cached display categories wrapper is
        // kept rather than rebuilt.
        coreEncMarinerSettings.resetToDefaults()
    }

    public object Factory : WrappingFactory<CoreENCMarinerSettings, EncMarinerSettings>(
        ::EncMarinerSettings
    )
}
