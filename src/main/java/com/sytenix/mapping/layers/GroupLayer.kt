package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A GroupLayer is a collection of [Layer]s.
 *
 * The visibility of its sublayers is controlled by the
 * [visibilityMode][visibilityMode] property that can be:
 *
 * * [Exclusive][GroupVisibilityMode.Exclusive]
 * * [Independent][GroupVisibilityMode.Independent]
 * * [Inherited][GroupVisibilityMode.Inherited]
 **/
public class GroupLayer public constructor(
    internal val coreGroupLayer: CoreGroupLayer,
    addToCache: Boolean
) : Layer(coreGroupLayer) {
    /**
     * Registers this wrapper with Factory only when addToCache is true. The secondary constructor
     * always passes true; Factory's creator passes its own flag.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGroupLayer, this)
        }
    }

    /**
     * Constructs with an initial set of layers.
     *
     * @param layers any number of [Layer]s to insert into the group.
     */
    public constructor(layers: Iterable<Layer> = ArrayList()) : this(
        CoreGroupLayer(layers.createCoreVector(CoreElementType.LAYER)),
        addToCache = true
    )

    public override fun clone(): GroupLayer {
        // The clone is a new core object, so Factory wraps it as GroupLayer. The cast throws if
        // clone returns another core type, and !! throws if no wrapper comes back.
        return Factory.convertToPublic(coreGroupLayer.clone() as CoreGroupLayer)!!
    }

    private lateinit var _layers: MutableListImpl<Layer>

    /**
     * The list of [layers][Layer] belonging to the group layer.
     */
    public val layers: MutableList<Layer>
        get() {
            // Built on first read and kept, so every later read returns the same list instance.
            if (!::_layers.isInitialized) {
                _layers = coreGroupLayer.layers.convertToPublic()
            }
            return _layers
        }

    /**
     * If set to `true`, when the parent [GroupLayer] is displayed in a legend, its sublayers are displayed
     * in child nodes.
     */
    public var showChildrenInLegend: Boolean
        get() = coreGroupLayer.showChildrenInLegend
        set(value) {
            coreGroupLayer.showChildrenInLegend = value
        }

    /**
     * The visibility mode of the group layer.
     */
    public var visibilityMode: GroupVisibilityMode
        get() = GroupVisibilityMode.Factory.convertToPublic(coreGroupLayer.visibilityMode)
        set(value) {
            coreGroupLayer.visibilityMode = value.coreGroupVisibilityMode
        }

    /**
     * Creates and caches GroupLayer wrappers for core group layers, passing addToCache through to
     * the primary constructor.
     */
    internal object Factory : WrapperCachingFactory<CoreGroupLayer, GroupLayer>(
        creator = { coreGroupLayer: CoreGroupLayer, addToCache: Boolean ->
            GroupLayer(coreGroupLayer, addToCache)
        }
    )
}
