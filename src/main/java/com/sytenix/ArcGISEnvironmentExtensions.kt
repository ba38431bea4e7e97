@file:JvmName("ArcGISEnvironmentExtensions")

package com.sytenix

import android.content.Context

/**
 * Returns [ArcGISEnvironment.applicationContext], or throws an [IllegalStateException] when the app
 * has not set it.
 */
internal fun ArcGISEnvironment.checkApplicationContext(): Context =
    checkNotNull(applicationContext) { "ArcGISEnvironment.applicationContext must be set." }

/**
 * Returns the [environment]'s application context; see [ArcGISEnvironment.checkApplicationContext].
 */
@JvmName("checkApplicationContextOf")
internal fun checkApplicationContext(environment: ArcGISEnvironment): Context =
    environment.checkApplicationContext()
