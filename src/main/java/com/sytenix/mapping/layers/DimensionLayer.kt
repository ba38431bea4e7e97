package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.labeling.LabelBarrierWeight

import java.util.concurrent.CancellationException

/**
 * Represents a dimension layer in a map.
 */
public class DimensionLayer(
    internal val coreDimensionLayer: CoreDimensionLayer,
    addToCache: Boolean
) : Layer(coreDimensionLayer) {

    /**
     * Set by the feature-table constructor. Otherwise it is filled from the core layer the first
     * time featureTable is read.
     */
    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * Caching maps the core layer to this wrapper, so Factory.convertToPublic returns this same
     * instance and not a second wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDimensionLayer, this)
        }
    }

    /**
     * Creates a dimension layer given an [ArcGISFeatureTable].
     *
     * @param featureTable The feature table of the dimension layer.
     */
    public constructor(featureTable: ArcGISFeatureTable): this(
        CoreDimensionLayer(featureTable.coreArcGISFeatureTable), true) {
        // Keeps the caller's table instance, so featureTable returns the object that was passed in
        // rather than a wrapper looked up from the core layer.
        _featureTable = featureTable
    }

    /**
     * Creates a dimension layer given an [Item] and [layerId].
     *
     * @param item a portal item
     * @param layerId A long value representing the dimension layer id (e.g. 0, 1, 2)
     */
    public constructor(item: Item, layerId: Long): this(
        CoreDimensionLayer(item.coreItem, layerId), true) {
        // Keeps the caller's item instance on the layer.
        _item = item
    }

    /**
     * Creates a dimension layer given a [uri] to a dimension layer.
     *
     * @param uri A valid uri to a dimension layer.
     */
    public constructor(uri: String): this(CoreDimensionLayer(uri), true)

    /**
     * Creates a clone of this dimension layer.
     */
    override fun clone(): DimensionLayer {
        // The core clone is typed as the base core layer, so it is cast back before wrapping. The
        // clone is a separate core object with its own wrapper.
        val clonedLayer = coreDimensionLayer.clone() as CoreDimensionLayer
        return DimensionLayer.Factory.convertToPublic(clonedLayer)!!
    }

    /**
     * Clear the selection on this Dimension Layer.
     *
     * @see [selectFeatures]
     * @see [selectFeature]
     */
    public fun clearSelection() {
        coreDimensionLayer.clearSelection()
    }

    /**
     * Gets or sets the dimension layer's barrier weight.
     */
    public var barrierWeight: LabelBarrierWeight
        get() = LabelBarrierWeight.Factory.convertToPublic(coreDimensionLayer.getBarrierWeight())
        set(value) = coreDimensionLayer.setBarrierWeight(value.coreLabelBarrierWeight)

    /**
     * Gets or sets the dimension layer's definition expression.
     */
    public var definitionExpression: String
        get() = coreDimensionLayer.getDefinitionExpression()
        set(value) { coreDimensionLayer.setDefinitionExpression(value) }

    /**
     * Gets the dimension layer's feature table, or `null` if there is none.
     */
    public val featureTable: ArcGISFeatureTable?
        get() {
            // A null result is not remembered, so a layer with no table asks the core layer again
            // on every read. A non-null table is fetched once.
            if (_featureTable == null) {
                _featureTable = ArcGISFeatureTable.Factory.convertToPublic(
                    coreDimensionLayer.getFeatureTable())
            }
            return _featureTable
        }

    /**
     * Gets the dimension layer's layer ID.
     */
    public val layerId: Long
        get() = coreDimensionLayer.getLayerId()

    /**
     * Gets the reference scale used for the dimension layer.
     */
    public val referenceScale: Double
        get() = coreDimensionLayer.getReferenceScale()

    /**
     * Gets the selected dimension features in this dimension layer.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        return runCatching {
            // The core task is awaited, and its element is converted to a FeatureQueryResult. Any
            // other error becomes a failed Result instead of being thrown.
            CoreTaskWrapper.Factory.convertToPublic(coreDimensionLayer.getSelectedFeaturesAsync())!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    /**
     * Gets the Uri to the dimension service layer.
     */
    public val uri: String
        get() = coreDimensionLayer.getURI()

    /**
     * Sets all rendered dimension features in this Dimension layer to visible.
     */
    public fun resetFeaturesVisible() {
        coreDimensionLayer.resetFeaturesVisible()
    }

    /**
     * Adds a feature to current selection for this dimension layer.
     *
     * @param feature The selected feature. Should be non-null.
     * @see [unselectFeature]
     * @see [clearSelection]
     */
    public fun selectFeature(feature: Feature) {
        coreDimensionLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Adds an array features to the current selection for this dimension layer.
     *
     * @param features The array of selected features. Should be non-null.
     * @see [unselectFeatures]
     * @see [clearSelection]
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // The Iterable is copied into a core array of FEATURE elements, because the core layer
        // accepts only that array type.
        coreDimensionLayer.selectFeatures(features.createCoreArray(CoreElementType.FEATURE))
    }

    /**
     * Queries the features and updates the selection for this dimension layer.
     *
     * @param parameters The query parameters used to select features.
     * @param mode The selection mode.
     */
    public suspend fun selectFeatures(
        parameters: QueryParameters,
        mode: SelectionMode
    ): Result<FeatureQueryResult> {
        return runCatching {
            // Same pattern as getSelectedFeatures. The query runs in the core layer, and the
            // updated selection comes back as a FeatureQueryResult.
            CoreTaskWrapper.Factory.convertToPublic(coreDimensionLayer.selectFeaturesAsync(parameters.coreQueryParameters, mode.coreSelectionMode))!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    /**
     * Sets a dimension feature visible for this dimension layer.
     *
     * @param feature The feature. Should be non-null.
     * @param visible True if the feature is visible, false otherwise.
     * @see [setFeaturesVisible]
     * @see [resetFeaturesVisible]
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreDimensionLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Sets an array of dimension features visible for this dimension layer.
     *
     * @param features The array of features. Should be non-null.
     * @param visible True if the features are visible, false otherwise.
     * @see [setFeatureVisible]
     * @see [resetFeaturesVisible]
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        // Every feature in the array gets the same visibility value.
        coreDimensionLayer.setFeaturesVisible(features.createCoreArray(CoreElementType.FEATURE), visible)
    }

    /**
     * Removes a feature from the current selection for this dimension layer.
     *
     * @param feature The feature to remove. Should be non-null.
     * @see [clearSelection]
     * @see [selectFeature]
     */
    public fun unselectFeature(feature: Feature) {
        coreDimensionLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Removes an array of features from the current selection for this dimension layer.
     *
     * @param features An array of features to remove. Should be non-null.
     * @see [clearSelection]
     * @see [selectFeatures]
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreDimensionLayer.unselectFeatures(features.createCoreArray(CoreElementType.FEATURE))
    }

    /**
     * Wraps core dimension layers through the primary constructor, which reuses a cached wrapper
     * where one is registered.
     */
    public object Factory: WrapperCachingFactory<CoreDimensionLayer, DimensionLayer>(::DimensionLayer)
}
