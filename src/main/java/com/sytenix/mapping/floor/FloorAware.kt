package com.sytenix.mapping.floor

/**
 * A layer whose content can be filtered by floor.
 */
public interface FloorAware {
    /**
     * The definition that ties the layer's features to floor levels, or null if it has none.
     */
    public var floorDefinition: LayerFloorDefinition?
}
