/*
 * Wraps each core display filter definition type value in a singleton of a sealed class, so public
 * code sees one fixed object per core value. Each object keeps its core value for internal calls,
 * and the Factory maps a core value back to its object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType

/**
 * An enumeration of the types of display filter definitions available.
 */
@Suppress("KDocMissingDocumentation")
public sealed class DisplayFilterDefinitionType(
    internal val coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType
) {

    public object Unknown : DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.UNKNOWN)

    public object ManualDisplayFilterDefinition : DisplayFilterDefinitionType(
        CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION
    )

    public object ScaleDisplayFilterDefinition : DisplayFilterDefinitionType(
        CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION
    )

    internal object Factory {
        fun convertToPublic(coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType): DisplayFilterDefinitionType {
            // Used as an expression with no else branch, this when must cover every core value, so
            // each core value always yields one of the three objects.
            return when (coreDisplayFilterDefinitionType) {
                CoreDisplayFilterDefinitionType.UNKNOWN -> Unknown
                CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION -> ManualDisplayFilterDefinition
                CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION -> ScaleDisplayFilterDefinition
            }
        }
    }

}
