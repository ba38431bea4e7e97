package com.sytenix.data

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Returns the [CoreElementType] that the iterable of [GeodatabaseDataset]s corresponds to.
 */
internal fun Iterable<GeodatabaseDataset>.coreElementType(): CoreElementType {
    // An empty iterable gives VARIANT. Otherwise only the first element decides the type, and that
    // element throws if it is not a TransportationNetworkDataset.
    return (firstOrNull() ?: return CoreElementType.VARIANT).coreElementType()
}

/**
 * Attempts to convert an iterable of [GeodatabaseDataset]s to a [CoreArray] by first
 * determining what type of elements the array should hold.
 *
 * Throws an [UnsupportedOperationException] if the iterable cannot be converted.
 */
internal fun Iterable<GeodatabaseDataset>.createCoreArray(): CoreArray {
    val elementType = coreElementType()

    // Only the first element was checked. Any later element that is not a
    // TransportationNetworkDataset throws UnsupportedOperationException inside toPublicClass while
    // mapping.
    return when (elementType) {
        CoreElementType.TRANSPORTATIONNETWORKDATASET ->
            createCoreArray(map { it.toPublicClass<TransportationNetworkDataset>() }, elementType)


        // This branch is reached only for an empty iterable, because a single element never maps
        // to VARIANT. The array is therefore always empty here.
        CoreElementType.VARIANT -> createCoreArray(map { it as Any? }, elementType)
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeodatabaseDataset> to a CoreArray.")
    }
}

/**
 * Attempts to convert an iterable of [GeodatabaseDataset]s to a [CoreVector] by first
 * determining what type of elements the vector should hold.
 *
 * Throws an [UnsupportedOperationException] if the iterable cannot be converted.
 */
public fun Iterable<GeodatabaseDataset>.createCoreVector(): CoreVector {
    val elementType = coreElementType()

    // Uses the same type rules as createCoreArray. Empty input gives an empty VARIANT vector, and
    // a mixed or unsupported input throws.
    return when(elementType) {
        CoreElementType.TRANSPORTATIONNETWORKDATASET ->
            createCoreVector(map { it.toPublicClass<TransportationNetworkDataset>() }, elementType)

        CoreElementType.VARIANT -> createCoreVector(map { it as Any? }, elementType)
        else -> throw UnsupportedOperationException("Cannot convert Iterable<GeodatabaseDataset> to a CoreVector.")
    }
}

/**
 * Returns the [CoreElementType] that the [GeodatabaseDataset] corresponds to.
 */
internal fun GeodatabaseDataset.coreElementType(): CoreElementType {
    // TransportationNetworkDataset is the only subtype with a core element type. Every other
    // implementation, including GeodatabaseDatasetImpl, throws here.
    return if (this is TransportationNetworkDataset) CoreElementType.TRANSPORTATIONNETWORKDATASET else
        throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to CoreElementType.")
}

/**
 * Attempts to convert the [GeodatabaseDataset] to a [CoreElement].
 *
 * Throws an [UnsupportedOperationException] if the [GeodatabaseDataset] cannot be converted.
 */
public val GeodatabaseDataset.coreElement: CoreElement
    get() = if (this is TransportationNetworkDataset) coreElement else
        throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to CoreElement")

/**
 * Casts the [GeodatabaseDataset] to [T].
 *
 * Throws an [UnsupportedOperationException] if it is not a [TransportationNetworkDataset].
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun <T>GeodatabaseDataset.toPublicClass(): T =
    if (this is TransportationNetworkDataset) this as T else
        throw UnsupportedOperationException("Cannot convert GeodatabaseDataset to a public class")
