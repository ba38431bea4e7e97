package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOGCAxisOrder

/**
 * The axis order to use in WMS requests when retrieving data for display on the map.
 *
 */
public sealed class OgcAxisOrder private constructor(internal val coreOgcAxisOrder: CoreOGCAxisOrder) {
    /**
     * The axis order is based on the coordinate reference system used for display on the map.
     *
     */
    public object Auto : OgcAxisOrder(CoreOGCAxisOrder.AUTO)

    /**
     * Swaps the order of the x- and y-axes.
     *
     */
    public object Swap : OgcAxisOrder(CoreOGCAxisOrder.SWAP)

    /**
     * Use the standard axis order of WMS specification.
     *
     */
    public object NoSwap : OgcAxisOrder(CoreOGCAxisOrder.NOSWAP)

    /**
     * Maps each core value back to its singleton object, so a given axis order always yields the
     * same instance.
     */
    internal object Factory {
        fun convertToPublic(coreOgcAxisOrder: CoreOGCAxisOrder): OgcAxisOrder =
            when (coreOgcAxisOrder) {
                CoreOGCAxisOrder.AUTO -> OgcAxisOrder.Auto
                CoreOGCAxisOrder.SWAP -> OgcAxisOrder.Swap
                CoreOGCAxisOrder.NOSWAP -> OgcAxisOrder.NoSwap
            }
    }
}
