package com.sytenix.mapping.layers

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.QueryParameters
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.labeling.LabelBarrierWeight

import java.util.concurrent.CancellationException

/**
 * A layer that displays annotation features.
 */
public class AnnotationLayer(
    internal val coreAnnotationLayer: CoreAnnotationLayer,
    addToCache: Boolean
) : Layer(
    coreLayer = coreAnnotationLayer
) {

    /**
     * Creates an annotation layer from a feature table.
     *
     * @param featureTable A feature table from which to create the annotation
     * layer.
     */
    public constructor(featureTable: ArcGISFeatureTable) : this(
        CoreAnnotationLayer(featureTable.coreArcGISFeatureTable),
        true
    ) {
        // This runs after the primary constructor, which has already set _featureTable to null, so
        // the assignment is not overwritten. featureTable then returns this caller's instance
        // instead of a new wrapper.
        _featureTable = featureTable
    }

    /**
     * Creates an annotation layer from an item.
     *
     * @param item An item from which to create the annotation layer.
     * @param layerId The layer ID of the annotation layer.
     */
    public constructor(item: Item, layerId: Long) : this(CoreAnnotationLayer(item.coreItem, layerId), true) {
        // Runs after the primary constructor, so the item passed by the caller is the one kept.
        _item = item
    }

    /**
     * Creates an annotation layer from a URI.
     *
     * @param uri A URI to the annotation layer's data.
     */
    public constructor(uri: String) : this(CoreAnnotationLayer(uri), true)

    /**
     * Stays null until the table constructor sets it or featureTable is first read.
     */
    private var _featureTable: ArcGISFeatureTable? = null

    init {
        // The public constructors pass true, so the new wrapper is cached against its core layer.
        // Factory builds wrappers through this same two-argument constructor.
        if (addToCache) {
            Factory.cache(coreAnnotationLayer, this)
        }
    }

    /**
     * Creates a clone of the annotation layer.
     */
    override fun clone(): AnnotationLayer =
        Factory.convertToPublic(coreAnnotationLayer.clone() as CoreAnnotationLayer)!!

    /** Clears the current feature selection. */
    public fun clearSelection() {
        coreAnnotationLayer.clearSelection()
    }

    /** Gets or sets the barrier weight of the annotation, which describes how strongly the
     * annotation displays around other features on the map in label exclusion calculations.
     */
    public var barrierWeight: LabelBarrierWeight
        get() = LabelBarrierWeight.Factory.convertToPublic(coreAnnotationLayer.barrierWeight)
        set(value) {
            coreAnnotationLayer.setBarrierWeight(value.coreLabelBarrierWeight)
        }

    /**
     * Gets or sets the definition expression of the annotation layer, which filters which
     * underlying features will be displayed in the original layer.
     */
    public var definitionExpression: String
        get() {
            return coreAnnotationLayer.definitionExpression
        }
        set(value) {
            coreAnnotationLayer.setDefinitionExpression(value)
        }

    /** Gets the underlying feature table for this layer. */
    public val featureTable: ArcGISFeatureTable?
        get() {
            // The wrapper is created once and kept. If the conversion yields null, null is stored,
            // and the next read tries the conversion again.
            return _featureTable ?: ArcGISFeatureTable.Factory.convertToPublic(coreAnnotationLayer.featureTable).also {
                _featureTable = it
            }
        }

    /** Returns the layer ID. */
    public val layerId: Long
        get() = coreAnnotationLayer.layerId

    /** Returns the reference scale for feature symbols that use real world symbols. */
    public val referenceScale: Double
        get() = coreAnnotationLayer.referenceScale

    /**
     * Returns a Result containing the features selected in the annotation layer.
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> {
        // runCatching also catches CancellationException, which is why the result is inspected
        // before it is returned.
        val result = runCatching {
            val coreTaskWrapper: CoreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreAnnotationLayer.selectedFeaturesAsync)!!
            // If the conversion yields null, the !! throws inside runCatching, and the caller gets
            // a failed Result instead of an exception.
            coreTaskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /** Gets the URI associated with the annotation layer. */
    public val uri: String?
        get() {
            return coreAnnotationLayer.uri
        }

    /**
     * Resets the visibility of all features in the annotation layer to visible.
     */
    public fun resetFeaturesVisible() {
        coreAnnotationLayer.resetFeaturesVisible()
    }

    /** Selects the specified feature in the annotation layer. */
    public fun selectFeature(feature: Feature) {
        coreAnnotationLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects the specified features in the annotation layer.
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        // The Iterable is copied into a core array of FEATURE elements on every call. The
        // visibility and unselect methods use the same conversion.
        coreAnnotationLayer.selectFeatures(
            features.createCoreArray(CoreElementType.FEATURE)
        )
    }

    /**
     * Selects the features of the layer that match the query parameters, using the given
     * selection mode. Returns a feature query result containing the selected features.
     */
    public suspend fun selectFeatures(
        parameters: QueryParameters,
        mode: SelectionMode
    ): Result<FeatureQueryResult> {
        // Same pattern as getSelectedFeatures. A null task or a null result becomes a failed
        // Result, while cancellation is rethrown.
        val result = runCatching {
            val coreTaskWrapper: CoreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(
                    coreAnnotationLayer.selectFeaturesAsync(
                        parameters.coreQueryParameters,
                        mode.coreSelectionMode
                    )
                )!!
            coreTaskWrapper.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Sets the visibility of the specified feature in the annotation layer.
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreAnnotationLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Sets the visibility of the specified features in the annotation layer.
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        coreAnnotationLayer.setFeaturesVisible(
            features.createCoreArray(CoreElementType.FEATURE),
            visible
        )
    }

    /** Unselects the specified feature in the annotation layer. */
    public fun unselectFeature(feature: Feature) {
        coreAnnotationLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Unselects the specified features in the annotation layer.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreAnnotationLayer.unselectFeatures(
            features.createCoreArray(CoreElementType.FEATURE)
        )
    }

    /**
     * Wrappers are built through the (core, addToCache) constructor, so each core layer maps to a
     * single cached AnnotationLayer.
     */
    public object Factory :
        WrapperCachingFactory<CoreAnnotationLayer, AnnotationLayer>(::AnnotationLayer)
}
