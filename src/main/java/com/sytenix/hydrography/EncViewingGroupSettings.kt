package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCViewingGroupSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Settings that control which ENC viewing groups are drawn.
 */
public class EncViewingGroupSettings internal constructor(
    internal val coreEncViewingGroupSettings: CoreENCViewingGroupSettings
) {

    /**
     * When true, draws advanced chart conventions for isolated dangers.
     */
    public var includeAllIsolatedDangers: Boolean
        get() = coreEncViewingGroupSettings.allIsolatedDangers
        set(value) {
            // The wrapper holds no copy of any flag. Each setter writes straight to the core
            // object and each getter reads it back, so a change made to the same core object
            // elsewhere shows up here at once. The public names add an "include" prefix to the
            // core names, for example allIsolatedDangers.
            coreEncViewingGroupSettings.allIsolatedDangers = value
        }

    /**
     * When true, draws advanced chart conventions for archipelagic sea lanes.
     */
    public var includeArchipelagicSeaLanes: Boolean
        get() = coreEncViewingGroupSettings.archipelagicSeaLanes
        set(value) {
            coreEncViewingGroupSettings.archipelagicSeaLanes = value
        }

    /**
     * When true, draws advanced chart conventions for boundaries and limits.
     */
    public var includeBoundariesAndLimits: Boolean
        get() = coreEncViewingGroupSettings.boundariesAndLimits
        set(value) {
            coreEncViewingGroupSettings.boundariesAndLimits = value
        }

    /**
     * When true, draws advanced chart conventions for buoys, beacons, and aids to navigation.
     */
    public var includeBuoysBeaconsAidsToNavigation: Boolean
        get() = coreEncViewingGroupSettings.buoysBeaconsAidsToNavigation
        set(value) {
            coreEncViewingGroupSettings.buoysBeaconsAidsToNavigation = value
        }

    /**
     * When true, draws advanced chart conventions for buoys, beacons, and structures.
     */
    public var includeBuoysBeaconsStructures: Boolean
        get() = coreEncViewingGroupSettings.buoysBeaconsStructures
        set(value) {
            coreEncViewingGroupSettings.buoysBeaconsStructures = value
        }

    /**
     * When true, draws advanced chart conventions for chart scale boundaries.
     */
    public var includeChartScaleBoundaries: Boolean
        get() = coreEncViewingGroupSettings.chartScaleBoundaries
        set(value) {
            coreEncViewingGroupSettings.chartScaleBoundaries = value
        }

    /**
     * When true, draws advanced chart conventions for depth contours.
     */
    public var includeDepthContours: Boolean
        get() = coreEncViewingGroupSettings.depthContours
        set(value) {
            coreEncViewingGroupSettings.depthContours = value
        }

    /**
     * When true, draws advanced chart conventions for drying lines.
     */
    public var includeDryingLine: Boolean
        get() = coreEncViewingGroupSettings.dryingLine
        set(value) {
            coreEncViewingGroupSettings.dryingLine = value
        }

    /**
     * When true, draws advanced chart conventions for lights.
     */
    public var includeLights: Boolean
        get() = coreEncViewingGroupSettings.lights
        set(value) {
            coreEncViewingGroupSettings.lights = value
        }

    /**
     * When true, draws advanced chart conventions for magnetic variations.
     */
    public var includeMagneticVariation: Boolean
        get() = coreEncViewingGroupSettings.magneticVariation
        set(value) {
            coreEncViewingGroupSettings.magneticVariation = value
        }

    /**
     * When true, draws advanced chart conventions for other miscellaneous M_SSAL features.
     */
    public var includeOtherMiscellaneous: Boolean
        get() = coreEncViewingGroupSettings.otherMiscellaneous
        set(value) {
            coreEncViewingGroupSettings.otherMiscellaneous = value
        }

    /**
     * When true, draws advanced chart conventions for prohibited and restricted areas.
     */
    public var includeProhibitedAndRestrictedAreas: Boolean
        get() = coreEncViewingGroupSettings.prohibitedAndRestrictedAreas
        set(value) {
            coreEncViewingGroupSettings.prohibitedAndRestrictedAreas = value
        }

    /**
     * When true, draws advanced chart conventions for the seabed.
     */
    public var includeSeabed: Boolean
        get() = coreEncViewingGroupSettings.seabed
        set(value) {
            coreEncViewingGroupSettings.seabed = value
        }

    /**
     * When true, draws advanced chart conventions for ship's routing systems and
     * ferry routes.
     */
    public var includeShipsRoutingSystemsAndFerryRoutes: Boolean
        get() = coreEncViewingGroupSettings.shipsRoutingSystemsAndFerryRoutes
        set(value) {
            // The core name drops the apostrophe. Ship's routing becomes
            // shipsRoutingSystemsAndFerryRoutes.
            coreEncViewingGroupSettings.shipsRoutingSystemsAndFerryRoutes = value
        }

    /**
     * When true, draws advanced chart conventions for spot soundings.
     */
    public var includeSpotSoundings: Boolean
        get() = coreEncViewingGroupSettings.spotSoundings
        set(value) {
            coreEncViewingGroupSettings.spotSoundings = value
        }

    /**
     * When true, draws standard chart conventions for miscellaneous M_SSAL features.
     */
    public var includeStandardMiscellaneous: Boolean
        get() = coreEncViewingGroupSettings.standardMiscellaneous
        set(value) {
            // This is the only flag documented as standard rather than advanced conventions. It is
            // stored apart from otherMiscellaneous, so the two are set individually.
            coreEncViewingGroupSettings.standardMiscellaneous = value
        }

    /**
     * When true, draws advanced chart conventions for submarine cables and pipelines.
     */
    public var includeSubmarineCablesAndPipelines: Boolean
        get() = coreEncViewingGroupSettings.submarineCablesAndPipelines
        set(value) {
            coreEncViewingGroupSettings.submarineCablesAndPipelines = value
        }

    /**
     * When true, draws advanced chart conventions for tidal information.
     */
    public var includeTidal: Boolean
        get() = coreEncViewingGroupSettings.tidal
        set(value) {
            coreEncViewingGroupSettings.tidal = value
        }

    /**
     * Resets this [EncViewingGroupSettings] to its default state.
     */
    public fun resetToDefaults() {
        // The default for every flag comes from the core object. Since no values are cached here,
        // each getter reports the reset value immediately after this call.
        coreEncViewingGroupSettings.resetToDefaults()
    }

    /**
     * Wraps an existing core object rather than creating one. The constructor is internal, so
     * instances only come from within the library.
     */
    internal object Factory :
        WrappingFactory<CoreENCViewingGroupSettings, EncViewingGroupSettings>(::EncViewingGroupSettings)
}
