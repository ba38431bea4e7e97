/*
 * Gives an ImageFrame's core object as a CoreElement, rebuilt on each read.
 */
@file:JvmName("ImageFrameKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

public val ImageFrame.coreElementForImageFrame: CoreElement
  get() = CoreElement.fromImageFrame(coreImageFrame)
