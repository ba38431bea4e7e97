package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.popup.PopupDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import com.sytenix.mapping.symbology.Renderer
import com.sytenix.mapping.view.LayerSceneProperties
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityDataSource
import com.sytenix.realtime.DynamicEntityObservation

/**
 * The dynamic entity layer shows real-time data that represents dynamic entities (e.g.: tracks of
 * moving entities such as ships or planes). Each dynamic entity can have one or more observations,
 * which show its location at a point in time. The defining characteristic of these layers is that
 * their data is provided by [DynamicEntityDataSource]. The data can change at any time, and your
 * implementation of the data source might deliver new data to the layer periodically
 * (for example, to update the location of a moving dynamic entity).
 *
 * Because the data can change, this layer does not support methods that rely on:
 * - the spatial index (such as selecting by geometry)
 * - or the ability to statically iterate through the data
 * in order to process search or query results (such as StatisticsQueryParameters).
 *
 * You can select dynamic entities and dynamic entity observations in a [DynamicEntityLayer] by
 * tapping on them in the view. Alternatively, you can select them programmatically using
 * [selectDynamicEntity] and [selectDynamicEntityObservation], respectively.
 *
 * DynamicEntityLayer supports Popups. You can control how the data is displayed in the `popup` using
 * the [PopupDefinition] class.
 *
 * @see [DynamicEntityDataSource]
 */
public class DynamicEntityLayer internal constructor(
    internal val coreDynamicEntityLayer: CoreDynamicEntityLayer,
    addToCache: Boolean
) :
    Layer(coreDynamicEntityLayer), PopupSource by PopupSourceImpl(coreDynamicEntityLayer) {

    /**
     * These hold wrappers already built for core properties. Null means the property is not
     * fetched yet, so the next read converts it from the core layer.
     */
    private var _labelDefinitions: MutableListImpl<LabelDefinition>? = null
    private var _renderer: Renderer? = null
    private var _sceneProperties: LayerSceneProperties? = null
    private var _trackDisplayProperties: TrackDisplayProperties? = null

    /**
     * Public construction passes true, which registers this wrapper against its core layer in
     * Factory. The internal constructor lets a caller skip that registration.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDynamicEntityLayer, this)
        }
    }

    /**
     * Creates an instance using a [DynamicEntityDataSource].
     *
     * @param dataSource the data source for this layer
     */
    public constructor(dataSource: DynamicEntityDataSource) : this(
        CoreDynamicEntityLayer(dataSource.coreDynamicEntityDataSource),
        true
    ) {
        // Keeps the caller's own data source object, so `dataSource` returns that instance instead
        // of building a new wrapper.
        _dataSource = dataSource
    }

    /**
     * This `= null` runs as part of the primary constructor, before the secondary constructor
     * body. The assignment made there is therefore kept.
     */
    private var _dataSource: DynamicEntityDataSource? = null

    /**
     * Clones this DynamicEntityLayer.
     */
    override fun clone(): DynamicEntityLayer = Factory.convertToPublic(
        coreDynamicEntityLayer.clone() as CoreDynamicEntityLayer
    )!!

    /**
     * Clears dynamic entity and dynamic entity observation selection.
     */
    public fun clearSelection(): Unit =  coreDynamicEntityLayer.clearSelection()

    /**
     * The layer's data source.
     */
    public val dataSource : DynamicEntityDataSource
          get() = _dataSource ?: DynamicEntityDataSource.Factory.convertToPublic(coreDynamicEntityLayer.dataSource)!!.also {
                // The first read wraps the core data source and keeps it; later reads reuse it.
                // The `!!` throws if the conversion yields null.
                _dataSource = it
            }

    /**
     * A LabelDefinition is a collection of properties that define how features are labeled.
     *
     * The label definitions list contains all LabelDefinitions currently defined for this layer.
     *
     * To set labels on this layer, append a single LabelDefinition to the list. Please, note that this can
     * be a very lengthy process for large datasets. To remove labels, clear the list.
     *
     * **Important:** Only one LabelDefinition may be defined. Adding more than one LabelDefinition is
     * not supported and the label definition list cannot be null.
     */
    public val labelDefinitions : MutableList<LabelDefinition>
          get() = _labelDefinitions ?: coreDynamicEntityLayer.labelDefinitions.convertToPublic<LabelDefinition>().also {
                // The converted list is kept, so every read returns the same list object and edits
                // made through it persist between reads.
                _labelDefinitions = it
            }

    /**
     * Controls whether or not to display labels for this layer.
     *
     * After definitions are added to the layer's labelDefinitions list, setting
     * this to true will enable labels to be displayed.
     */
    public var labelsEnabled : Boolean
          get() = coreDynamicEntityLayer.labelsEnabled
          set(enabled) { coreDynamicEntityLayer.labelsEnabled = enabled }

    /**
     * Controls how the features are drawn.
     */
    public var renderer : Renderer?
          get() = _renderer ?: Renderer.Factory.convertToPublic(coreDynamicEntityLayer.renderer).also {
                // If the conversion yields null, null is stored, so the next read asks the core
                // layer again.
                _renderer = it
            }
          set(renderer) {
            // The wrapper is cached before the core layer is updated, so a later read returns this
            // same object. Passing null stores null in both places.
            _renderer = renderer
            coreDynamicEntityLayer.renderer = renderer?.coreRenderer
        }

    /**
     * The scene properties of this layer.
     */
    public var sceneProperties: LayerSceneProperties
        get() = _sceneProperties ?: LayerSceneProperties.Factory.convertToPublic(coreDynamicEntityLayer.sceneProperties)!!.also {
                // The first read wraps and keeps the core scene properties. The `!!` throws if the
                // conversion yields null.
                _sceneProperties = it
            }
        set(value) {
            // The cache is updated together with the core layer, so the getter never returns an
            // older object after a set.
            _sceneProperties = value
            coreDynamicEntityLayer.sceneProperties = value.coreLayerSceneProperties
        }

    /**
     * The selected dynamic entities in the layer.
     */
    public val selectedDynamicEntities : List<DynamicEntity>
          get() = coreDynamicEntityLayer.selectedDynamicEntities.convertToPublic()

    /**
     * The selected dynamic entity observations in the layer.
     */
    public val selectedDynamicEntityObservations : List<DynamicEntityObservation>
          get() = coreDynamicEntityLayer.selectedDynamicEntityObservations.convertToPublic()

    /**
     * Controls how the track is drawn.
     */
    public val trackDisplayProperties : TrackDisplayProperties
          get() = _trackDisplayProperties ?: TrackDisplayProperties.Factory.convertToPublic(coreDynamicEntityLayer.trackDisplayProperties)!!.also {
                // This is read-only, so the wrapper built on first read is kept for the layer's
                // lifetime. The `!!` throws on a null conversion.
                _trackDisplayProperties = it
            }

    /**
     * Forces the dynamic entity layer to select the dynamic entities in the specified collection.
     *
     * @param dynamicEntities the dynamic entities to select
     */
    public fun selectDynamicEntities(dynamicEntities: MutableIterable<DynamicEntity>) {
        // The core vector is tagged DYNAMICENTITY, so every element must be a DynamicEntity. The
        // same tag is used by unselectDynamicEntities.
        coreDynamicEntityLayer.selectDynamicEntities(
            dynamicEntities.createCoreVector(coreElementType = CoreElementType.DYNAMICENTITY)
        )
    }

    /**
     * Forces the dynamic entity layer to select the specified dynamic entity.
     *
     * @param dynamicEntity the dynamic entity to select
     */
    public fun selectDynamicEntity(dynamicEntity: DynamicEntity) {
        // Only the wrapped core entity is passed on; the wrapper itself is not stored by this
        // layer.
        coreDynamicEntityLayer.selectDynamicEntity(dynamicEntity.coreDynamicEntity)
    }

    /**
     * Forces the dynamic entity layer to select the dynamic entity observation, which in turn causes the
     * layer's dynamic entity to be selected.
     *
     * @param dynamicEntityObservation the dynamic entity observation to select
     */
    public fun selectDynamicEntityObservation(dynamicEntityObservation: DynamicEntityObservation) {
        // The core layer also selects the observation's dynamic entity, as stated above.
        coreDynamicEntityLayer.selectDynamicEntityObservation(
            dynamicEntityObservation.coreDynamicEntityObservation
        )
    }

    /**
     * Forces the dynamic entity layer to select the dynamic entity observations in the specified
     * collection, which in turn causes the layer's dynamic entities to be selected.
     *
     * @param dynamicEntityObservations a list of the dynamic entity observations to select
     */
    public fun selectDynamicEntityObservations(dynamicEntityObservations: MutableIterable<DynamicEntityObservation>) {
        // The core vector is tagged DYNAMICENTITYOBSERVATION, matching the element type of the
        // collection.
        coreDynamicEntityLayer.selectDynamicEntityObservations(
            dynamicEntityObservations.createCoreVector(coreElementType = CoreElementType.DYNAMICENTITYOBSERVATION)
        )
    }

    /**
     * Forces the dynamic entity layer to unselect the dynamic entities in the specified collection.
     *
     * @param dynamicEntities the dynamic entities to unselect
     */
    public fun unselectDynamicEntities(dynamicEntities: MutableIterable<DynamicEntity>) {
        // This uses the same DYNAMICENTITY tag as selection, so a given collection can be passed
        // to both calls.
        coreDynamicEntityLayer.unselectDynamicEntities(
            dynamicEntities.createCoreVector(coreElementType = CoreElementType.DYNAMICENTITY)
        )
    }

    /**
     * Forces the dynamic entity layer to unselect the specified dynamic entity.
     *
     * @param dynamicEntity the dynamic entity to unselect
     */
    public fun unselectDynamicEntity(dynamicEntity: DynamicEntity) {
        coreDynamicEntityLayer.unselectDynamicEntity(dynamicEntity.coreDynamicEntity)
    }

    /**
     * Forces the dynamic entity layer to unselect the dynamic entity observation.
     *
     * @param dynamicEntityObservation the dynamic entity observation to unselect
     */
    public fun unselectDynamicEntityObservation(dynamicEntityObservation: DynamicEntityObservation) {
        // This removes only the observation from the selection; the shown code does nothing with
        // the owning entity.
        coreDynamicEntityLayer.unselectDynamicEntityObservation(
            dynamicEntityObservation.coreDynamicEntityObservation
        )
    }

    /**
     * Forces the dynamic entity layer to unselect the dynamic entity observations in the specified
     * collection.
     *
     * @param dynamicEntityObservations the dynamic entity observations to unselect
     */
    public fun unselectDynamicEntityObservations(dynamicEntityObservations: MutableIterable<DynamicEntityObservation>) {
        // The core vector is tagged DYNAMICENTITYOBSERVATION, matching the element type of the
        // collection.
        coreDynamicEntityLayer.unselectDynamicEntityObservations(
            dynamicEntityObservations.createCoreVector(coreElementType = CoreElementType.DYNAMICENTITYOBSERVATION)
        )
    }

    /**
     * Maps core layers to their wrappers. The constructor reference builds a wrapper for a core
     * layer not yet in the cache; `clone` gets its result here.
     */
    internal object Factory :
        WrapperCachingFactory<CoreDynamicEntityLayer, DynamicEntityLayer>(::DynamicEntityLayer)

}
