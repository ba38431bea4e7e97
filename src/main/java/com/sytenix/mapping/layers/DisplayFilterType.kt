/*
 * Wraps each core display filter type value in a singleton of a sealed class, and each singleton
 * keeps its core value for internal calls. The Factory turns a core value back into its singleton.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterType

/**
 * An enumeration of the types of display filters available.
 */
@Suppress("KDocMissingDocumentation")
public sealed class DisplayFilterType(
    internal val coreDisplayFilterType: CoreDisplayFilterType
) {
    public object Unknown : DisplayFilterType(CoreDisplayFilterType.UNKNOWN)

    public object DisplayFilter : DisplayFilterType(CoreDisplayFilterType.DISPLAYFILTER)

    public object ScaleRangeDisplayFilter : DisplayFilterType(
        CoreDisplayFilterType.SCALERANGEDISPLAYFILTER
    )

    internal object Factory {
        fun convertToPublic(coreDisplayFilterType: CoreDisplayFilterType): DisplayFilterType {
            // With no else branch, this when must name every core value, and each one maps to a
            // single fixed object.
            return when (coreDisplayFilterType) {
                CoreDisplayFilterType.UNKNOWN -> Unknown
                CoreDisplayFilterType.DISPLAYFILTER -> DisplayFilter
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER -> ScaleRangeDisplayFilter
            }
        }
    }
}
