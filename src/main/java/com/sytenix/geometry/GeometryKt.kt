/*
 * Builds a native element from the geometry's native object on each access.
 */
@file:JvmName("GeometryKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

public val Geometry.coreElementForGeometry: CoreElement
    get() = CoreElement.fromGeometry(this.coreGeometry)
