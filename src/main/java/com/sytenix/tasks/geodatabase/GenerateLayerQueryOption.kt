package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerQueryOption

/**
 * Specifies the list of possible options that can be used for the geodatabase generation.
 */
public sealed class GenerateLayerQueryOption private constructor(
    internal val coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption
) {
    /**
     * The service ObjectID values will not be included in the layer query during the geodatabase generation.
     */
    public object None : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.NONE)

    /**
     * All layer ObjectIDs will be queried from the service and included in the layer query during the geodatabase generation.
     */
    public object All : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.ALL)

    /**
     * Layer ObjectIDs satisfying the substitute filters will be queried from the service and included in the layer query
     * during the geodatabase generation.
     */
    public object UseFilter : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.USEFILTER)

    /**
     * Maps core values back to the shared singletons, so converted results can be compared by
     * identity.
     */
    public object Factory {
        public fun convertToPublic(coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption): GenerateLayerQueryOption {
            // With no else branch, every core constant must map to one of the objects above, so a
            // new core value fails to compile until a branch is added here.
            return when (coreGenerateLayerQueryOption) {
                CoreGenerateLayerQueryOption.NONE -> None
                CoreGenerateLayerQueryOption.ALL -> All
                CoreGenerateLayerQueryOption.USEFILTER -> UseFilter
            }
        }
    }
}
