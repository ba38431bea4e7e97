package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.data.Feature
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureTable
import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.floor.FloorAware
import com.sytenix.mapping.floor.FloorAwareImpl
import com.sytenix.mapping.view.SceneLayerDataType
import com.sytenix.mapping.view.SurfacePlacement
import java.util.concurrent.CancellationException

/**
 * An ArcGIS scene layer, a wrapper for a CoreArcGISSceneLayer object.
 */
public class ArcGISSceneLayer
    /**
     * Public constructors pass true for addToCache so that later lookups of the same core layer
     * through Factory return this wrapper instead of creating a second one.
     */
    internal constructor(
        internal val coreArcGISSceneLayer: CoreArcGISSceneLayer,
        addToCache: Boolean
    ) :
    Layer(coreArcGISSceneLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISSceneLayer),
    FloorAware by FloorAwareImpl(coreArcGISSceneLayer) {

    public constructor(item: Item) : this(CoreArcGISSceneLayer(item.coreItem), true) {
        // Keeps the Item the caller passed in, so the layer holds the caller's own wrapper.
        _item = item
    }

    /**
     * Creates a new ArcGISSceneLayer with the given URL.
     */
    public constructor(uri: String) : this(CoreArcGISSceneLayer(uri), true)

    internal object Factory :
        WrapperCachingFactory<CoreArcGISSceneLayer, ArcGISSceneLayer>(::ArcGISSceneLayer)

    init {
        if (addToCache) {
            // Registers this wrapper for its core object; a wrapper built with addToCache false is
            // never registered here.
            Factory.cache(coreArcGISSceneLayer, this)
        }
    }

    private lateinit var _altitudeUnit: LinearUnit

    // Converted from the core value on first read and reused afterwards; the !! means a null core
    // unit throws here.
    internal var altitudeUnit: LinearUnit
        get() = if (::_altitudeUnit.isInitialized) _altitudeUnit
        else LinearUnit.Factory.convertToPublic(coreArcGISSceneLayer.altitudeUnit)!!
            .also { _altitudeUnit = it }
        set(value) {
            // The cached value and the core value are set together so later reads through either
            // side agree.
            _altitudeUnit = value
            coreArcGISSceneLayer.altitudeUnit = value.coreLinearUnit
        }

    // A null result is stored as null and is therefore looked up again on the next read, so a
    // table that appears later is still found.
    private var _featureTable: FeatureTable? = null
    /**
     * The feature table for the scene layer, or null.
     */
    public val featureTable: FeatureTable?
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreArcGISSceneLayer.featureTable)
            .also { _featureTable = it }

    private var _polygonFilter: SceneLayerPolygonFilter? = null

    // Read lazily and cached like featureTable; a null filter is re-read from the core on every
    // access.
    public var polygonFilter: SceneLayerPolygonFilter?
        /**
         * The scene layer's polygon filter, or null.
         */
        get() = _polygonFilter ?: SceneLayerPolygonFilter.Factory.convertToPublic(
            coreArcGISSceneLayer.polygonFilter
        ).also { _polygonFilter = it }
        set(value) {
            _polygonFilter = value
            // Setting null clears the core filter as well as the cached one.
            coreArcGISSceneLayer.polygonFilter = value?.coreSceneLayerPolygonFilter
        }

    /**
     * The location mode for symbols and other graphics displayed in a scene.
     */
    public var surfacePlacement: SurfacePlacement
        get() {
            // Not cached: every read converts the current core value.
            return SurfacePlacement.Factory.convertToPublic(coreArcGISSceneLayer.surfacePlacement)
        }
        set(value) {
            coreArcGISSceneLayer.surfacePlacement = value.coreSurfacePlacement
        }

    /**
     * The data type of the scene layer.
     */
    public val dataType: SceneLayerDataType
        get() = SceneLayerDataType.Factory.convertToPublic(coreArcGISSceneLayer.dataType)

    /**
     * A uri for the scene layer.
     */
    public val uri: String?
        get() = coreArcGISSceneLayer.uri

    /**
     * Indicates if the scene layer content is rendered with labels.
     */
    public var labelsEnabled: Boolean
        get() = coreArcGISSceneLayer.labelsEnabled
        set(value) {
            coreArcGISSceneLayer.labelsEnabled = value
        }

    /**
     * Creates a copy of this ArcGISSceneLayer.
     */
    override fun clone(): ArcGISSceneLayer {
        // The core clone returns the base type, so it is cast back; going through Factory gives
        // the copy its own cached wrapper.
        return coreArcGISSceneLayer.clone().let { clone ->
            Factory.convertToPublic(clone as CoreArcGISSceneLayer)!!
        }
    }

    /**
     * Sets this layer's features that were previously passed to selectFeatures
     * or selectFeature to unselected.
     */
    public fun clearSelection() {
        coreArcGISSceneLayer.clearSelection()
    }

    /**
     * The altitude offset of the scene layer.
     */
    public var altitudeOffset: Double
        get() = coreArcGISSceneLayer.altitudeOffset
        set(value) {
            coreArcGISSceneLayer.altitudeOffset = value
        }

    /**
     * Returns the [Result] of the features selected with [selectFeature] or [selectFeatures].
     */
    public suspend fun getSelectedFeatures(): Result<FeatureQueryResult> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISSceneLayer.selectedFeatures)!!
            .await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
    }.also { result ->
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        // Rethrown so that coroutine cancellation reaches the caller, because runCatching would
        // otherwise report it as an ordinary failure Result.
        if (exception is CancellationException) {
            throw exception
        }
    }

    /**
     * Removes the feature from the selected features.
     */
    public fun unselectFeature(feature: Feature) {
        coreArcGISSceneLayer.unselectFeature(feature.coreFeature)
    }

    /**
     * Removes the given features from the selected features.
     */
    public fun unselectFeatures(features: Iterable<Feature>) {
        coreArcGISSceneLayer.unselectFeatures(createCoreVector(features, CoreElementType.FEATURE))
    }

    /**
     * Selects the given feature.
     */
    public fun selectFeature(feature: Feature) {
        coreArcGISSceneLayer.selectFeature(feature.coreFeature)
    }

    /**
     * Selects the given features.
     */
    public fun selectFeatures(features: Iterable<Feature>) {
        coreArcGISSceneLayer.selectFeatures(createCoreVector(features, CoreElementType.FEATURE))
    }

    /**
     * Resets feature visibility by setting all scene layer features to visible.
     */
    public fun resetFeaturesVisible() {
        coreArcGISSceneLayer.resetFeaturesVisible()
    }

    /**
     * Sets the specified scene layer feature to [visible].
     */
    public fun setFeatureVisible(feature: Feature, visible: Boolean) {
        coreArcGISSceneLayer.setFeatureVisible(feature.coreFeature, visible)
    }

    /**
     * Sets the list of scene layer features to [visible].
     */
    public fun setFeaturesVisible(features: Iterable<Feature>, visible: Boolean) {
        coreArcGISSceneLayer.setFeaturesVisible(
            createCoreVector(
                features,
                CoreElementType.FEATURE
            ), visible
        )
    }
}
