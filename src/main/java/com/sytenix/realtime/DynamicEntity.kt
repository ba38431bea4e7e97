package com.sytenix.realtime

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntity
import com.sytenix.internal.jni.CoreDynamicEntityChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A DynamicEntity is a live view into a streaming data source.
 *
 * The `getObservations` method of the dynamic entity queries its observation history into a list.
 * The latest observation can be retrieved using the `latestObservation` property.
 *
 * The `dynamicEntityChangedEvent` can be collected to respond to any changes to this dynamic entity.
 *
 * The geometry and attributes properties are cached after the first use. The cached values are
 * cleared on each dynamic entity changed event and regenerated when needed again.
 */
public class DynamicEntity : GeoElement {

    /**
     * Fixed at construction. The change callback is registered on this core object.
     */
    internal val coreDynamicEntity: CoreDynamicEntity

    /**
     * The buffer is effectively unbounded, so tryEmit in the callback never suspends and is not
     * expected to drop events. There is no replay, so collectors only see changes made after they
     * subscribe.
     */
    private val _dynamicEntityChangedEvent = MutableSharedFlow<DynamicEntityChangedInfo>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Triggers each time the dynamic entity's state changes.
     */
    public val dynamicEntityChangedEvent: SharedFlow<DynamicEntityChangedInfo> =
        _dynamicEntityChangedEvent.asSharedFlow()

    // Callback listener for the core dynamic entity changed event
    private val dynamicEntityChangedEventCallbackListener =
        CoreDynamicEntityChangedCallbackListener { coreDynamicEntityChangedInfo ->
            // Invalidating cached values
            _attributes = null
            // Both caches are cleared before the event is emitted. A collector that reads
            // attributes or geometry in response rebuilds them from the new core state.
            _geometry = null
            // The `!!` throws inside the callback if conversion returns null.
            _dynamicEntityChangedEvent.tryEmit(
                DynamicEntityChangedInfo.Factory.convertToPublic(
                    coreDynamicEntityChangedInfo
                )!!
            )
        }

    /**
     * With addToCache, this wrapper is registered in Factory's cache under its core object before
     * the callback is attached.
     */
    internal constructor(coreDynamicEntity: CoreDynamicEntity, addToCache: Boolean) {
        this.coreDynamicEntity = coreDynamicEntity
        if (addToCache) Factory.cache(coreDynamicEntity, this)
        // The callback is attached here so cache invalidation begins as soon as the wrapper
        // exists.
        coreDynamicEntity.setDynamicEntityChangedEventCallback(dynamicEntityChangedEventCallbackListener)
    }

    //region Class Properties
    /**
     * Gets a map of string key-value attribute pairs of the DynamicEntity when it was most recently updated.
     */
    override val attributes: Map<String, Any?>
        get() = _attributes ?: coreDynamicEntity.attributes.convertToPublic<String, Any?>().also {
            // Kept until the next change event clears it.
            _attributes = it
        }
    private var _attributes: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Returns the id of this DynamicEntity.
     */
    public val id: Long
        get() = coreDynamicEntity.entityId

    /**
     * Returns the geometry of the DynamicEntity when it was most recently updated.
     */
    override val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreDynamicEntity.geometry).also {
            // Kept until the next change event clears it. A null geometry is not cached and is
            // fetched again on each read.
            _geometry = it
        }
    private var _geometry: Geometry? = null

    /**
     * Returns the latest observation received for this DynamicEntity.
     */
    public val latestObservation: DynamicEntityObservation?
        get() = DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntity.latestObservation)

    /**
     * Returns a list of up to [maximumObservations] observations for this DynamicEntity.
     */
    public fun getObservations(maximumObservations: Int): List<DynamicEntityObservation> =
        coreDynamicEntity.getObservations(maximumObservations)
            .convertToPublic()
    //endregion Class Properties

    internal object Factory : WrapperCachingFactory<CoreDynamicEntity, DynamicEntity>(
        ::DynamicEntity
    )
}
