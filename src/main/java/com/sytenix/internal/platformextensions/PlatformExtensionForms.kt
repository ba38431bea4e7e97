@file:JvmName("PlatformExtensionForms")

package com.sytenix.internal.platformextensions

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreVector
import java.time.Instant

// The property and call forms of the conversions in PlatformExtensions.kt, for the callers that
// read them as properties or pass the receiver as the first argument.

/** The [Instant] as a [CoreDateTime]; see [getCoreDateTime]. */
public val Instant.coreDateTime: CoreDateTime get() = getCoreDateTime()

/** The [BitmapDrawable] as a PNG [CoreImage]; see [getCoreImage]. */
public val BitmapDrawable.coreImage: CoreImage get() = getCoreImage()

public val Iterable<*>.coreElement: CoreElement get() = getCoreElement()

public val Map<*, *>.coreElement: CoreElement get() = getCoreElement()

public val Boolean.coreElement: CoreElement get() = getCoreElement()

public val Float.coreElement: CoreElement get() = getCoreElement()

public val Double.coreElement: CoreElement get() = getCoreElement()

public val Short.coreElement: CoreElement get() = getCoreElement()

public val Int.coreElement: CoreElement get() = getCoreElement()

public val Long.coreElement: CoreElement get() = getCoreElement()

/** [iterable] as a [CoreArray] of [coreElementType]; see [Iterable.createCoreArray]. */
public fun <E> createCoreArray(iterable: Iterable<E>, coreElementType: CoreElementType): CoreArray =
    iterable.createCoreArray(coreElementType)

/** [iterable] as a [CoreVector] of [coreElementType]; see [Iterable.createCoreVector]. */
public fun <E> createCoreVector(iterable: Iterable<E>, coreElementType: CoreElementType): CoreVector =
    iterable.createCoreVector(coreElementType)
