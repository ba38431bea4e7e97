package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.Item
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.reduction.FeatureReduction
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.LayerSceneProperties

import java.util.concurrent.CancellationException

/**
 * A layer that displays the features of a [FeatureTable], symbolized using a [Renderer] and labeled using
 * [LabelDefinition]s.
 */
public sealed class FeatureLayer(
    /**
     * The internal instance of the core FeatureLayer.
     * This is a required parameter of the concrete implementations of some abstract classes, i.e. [FloorAwareImpl].
     */
    internal val coreFeatureLayer: CoreFeatureLayer,
    addToCache: Boolean
) : Layer(coreFeatureLayer),
    // Interface implementations, backed by the core feature layer
    FloorAware by FloorAwareImpl(coreFeatureLayer),
    PopupSource by PopupSourceImpl(coreFeatureLayer),
    Refreshable by RefreshableImpl(coreFeatureLayer),
    TimeAware by TimeAwareImpl(coreFeatureLayer) {

    init {
        // add to cache if needed
        if (addToCache) {
            // Registers this wrapper against its core object so that later conversions of the same
            // core layer through Factory can yield this instance. It runs after the Layer
            // constructor and the delegate constructors.
            Factory.cache(coreFeatureLayer, this)
        }
    }

    public companion object {
        /** Creates a feature layer that shows the given feature table. */
        public fun createWithFeatureTable(featureTable: FeatureTable): FeatureLayer {
            return FeatureLayerImpl(featureTable)
        }

        /** Creates a feature layer from an item. */
        public fun createWithItem(item: Item): FeatureLayer {
            return FeatureLayerImpl(item)
        }

        /** Creates a feature layer from an item and the id of a layer within it. */
        public fun createWithItemAndLayerId(item: Item, layerId: Long): FeatureLayer {
            return FeatureLayerImpl(item, layerId)
        }
    }

    internal object Factory : FeatureLayerFactory()

    /**
     * Lazily initialized once [featureTable] is first accessed.
     */
    public var _featureTable: FeatureTable? = null

    /**
     * The feature table that the feature layer will show.
     */
    public val featureTable: FeatureTable?
        get() {
            if (_featureTable == null) {
                // Caching only happens when the conversion yields a non-null table. While it
                // yields null, every access converts again.
                _featureTable = FeatureTable.Factory.convertToPublic(coreFeatureLayer.featureTable)
            }
            return _featureTable
        }

    /** Creates a clone of this FeatureLayer. */
    public override fun clone(): FeatureLayer {
        // The core clone is cast to CoreFeatureLayer, and the !! throws if conversion yields no
        // public layer.
        return Factory.convertToPublic(coreFeatureLayer.clone() as CoreFeatureLayer)!!
    }

    /**
     * The definition expression that will be applied to the features in the layer.
     */
    public var definitionExpression: String
        get() = coreFeatureLayer.definitionExpression
        set(value) {
            coreFeatureLayer.definitionExpression = value
        }

    /** Cached definition for filtering the features displayed by the layer. */
    private var _displayFilterDefinition: DisplayFilterDefinition? = null

    /** Definition for filtering the features displayed by the layer. */
    public var displayFilterDefinition: DisplayFilterDefinition?
        get() {
            if (_displayFilterDefinition == null) {
                // Only a null cache triggers a read from the core layer, so a filter set through
                // the setter is returned as that same object.
                _displayFilterDefinition = DisplayFilterDefinition.Factory.convertToPublic(
                    coreFeatureLayer.displayFilterDefinition)
            }
            return _displayFilterDefinition
        }
        set(value) {
            // The cache is updated before the core value. Setting null clears both, so the next
            // get reads the core layer again.
            _displayFilterDefinition = value
            coreFeatureLayer.displayFilterDefinition = value?.coreDisplayFilterDefinition
        }

    /**
     * Clears the selection of all features in the layer.
     */
    public fun clearSelection() {
        coreFeatureLayer.clearSelection()
    }

    /** Cached definition for feature data reduction. */
    private var _featureReduction: FeatureReduction? = null

    /** Definition for feature data reduction. */
    public val featureReduction: FeatureReduction?
        get() {
            if (_featureReduction == null) {
                // There is no setter, so once a non-null reduction is cached, the same object is
                // returned on every later access.
                _featureReduction = FeatureReduction.Factory.convertToPublic(coreFeatureLayer.featureReduction)
            }
            return _featureReduction
        }

    /**
     * Lazily initialized once [labelDefinitions] is accessed, from the core list that stores the LabelDefinitions.
     */
    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>

    /** Gets the label definitions for the feature layer.  */
    public val labelDefinitions: MutableList<LabelDefinition>
        get() {
            if (!::_labelDefinitions.isInitialized) {
                // Converted once on first access. Every later access returns this same list
                // instance.
                _labelDefinitions = coreFeatureLayer.labelDefinitions.convertToPublic()
            }
            return _labelDefinitions
        }

    /** Gets or sets a value indicating if the layer is labeled. */
    public var labelsEnabled: Boolean
        get() = coreFeatureLayer.labelsEnabled
        set(value) {
            coreFeatureLayer.labelsEnabled = value
        }

    /**
     * Restores the visibility of features that were hidden using [setFeatureVisible] or [setFeaturesVisible].
     */
    public fun resetFeaturesVisible() {
        coreFeatureLayer.resetFeaturesVisible()
    }

    /** Gets or sets the renderer for this layer. */
    private var _renderer: Renderer? = null
    public var renderer: Renderer?
        get() {
            if (_renderer == null) {
                // A renderer assigned through the setter is returned as that same object rather
                // than as a fresh conversion of the core renderer.
                _renderer = Renderer.Factory.convertToPublic(coreFeatureLayer.renderer)
            }
            return _renderer
        }
        set(value) {
            // Passing null stores null in both places, so the next get converts whatever renderer
            // the core layer then reports.
            _renderer = value
            coreFeatureLayer.renderer = value?.coreRenderer
        }

    /**
     * The rendering mode used to draw the features of the layer.
     */
    public var renderingMode: FeatureRenderingMode
        get() = FeatureRenderingMode.Factory.convertToPublic(coreFeatureLayer.renderingMode)
        set(value) {
            coreFeatureLayer.renderingMode = value.coreFeatureRenderingMode
        }

    /**
     * A value indicating whether to scale symbols of the layer.
     */
    public var scaleSymbols: Boolean
        get() = coreFeatureLayer.scaleSymbols
        set(value) {
            coreFeatureLayer.scaleSymbols = value
        }

    /**
     * Backing variable which will be initialized when [sceneProperties] is first accessed.
     */
    private lateinit var _sceneProperties: LayerSceneProperties

    /** Properties to specify how the layer is drawn within a scene. */
    public var sceneProperties: LayerSceneProperties
        get() {
            if (!::_sceneProperties.isInitialized) {
                // The !! makes a null conversion throw NullPointerException on first access
                // instead of leaving the lateinit field unset.
                _sceneProperties = LayerSceneProperties.Factory.convertToPublic(coreFeatureLayer.sceneProperties)!!
            }
            return _sceneProperties
        }
        set(value) {
            // The given object becomes the cached value returned by later gets.
            _sceneProperties = value
            coreFeatureLayer.sceneProperties = value.coreLayerSceneProperties
        }

    /**
     * Gets the features that are currently selected in the layer.
     * Cancellation of the calling coroutine is rethrown rather than wrapped in the result.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            // The !! turns a null wrapper or a null converted result into a NullPointerException,
            // which runCatching reports as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(coreFeatureLayer.selectedFeatures)!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here to let the
            // calling coroutine's cancellation propagate instead of ending up as an ordinary
            // failed Result.
            if (it is CancellationException) throw it
        }
    }

    /**
     * Indicates how to draw tiles for the feature layer.
     */
    public var tilingMode: FeatureTilingMode
        get() = FeatureTilingMode.Factory.convertToPublic(coreFeatureLayer.tilingMode)
        set(value) {
            coreFeatureLayer.tilingMode = value.coreFeatureTilingMode
        }

    /** Backing variable which will be initialized when [getUnknownJson] is first called. */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /** Gets unknown JSON properties that were originally included in the feature layer's information.  */
    public fun getUnknownJson(): Map<String, Any?> {
        if (!::_unknownJson.isInitialized) {
            // Converted once on first call. Later calls return the same map instance.
            _unknownJson = coreFeatureLayer.unknownJSON.convertToPublic()
        }
        return _unknownJson
    }

    /** Backing variable which will be initialized when [getUnsupportedJson] is first called. */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /** Get the unsupported json properties using coreFeatureLayer.getUnsupportedJSON().  */
    public fun getUnsupportedJson(): Map<String, Any?> {
        // Same one-time conversion as getUnknownJson. Later calls return the same map.
        if (!::_unsupportedJson.isInitialized) _unsupportedJson = coreFeatureLayer.unsupportedJSON.convertToPublic()
        return _unsupportedJson
    }

    /**
     * Resets the renderer of the layer.
     */
    public fun resetRenderer() {
        coreFeatureLayer.resetRenderer()
    }

    /**
     * Selects a feature.
     *
     * To obtain a list of all selected features, see [getSelectedFeatures].
     */
    public fun selectFeature(feature: Feature) {
        coreFeatureLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects a collection of features.
     *
     * To obtain a list of all selected features, see [getSelectedFeatures].
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // The iterable is copied into a core vector typed as features before being handed to the
        // core layer.
        coreFeatureLayer.selectFeatures(features.createCoreVector(CoreElementType.FEATURE))
    }

    /**
     * Selects a collection of features based on the given [QueryParameters].
     * Cancellation of the calling coroutine is rethrown rather than wrapped in the result.
     *
     * To obtain a list of all selected features, see [getSelectedFeatures].
     *
     * @see SelectionMode
     * @see QueryParameters
     */
    public suspend fun selectFeatures(parameters: QueryParameters, mode: SelectionMode): Result<FeatureQueryResult> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreFeatureLayer.selectFeaturesWithQuery(parameters.coreQueryParameters, mode.coreSelectionMode)
            )!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // As in getSelectedFeatures, cancellation caught by runCatching is rethrown so the
            // caller's coroutine still stops rather than receiving a failure value.
            if (it is CancellationException) throw it
        }
    }

    /**
     * Sets the visibility of a feature in the layer.
     * In order to restore the visibility - see [resetFeaturesVisible].
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreFeatureLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Sets the visibility of a collection of features in the layer.
     * In order to restore the visibility - see [resetFeaturesVisible].
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        // One visibility flag applies to every feature in the collection.
        coreFeatureLayer.setFeaturesVisible(features.createCoreVector(CoreElementType.FEATURE), visible)
    }

    /**
     * Unselects the specified feature.
     */
    public fun unselectFeature(feature: Feature) {
        coreFeatureLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Unselects the specified list of features.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreFeatureLayer.unselectFeatures(features.createCoreVector(CoreElementType.FEATURE))
    }


}
