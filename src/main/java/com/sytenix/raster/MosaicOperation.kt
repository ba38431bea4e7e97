package com.sytenix.raster

import com.sytenix.internal.jni.CoreMosaicOperation

/**
 * These mosaic operation options specify how the pixels within an intersecting or overlapping
 * area are resolved.
 */
public sealed class MosaicOperation(internal val coreMosaicOperation: CoreMosaicOperation) {
    /**
     * The first value is considered.
     */
    public object First: MosaicOperation(CoreMosaicOperation.FIRST)

    /**
     * The last value is considered.
     */
    public object Last: MosaicOperation(CoreMosaicOperation.LAST)

    /**
     * The minimum value is considered.
     */
    public object Min : MosaicOperation(CoreMosaicOperation.MIN)

    /**
     * The maximum value is considered.
     */
    public object Max : MosaicOperation(CoreMosaicOperation.MAX)

    /**
     * The mean of the values is considered.
     */
    public object Mean : MosaicOperation(CoreMosaicOperation.MEAN)


    /**
     * The values are blended.
     */
    public object Blend: MosaicOperation(CoreMosaicOperation.BLEND)

    /**
     * The sum of the values is considered.
     */
    public object Sum: MosaicOperation(CoreMosaicOperation.SUM)

    /**
     * Returns the shared singleton for each core value, so callers may compare results with === or
     * in a when.
     */
    internal object Factory {
        fun convertToPublic(coreMosaicOperation: CoreMosaicOperation): MosaicOperation {
            // No else branch: every CoreMosaicOperation value needs a case here, or the when no
            // longer compiles.
            return when(coreMosaicOperation) {
                CoreMosaicOperation.FIRST -> First
                CoreMosaicOperation.LAST -> Last
                CoreMosaicOperation.MIN -> Min
                CoreMosaicOperation.MAX -> Max
                CoreMosaicOperation.MEAN -> Mean
                CoreMosaicOperation.BLEND -> Blend
                CoreMosaicOperation.SUM -> Sum
            }
        }
    }
}
