/*
 * Wraps a route result's underlying core result in a new core element on every read.
 */
@file:JvmName("RouteResultKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal val RouteResult.coreElementForRouteResult: CoreElement
    get() = CoreElement.fromRouteResult(coreRouteResult)
