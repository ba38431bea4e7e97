/*
 * Wraps a core floor-aware object, caching the converted floor definition on first read and
 * writing assigned values to both the cache and the core object.
 */
package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreFloorAware

internal class FloorAwareImpl(
    internal val coreFloorAware: CoreFloorAware
) : FloorAware {
    private var _floorDefinition: LayerFloorDefinition? = null;

    override var floorDefinition: LayerFloorDefinition?
        get() = _floorDefinition ?: LayerFloorDefinition.Factory.convertToPublic(
            coreFloorAware.floorDefinition
        ).also { _floorDefinition = it }
        set(value) {
            // Assigning null clears the cache, so the next read converts the core value again.
            _floorDefinition = value
            coreFloorAware.floorDefinition = value?.coreLayerFloorDefinition
        }
}
