/*
 * Gives internal code a CoreElement view of a DatumTransformation, which the core builds on each
 * read.
 */
@file:JvmName("DatumTransformationKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

internal val DatumTransformation.coreElementForDatumTransformation: CoreElement
    get() = CoreElement.fromDatumTransformation(this.coreDatumTransformation)
