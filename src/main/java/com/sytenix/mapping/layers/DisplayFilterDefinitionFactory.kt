package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition
import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType
import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [DisplayFilterDefinition] objects from [CoreDisplayFilterDefinition] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class DisplayFilterDefinitionFactory : ArcGISFactory<CoreDisplayFilterDefinition, DisplayFilterDefinition>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreDisplayFilterDefinition?): DisplayFilterDefinition? {
        var displayFilterDefinition: DisplayFilterDefinition? = null
        coreObject?.let {
            displayFilterDefinition = when (it.objectType) {
                CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION -> ManualDisplayFilterDefinition.Factory.convertToPublic(it as CoreManualDisplayFilterDefinition)!!
                CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION -> ScaleDisplayFilterDefinition.Factory.convertToPublic(it as CoreScaleDisplayFilterDefinition)!!
                else -> null
            }
        }
        return displayFilterDefinition
    }
}
