package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] for this [ExportTileCacheParameters].
 */
internal val ExportTileCacheParameters.coreElementForExportTileCacheParameters: CoreElement
    get() = CoreElement.fromExportTileCacheParameters(coreExportTileCacheParameters)
