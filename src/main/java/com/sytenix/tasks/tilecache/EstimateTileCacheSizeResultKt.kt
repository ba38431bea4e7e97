package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] for this [EstimateTileCacheSizeResult].
 */
internal val EstimateTileCacheSizeResult.coreElementForEstimateTileCacheSizeResult: CoreElement
    get() = CoreElement.fromEstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult)
