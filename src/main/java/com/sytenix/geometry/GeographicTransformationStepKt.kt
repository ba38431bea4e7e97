/*
 * Adds an internal extension property that wraps a transformation step's core object in a generic
 * CoreElement.
 */
@file:JvmName("GeographicTransformationStepKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

internal val GeographicTransformationStep.coreElementForGeographicTransformationStep: CoreElement
  get() {
    // Calls the factory on every access, since the getter stores no result.
    return CoreElement.fromGeographicTransformationStep(coreGeographicTransformationStep)
  }
