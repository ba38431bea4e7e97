/*
 * Exposes the system location source's change stream and forwards start and stop to it, creating
 * that source lazily on first use.
 */
package com.sytenix.internal.location.indoors

import com.sytenix.location.SystemLocationDataSource

internal class LocationProvider {

    private val systemLocationDataSource: SystemLocationDataSource by lazy {
        SystemLocationDataSource()
    }

    val locationChanged by lazy { systemLocationDataSource.locationChanged }


    suspend fun start() = systemLocationDataSource.start()

    suspend fun stop() = systemLocationDataSource.stop()
}
