package com.sytenix.mapping.layers

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreVisibilityChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.mapping.Item
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The base class for objects that contain renderable content, such as a map or scene.
 */
public sealed class Layer(
    /**
     * The underlying core layer object.
     */
    internal val coreLayer: CoreLayer
) : LayerContent, Loadable {

    /**
     * Wraps the same core object as loadableImpl; the LayerContent members below forward to it.
     */
    private val layerContentImpl = LayerContentImpl(coreLayer)

    private val loadableImpl = LoadableImplWithCore(coreLayer)

    /**
     * Cache for fullExtent, filled on first read. A null result is not stored, so later reads ask
     * the core again until it returns an extent. The same applies to _item and _spatialReference.
     */
    internal var _fullExtent: Envelope? = null

    internal var _item: Item? = null

    private var _spatialReference: SpatialReference? = null

    /**
     * No replay, so collectors see only changes made after they subscribe. With this buffer and
     * DROP_OLDEST, tryEmit from the core callback never suspends and never returns false.
     */
    private val _visibilityChanged: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A flow that emits the visibility state whenever [isVisible] changes.
     */
    public val visibilityChanged: SharedFlow<Boolean> = _visibilityChanged.asSharedFlow()

    // held in a field so the callback stays referenced while the core layer uses it
    private val visibilityChangedCallbackListener =
        CoreVisibilityChangedCallbackListener { _visibilityChanged.tryEmit(isVisible) }

    /**
     * Must stay below the declaration of visibilityChangedCallbackListener, because initializers
     * run in declaration order and moving this block up would register a listener that is not yet
     * assigned.
     */
    init {
        // emit to visibilityChanged when the core layer's visibility changes
        coreLayer.setVisibilityChangedCallback(visibilityChangedCallbackListener)
    }

    /**
     * The layer's attribution string.
     */
    public open val attribution: String
        get() = coreLayer.attribution

    /**
     * The layer's explanation or description.
     */
    public var description: String
        get() = coreLayer.description
        set(value) {
            coreLayer.description = value
        }

    /**
     * The layer's full extent.
     */
    public val fullExtent: Envelope?
        get() = _fullExtent ?: Envelope.Factory.convertToPublic(coreLayer.fullExtent).also { _fullExtent = it }

    /**
     * An identifier for a layer that is unique within the scope of the map or scene that it is contained in.
     */
    public var id: String
        get() = coreLayer.id
        set(value) {
            coreLayer.id = value
        }

    /**
     * The item from which the layer was created, if any.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreLayer.item).also { _item = it }

    /**
     * The load status of the layer.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The maximum scale at which the layer is visible, or null if there is no maximum scale limit.
     * Setting null, `NaN` or a negative value removes the limit.
     */
    public var maxScale: Double?
        get() = if (coreLayer.maxScale.lte(0.0) || coreLayer.maxScale.isNaN()) {
            // The core keeps 0 for no limit, so 0, any negative value and NaN all read back as
            // null.
            null
        } else {
            coreLayer.maxScale
        }
        set(value) {
            // Null, NaN and negatives are all stored as 0.0. For example, setting -5.0 reads back
            // as null, while setting 2500.0 reads back as 2500.0.
            coreLayer.maxScale = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * The minimum scale at which the layer is visible, or null if there is no minimum scale limit.
     * Setting null, `NaN` or a negative value removes the limit.
     */
    public var minScale: Double?
        get() = if (coreLayer.minScale.lte(0.0) || coreLayer.minScale.isNaN()) {
            null
        } else {
            coreLayer.minScale
        }
        set(value) {
            // Same mapping as maxScale, so setting 0.0 also reads back as null.
            coreLayer.minScale = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * The layer name.
     */
    override var name: String
        get() = coreLayer.name
        set(value) {
            coreLayer.name = value
        }

    /**
     * The object type of this layer, representing the most common layer types.
     */
    internal val objectType: LayerType
        get() = LayerType.Factory.convertToPublic(coreLayer.objectType)

    /**
     * Creates and returns a deep copy of this layer.
     */
    public abstract fun clone(): Layer

    /**
     * The layer opacity value.
     */
    public var opacity: Float by coreLayer::opacity

    /**
     * The spatial reference of the layer. If not set, null is returned.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreLayer.spatialReference).also { _spatialReference = it }

    /**
     * The layer sublayer contents.
     */
    override val subLayerContents: StateFlow<List<LayerContent>>
        get() = layerContentImpl.subLayerContents

    override val canChangeVisibility: Boolean
        get() = layerContentImpl.canChangeVisibility

    /**
     * Indicates if identify is allowed.
     */
    public val isIdentifyEnabled: Boolean
        get() = coreLayer.isIdentifyEnabled

    override var isVisible: Boolean by layerContentImpl::isVisible

    override var showInLegend: Boolean by layerContentImpl::showInLegend

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        return layerContentImpl.fetchLegendInfos()
    }

    override fun isVisibleAtScale(scale: Double): Boolean {
        return layerContentImpl.isVisibleAtScale(scale)
    }

    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Equality goes by the wrapped core object, so two Layer instances around the same coreLayer
     * are equal. hashCode also uses the core object's hash so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Layer) return false
        return coreLayer == other.coreLayer
    }

    override fun hashCode(): Int {
        return coreLayer.hash.toInt()
    }

    internal companion object {
        internal fun invalidId(): Int {
            return CoreLayer.invalidId().toInt()
        }
    }

    /**
     * The factory object for creating layers.
     */
    internal object Factory : LayerFactory()
}

/**
 * Extension property to get a [CoreElement] for a [Layer].
 */
internal val Layer.coreElementForLayer: CoreElement
    get() = CoreElement.fromLayer(coreLayer)
