@file:JvmName("GeodatabaseKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a Geodatabase to a CoreElement.
 *
 * @return The CoreElement.
 */
public val Geodatabase.coreElementForGeodatabase: CoreElement
    get() = CoreElement.fromGeodatabase(coreGeodatabase)
