package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class that represents the result of a tile cache size estimate.
 */
public class EstimateTileCacheSizeResult internal constructor(
    internal val coreEstimateTileCacheSizeResult: CoreEstimateTileCacheSizeResult
) {
    /**
     * The estimated size, in bytes.
     */
    public val fileSize: Long
        get() =  coreEstimateTileCacheSizeResult.fileSize

    /**
     * The number of tiles to be downloaded for the estimate.
     */
    public val tileCount: Long
        get() = coreEstimateTileCacheSizeResult.tileCount

    /**
     * The properties above read the core result on every access, so this wrapper holds no copied
     * values.
     */
    internal object Factory : WrappingFactory<CoreEstimateTileCacheSizeResult, EstimateTileCacheSizeResult>(::EstimateTileCacheSizeResult)
}
