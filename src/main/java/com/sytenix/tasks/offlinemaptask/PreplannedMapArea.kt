package com.sytenix.tasks.offlinemaptask

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CorePreplannedMapArea
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import kotlinx.coroutines.flow.StateFlow

/**
 * A preplanned map area, wrapping a [CorePreplannedMapArea].
 *
 * Loading is delegated to a [LoadableImplWithCore] over the core object.
 * When `addToCache` is set, the new wrapper is registered with [Factory].
 */
public class PreplannedMapArea internal constructor(
    internal val corePreplannedMapArea: CorePreplannedMapArea,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(corePreplannedMapArea) {

    /**
     * Null means not converted yet; the first read of areaOfInterest fills it.
     */
    private var _areaOfInterest: Geometry? = null
    /**
     * Set on the first read of packageItems, so every caller shares one flow over the core
     * collection.
     */
    private lateinit var _packageItems: StateFlow<List<PortalItem>>
    /**
     * Same null-as-unset caching as _areaOfInterest.
     */
    private var _updateCapabilities: OfflineMapUpdateCapabilities? = null
    private lateinit var _portalItem: PortalItem

    /**
     * Runs before the secondary constructor body, so the wrapper is cached before _portalItem is
     * assigned.
     */
    init {
        if (addToCache)
            Factory.cache(corePreplannedMapArea, this)
    }

    /**
     * Creates a PreplannedMapArea for a [portalItem].
     */
    public constructor(portalItem: PortalItem) : this(CorePreplannedMapArea(portalItem.corePortalItem), true) {
        // Keeps the caller's PortalItem so portalItem returns that same instance instead of
        // converting the core item.
        _portalItem = portalItem
    }

    /**
     * The geometry object that defines the extent of the map area.
     */
    public val areaOfInterest: Geometry
        get() = _areaOfInterest
            ?: Geometry.Factory.convertToPublic(corePreplannedMapArea.areaOfInterest)!!.also { _areaOfInterest = it }

    /**
     * The package items of this map area, as a flow over the core collection.
     */
    public val packageItems: StateFlow<List<PortalItem>>
        get() {
            if (!::_packageItems.isInitialized) {
                _packageItems = ObservableListFlow(corePreplannedMapArea.packageItems)
            }
            return _packageItems
        }

    /**
     * The packaging status for this preplanned map area.
     */
    public val packagingStatus: PreplannedPackagingStatus
        get() = PreplannedPackagingStatus.Factory.convertToPublic(corePreplannedMapArea.packagingStatus)

    /**
     * The portal item of this preplanned map area.
     */
    public val portalItem: PortalItem
        get() {
            if (!::_portalItem.isInitialized) {
                // Throws NullPointerException if the conversion yields null for the core portal
                // item.
                _portalItem = PortalItem.Factory.convertToPublic(corePreplannedMapArea.portalItem)!!
            }
            return _portalItem
        }

    /**
     * The update capabilities for this preplanned map area.
     */
    public val updateCapabilities: OfflineMapUpdateCapabilities
        get() = _updateCapabilities
            ?: OfflineMapUpdateCapabilities.Factory.convertToPublic(corePreplannedMapArea.updateCapabilities)!!.also { _updateCapabilities = it }

    /**
     * Creates and caches [PreplannedMapArea] wrappers for core objects.
     */
    internal object Factory : WrapperCachingFactory<CorePreplannedMapArea, PreplannedMapArea>(
        ::PreplannedMapArea
    )
}
