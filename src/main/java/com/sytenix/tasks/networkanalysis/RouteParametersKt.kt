/*
 * Builds a core element from the route parameters' underlying core object, anew on every read.
 */
@file:JvmName("RouteParametersKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

internal val RouteParameters.coreElementForRouteParameters: CoreElement
    get() = CoreElement.fromRouteParameters(coreRouteParameters)
