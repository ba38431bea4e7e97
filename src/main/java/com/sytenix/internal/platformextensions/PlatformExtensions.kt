package com.sytenix.internal.platformextensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreVector
import java.io.ByteArrayOutputStream
import java.time.Instant

/**
 * Helper method to create a [CoreElement] with [CoreElementType.VARIANT] out of an [Iterable].
 * @return a [CoreElement]
 */
public fun Iterable<*>.getCoreElement(): CoreElement {
    // Every item is stored as VARIANT, whatever its own type.
    val coreVector = this.createCoreVector(CoreElementType.VARIANT)
    return CoreElement.fromVector(coreVector)
}

/**
 * Helper method to create a [CoreElement] with [CoreElementType.VARIANT] out of a [Map].
 * @return a [CoreElement]
 */
public fun Map<*, *>.getCoreElement(): CoreElement {
    // Keys are converted as STRING and values as VARIANT.
    val coreDictionary = this.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
    return CoreElement.fromDictionary(coreDictionary)
}

/**
 * Helper method to create a [CoreElement] out of a [Boolean].
 * @return a [CoreElement]
 */
public fun Boolean.getCoreElement(): CoreElement = CoreElement.fromBool(this)

/**
 * Helper method to create a [CoreElement] out of a [Float].
 * @return a [CoreElement]
 */
public fun Float.getCoreElement(): CoreElement = CoreElement.fromFloat32(this)

/**
 * Helper method to create a [CoreElement] out of a [Double].
 * @return a [CoreElement]
 */
public fun Double.getCoreElement(): CoreElement = CoreElement.fromFloat64(this)

/**
 * Helper method to create a [CoreElement] out of a [Short].
 * @return a [CoreElement]
 */
public fun Short.getCoreElement(): CoreElement = CoreElement.fromInt16(this)

/**
 * Helper method to create a [CoreElement] out of a [Int].
 * @return a [CoreElement]
 */
public fun Int.getCoreElement(): CoreElement = CoreElement.fromInt32(this)

/**
 * Helper method to create a [CoreElement] out of a [Long].
 * @return a [CoreElement]
 */
public fun Long.getCoreElement(): CoreElement = CoreElement.fromInt64(this)

/**
 * Helper method to turn [Iterable] into a [CoreArray].
 * @param coreElementType a [CoreElementType]
 * @return a [CoreArray]
 */
public fun <E> Iterable<E>.createCoreArray(coreElementType: CoreElementType): CoreArray {
    val coreArrayBuilder = CoreArray.createBuilder(coreElementType)
    val elementGetter = coreElementType.toElementLambda<E>()
    // Each element is disposed right after it is added to the builder, so none outlives its loop
    // iteration.
    forEach {
        val coreElement = elementGetter(it)
        coreArrayBuilder.add(coreElement)
        coreElement.dispose()
    }
    // The builder is disposed only after the array has been moved out of it. The caller owns the
    // returned array.
    val coreArray = coreArrayBuilder.moveToArray()
    coreArrayBuilder.dispose()
    return coreArray
}

/**
 * Helper method to turn [Map] into a [CoreDictionary].
 * @param keyElementType a [CoreElementType]
 * @param valueElementType a [CoreElementType]
 * @return a [CoreDictionary]
 */
public fun <E, V> Map<E, V>.createCoreDictionary(
    keyElementType: CoreElementType,
    valueElementType: CoreElementType
): CoreDictionary {
    val coreDictionary = CoreDictionary(keyElementType, valueElementType)
    val keyGetter = keyElementType.toElementLambda<E>()
    val valueGetter = valueElementType.toElementLambda<V>()
    // A Map holds unique keys, so no key is inserted twice.
    for ((key, value) in this) {
        coreDictionary.insert(keyGetter(key), valueGetter(value))
    }
    return coreDictionary
}

/**
 * Helper method to turn [Iterable] into a [CoreVector].
 * @param coreElementType a [CoreElementType]
 * @return a [CoreVector]
 */
public fun <E> Iterable<E>.createCoreVector(coreElementType: CoreElementType): CoreVector {
    val coreVector = CoreVector(coreElementType)
    val elementGetter = coreElementType.toElementLambda<E>()
    // Elements are added in the iterable's iteration order. An empty iterable gives an empty
    // vector.
    forEach { coreVector.add(elementGetter(it)) }
    return coreVector
}

/**
 * Helper method to turn an [Instant] into a [CoreDateTime].
 * @return a [CoreDateTime]
 */
public fun Instant.getCoreDateTime(): CoreDateTime {
    // Precision below a millisecond is dropped. For example, one second plus 999,999 ns gives 1000
    // ms.
    return CoreDateTime.fromUnixMilliseconds(this.toEpochMilli())
}

/**
 * Helper method to turn a [BitmapDrawable] into a [CoreImage].
 * @return a [CoreImage]
 */
public fun BitmapDrawable.getCoreImage(): CoreImage {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect on the output.
    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return CoreImage(stream.toByteArray())
}
