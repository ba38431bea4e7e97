/*
 * Wraps an annotation sublayer's core object in a CoreElement through one extension property.
 */
@file:JvmName("AnnotationSublayerKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The getter stores nothing, so each read calls CoreElement.fromAnnotationSublayer again.
 */
public val AnnotationSublayer.coreElementForAnnotationSublayer: CoreElement
    get() = CoreElement.fromAnnotationSublayer(coreAnnotationSublayer)
