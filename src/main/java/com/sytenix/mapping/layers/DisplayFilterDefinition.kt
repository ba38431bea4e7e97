package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition
import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType

/**
 * Defines all of the display filters (active and defined).
 */
public sealed class DisplayFilterDefinition protected constructor(
    internal val coreDisplayFilterDefinition: CoreDisplayFilterDefinition
) {

    /**
     * Returns the object type of the DisplayFilterDefinition.
     */
    internal val objectType: DisplayFilterDefinitionType
        get() = DisplayFilterDefinitionType.Factory.convertToPublic(coreDisplayFilterDefinition.getObjectType())

    /**
     * Unlike DisplayFilter, nothing is cached at construction. Wrapping core definitions goes
     * through this factory.
     */
    public object Factory: DisplayFilterDefinitionFactory()
}
