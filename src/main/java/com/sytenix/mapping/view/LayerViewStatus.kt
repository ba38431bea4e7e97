package com.sytenix.mapping.view

/** The status of a layer. */
public sealed class LayerViewStatus(internal val coreLayerViewStatus: Int) {
    /**
     * Each status is a single bit, so a layer can have several at once. For example, 9 means
     * Active and Loading.
     */
    public object Active : LayerViewStatus(1)
    public object NotVisible : LayerViewStatus(2)
    public object OutOfScale : LayerViewStatus(4)
    public object Loading : LayerViewStatus(8)
    public object Error : LayerViewStatus(16)
    public object Warning : LayerViewStatus(32)

    /**
     * Returns whether the layer has a specific status.
     *
     * @param coreEnumValues the core enum value to check against
     * @return true if the layer has the given status.
     */
    internal fun mask(coreEnumValues: Int) = (coreEnumValues and this.coreLayerViewStatus) == this.coreLayerViewStatus

    internal object Factory {
        /**
         * Each known bit is tested on its own. Unlisted bits are ignored, and 0 gives an empty
         * set.
         */
        fun convertToPublic(coreEnumValues: Int): Set<LayerViewStatus> {
            val result = mutableSetOf<LayerViewStatus>()
            if (Active.mask(coreEnumValues)) result.add(Active)
            if (NotVisible.mask(coreEnumValues)) result.add(NotVisible)
            if (OutOfScale.mask(coreEnumValues)) result.add(OutOfScale)
            if (Loading.mask(coreEnumValues)) result.add(Loading)
            if (Error.mask(coreEnumValues)) result.add(Error)
            if (Warning.mask(coreEnumValues)) result.add(Warning)

            return result
        }
    }
}
