package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResultType

/**
 * The type of object the edit result represents.
 */
internal sealed class EditResultType(
    internal val coreEditResultType: CoreEditResultType
) {
    /**
     * Unknown object type.
     */
    object Unknown : EditResultType(CoreEditResultType.UNKNOWN)

    /**
     * Feature object.
     */
    object FeatureEditResult : EditResultType(CoreEditResultType.FEATUREEDITRESULT)

    /**
     * A base [EditResult] object type.
     */
    object EditResult : EditResultType(CoreEditResultType.EDITRESULT)

    /**
     * Exhaustive with no else branch: every core value must map to one object. Here EditResult
     * names the nested object, not the EditResult class.
     */
    internal object Factory {
        fun convertToPublic(coreEditResultType: CoreEditResultType): EditResultType = when (coreEditResultType) {
            CoreEditResultType.UNKNOWN -> Unknown
            CoreEditResultType.FEATUREEDITRESULT -> FeatureEditResult
            CoreEditResultType.EDITRESULT -> EditResult
        }
    }
}
