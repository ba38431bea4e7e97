package com.sytenix.mapping

import com.sytenix.arcgisservices.FeatureServiceSessionType
import com.sytenix.data.FeatureRequestMode
import com.sytenix.internal.jni.CoreLoadSettings
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.FeatureRenderingMode
import com.sytenix.mapping.layers.FeatureTilingMode

/**
 * Settings for loading data.
 */
public class LoadSettings {
    /** The core counterpart. */
    internal val coreLoadSettings: CoreLoadSettings

    /**
     * Constructor for load settings.
     */
    public constructor() : this(CoreLoadSettings())

    /** Wraps an existing core instance. */
    internal constructor(coreLoadSettings: CoreLoadSettings) {
        // Stored by reference, not copied: every property below reads and writes this core object
        // directly and caches nothing. Changes made through another wrapper of the same core
        // object show up here. The public constructor starts from a new CoreLoadSettings with its
        // own defaults.
        this.coreLoadSettings = coreLoadSettings
    }

    /**
     * The feature request mode used when loading data.
     */
    public var featureRequestMode: FeatureRequestMode
    get() = FeatureRequestMode.Factory.convertToPublic(coreLoadSettings.featureRequestMode)
    set(value) { coreLoadSettings.featureRequestMode = value.coreFeatureRequestMode }

    /**
     * Settings for setting the ArcGIS feature service's desired session type.
     */
    public var featureServiceSessionType: FeatureServiceSessionType
    get() = FeatureServiceSessionType.Factory.convertToPublic(coreLoadSettings.featureServiceSessionType)
    set(value) { coreLoadSettings.featureServiceSessionType = value.coreFeatureServiceSessionType }

    /**
     * Settings for setting the feature tiling mode used when loading data.
     */
    public var featureTilingMode: FeatureTilingMode
    get() = FeatureTilingMode.Factory.convertToPublic(coreLoadSettings.featureTilingMode)
    set(value) { coreLoadSettings.featureTilingMode = value.coreFeatureTilingMode }

    /**
     * Settings for setting the preferred feature rendering mode for point feature layers.
     */
    public var preferredPointFeatureRenderingMode: FeatureRenderingMode
    get() = FeatureRenderingMode.Factory.convertToPublic(coreLoadSettings.preferredPointFeatureRenderingMode)
    set(value) { coreLoadSettings.preferredPointFeatureRenderingMode = value.coreFeatureRenderingMode }

    /**
     * Settings for setting the preferred feature rendering mode for polygon feature layers.
     */
    public var preferredPolygonFeatureRenderingMode: FeatureRenderingMode
    get() = FeatureRenderingMode.Factory.convertToPublic(coreLoadSettings.preferredPolygonFeatureRenderingMode)
    set(value) { coreLoadSettings.preferredPolygonFeatureRenderingMode = value.coreFeatureRenderingMode }

    /**
     * Settings for setting the preferred feature rendering mode for polyline feature layers.
     */
    public var preferredPolylineFeatureRenderingMode: FeatureRenderingMode
    get() = FeatureRenderingMode.Factory.convertToPublic(coreLoadSettings.preferredPolylineFeatureRenderingMode)
    set(value) { coreLoadSettings.preferredPolylineFeatureRenderingMode = value.coreFeatureRenderingMode }

    /** Use advanced symbology for supported layer types. */
    public var useAdvancedSymbology: Boolean
        get() = coreLoadSettings.useAdvancedSymbology
        set(value) { coreLoadSettings.useAdvancedSymbology = value }

    /**
     * The lambda wraps a core instance through the internal constructor, so nothing is copied, and
     * the wrapper reports whatever settings that core object currently holds.
     */
    internal object Factory:
        WrappingFactory<CoreLoadSettings, LoadSettings>({ coreLoadSettings -> LoadSettings(coreLoadSettings) })
}
