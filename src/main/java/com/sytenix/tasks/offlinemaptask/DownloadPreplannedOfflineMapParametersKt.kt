/*
 * Adds a public extension property that hands back the parameters' internal core object as a
 * CoreElement, calling the core conversion anew on each read, while the JvmName annotation fixes
 * the Java class name for this top-level code.
 */
@file:JvmName("DownloadPreplannedOfflineMapParametersKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] for this [DownloadPreplannedOfflineMapParameters]
 */
public val DownloadPreplannedOfflineMapParameters.coreElementForDownloadPreplannedOfflineMapParameters: CoreElement
    get() {
        return CoreElement.fromDownloadPreplannedOfflineMapParameters(
            this.coreDownloadPreplannedOfflineMapParameters
        )
    }
