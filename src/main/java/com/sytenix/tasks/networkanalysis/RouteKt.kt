/*
 * Wraps a route's underlying core route in a new core element on every read.
 */
@file:JvmName("RouteKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal val Route.coreElementForRoute: CoreElement
    get() = CoreElement.fromRoute(coreRoute)
