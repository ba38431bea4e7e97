/*
 * Exposes a Graphic's core graphic as a CoreElement, compiled into JVM class GraphicKt.
 */
@file:JvmName("GraphicKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

internal val Graphic.coreElementForGraphic: CoreElement get() = CoreElement.fromGraphic(coreGraphic)
